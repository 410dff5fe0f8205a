/*
 * Collects six required text entries for the road licensing step and checks them with a Saripaar
 * validator when save is tapped. On success it records the applicant serial number in the shared
 * record held by ProcessStateStore and marks this step done in a stored progress list. The
 * progress change is announced by posting the string "recordProgress" on the default EventBus. In
 * PassCheck mode, a record whose status index is "1" leaves the save button disabled and gray.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.bean.DeclareInvolvedRoadBean;
import app.bean.RecordRegisterBean;
import app.office.PrefsUtil;
import app.office.ProcessStateStore;
import app.office.SessionManager;
import app.ui.base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeclareInvolvedRoadLicensingFragment extends BaseFragment implements Validator.ValidationListener {
     @BindView(R.id.save)
    TextView save;
     @BindView(R.id.et_reason)
     @NotEmpty(message = "主要理由不能为空!",sequence = 1)
     @Order(1)
     EditText et_reason;

     @BindView(R.id.et_content)
     @NotEmpty(message = "申请事项具体内容不能为空!",sequence = 1)
     @Order(2)
     EditText et_content;

     @BindView(R.id.et_sxdd)
     @NotEmpty(message = "申请事项地点不能为空!",sequence = 1)
     @Order(3)
     EditText et_sxdd;

    @BindView(R.id.et_xkqx)
    @NotEmpty(message = "申请许可期限不能为空!",sequence = 1)
    @Order(4)
    EditText et_xkqx;

    @BindView(R.id.et_bzcs)
    @NotEmpty(message = "安全保障措施不能为空!",sequence = 1)
    @Order(5)
    EditText et_bzcs;

    @BindView(R.id.et_bcje)
    @NotEmpty(message = "修复、改建公路的措施或者补偿数额不能为空!",sequence = 1)
    @Order(6)
    EditText et_bcje;


     private Validator validator;

    private RecordRegisterBean userInfo;
    private int currentRequest = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_delcare_involved_road_licensing, container, false);
        // Binding must come first: initRecordStatus uses save, and the binding's
        // setOnClickListener would make save clickable again if it ran after setClickable(false).
        ButterKnife.bind(this, contentView);
        initRecordStatus();
        // The validator reads this fragment's annotated fields, so it is built after they are
        // bound.
        validator = new Validator(this);
        validator.setValidationListener(this);

        return contentView;
    }




    private void initRecordStatus() {
        // Assigns the userInfo field inherited from BaseFragment.
        super.userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        // The launching activity's "type" extra chooses between editing a submitted record
        // ("PassCheck", matched ignoring case) and a new one.
        type = getActivity().getIntent().getStringExtra("type");
        if ("PassCheck".equalsIgnoreCase(type)) {
            // Requires a stored record with a non-null status index; "1" locks the form against
            // changes.
            if (ProcessStateStore.getInstance().getRecord(getActivity()).getStatusIndex().equals("1")) {
                showToast("该备案已经完成审批，不能进行修改！");
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
            }

        }
    }


    @OnClick
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.save:
                // The outcome arrives through onValidationSucceeded or onValidationFailed.
                validator.validate();
                break;

        }
    }

    /**
     * No requests are sent from this fragment, so there is no response to handle.
     */
    @Override
    protected void onResponse(Object result) {

    }

    @Override
    public void onValidationSucceeded() {
        // The record is saved before the progress event is posted, so subscribers reacting to the
        // event read the updated record.
        saveRecord();

        updateRecordProgress();
    }

    private void saveRecord() {
        DeclareInvolvedRoadBean record = ProcessStateStore.getInstance().getRecord(getActivity());

        String userName;
        // A PassCheck record keeps its own serial number; a new one takes the user's Xh, or null
        // when no user info is held.
        if ("PassCheck".equalsIgnoreCase(type)) {
            userName = record.getSerialNo();
        } else {
            userName = userInfo != null ? userInfo.getXh() : null;
        }
        record.setSerialNo(userName);
        ProcessStateStore.getInstance().saveRecord(getActivity(), record);

    }
    private void updateRecordProgress() {
        String progress = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        // The preference must hold a JSON string array with at least two entries; for example
        // ["1","0","0"] becomes ["1","1","0"].
        List<String> progressList = parser.fromJson(progress, new TypeToken<List<String>>() {
        }.getType());
        progressList.set(1, "1");
        progress = parser.toJson(progressList);
        PrefsUtil.putString(getActivity(), "recordProgress", progress);
        // A separate flag for this step is stored alongside the list.
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "1");
        EventBus.getDefault().post("recordProgress");
    }

    /**
     * 校验错误信息
     *
     * @param errors
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each failed view gets its combined rule messages; text fields show them inline, and any
        // other view falls back to a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                //其他视图的处理
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
