/*
 * Shows a form of annotated EditText fields, checks them with Saripaar when save is tapped, and
 * keeps a DeclareInvolvedRoadBean in ProcessStateStore. When the view is created, loadRecord reads
 * the session user and the intent's type. For "PassCheck" it shows the stored record's email and
 * disables saving if that record's status is "1". A response handled while requestType is 1 is
 * parsed into a new bean, which is stored and kept in record. After validation succeeds,
 * saveRecord writes the serial number, phone and email back to the store, then markRecordProgress
 * updates the preference-backed progress list and posts an EventBus event.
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
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.DeclareInvolvedRoadBean;
import app.office.PrefsUtil;
import app.office.ProcessStateStore;
import app.office.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareInvolvedRoadBeginFragment extends BaseFragment implements Validator.ValidationListener{

    @NotEmpty(message = "申请事由不能为空!",sequence = 1)
    @Order(1)
    @BindView(R.id.et_sqreason)
    EditText et_sqreason;
    @NotEmpty(message = "申请人不能为空!",sequence = 1)
    @Order(2)
    @BindView(R.id.et_sqr)
    EditText et_sqr;
    @NotEmpty(message = "申请人证件名称不能为空!",sequence = 1)
    @Order(3)
    @BindView(R.id.et_zjmc)
    EditText et_zjmc;
    @NotEmpty(message = "申请人证件号码不能为空!",sequence = 1)
    @Order(4)
    @BindView(R.id.et_zjhm)
    EditText et_zjhm;

    @NotEmpty(message = "法定代表人不能为空!",sequence = 1)
    @Order(5)
    @BindView(R.id.et_fddbr)
    EditText et_fddbr;

    @NotEmpty(message = "法定代表人证件名称不能为空!",sequence = 1)
    @Order(6)
    @BindView(R.id.et_zjmc2)
    EditText et_zjmc2;

    @NotEmpty(message = "法定代表人证件号码不能为空!",sequence = 1)
    @Order(7)
    @BindView(R.id.et_zjhm2)
    EditText et_zjhm2;

    /**
     * The NotEmpty rule (sequence 1) runs before this pattern (sequence 2); the pattern accepts 11
     * characters starting with 1, e.g. 13812345678 passes and 12812345678 fails.
     */
    @NotEmpty(message = "法定代表人联系方式不能为空!",sequence = 1)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$",message = "手机号格式不正确",sequence = 2)
    @Order(8)
    @BindView(R.id.et_lxfs)
    EditText et_lxfs;

    /**
     * Email has only an emptiness rule, with no format check.
     */
    @NotEmpty(message = "法定代表人邮箱不能为空!",sequence = 7)
    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.save)
    TextView save;

    /**
     * The last bean parsed from a server response; when type is not "PassCheck", saveRecord takes
     * Xh from it.
     */
    private DeclareInvolvedRoadBean record;

    private Validator validator;

    /**
     * onResponse parses only when this equals 1; starting at -1 means responses are ignored until
     * it is set.
     */
    private int requestType = -1;

    /**
     * Only the save view is routed here; validate() reports back through onValidationSucceeded or
     * onValidationFailed.
     */
    @OnClick(R.id.save)
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.save:
                validator.validate();
                break;
        }
    }

    private void showEmail(DeclareInvolvedRoadBean bean){
        et_email.setText(bean.getEmail());
    }

    @Override
    protected void onResponse(Object response) {
        if(requestType == 1){
            handleResponse(response.toString());
        }
    }

    //加载数据
    private void loadRecord(){
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        // type comes from the launching intent and decides both what loadRecord shows and where
        // saveRecord gets Xh.
        type = getActivity().getIntent().getStringExtra("type");
        //备案
        if("PassCheck".equalsIgnoreCase(type)){
            DeclareInvolvedRoadBean record = ProcessStateStore.getInstance().getRecord(getActivity());
            // A status of "1" is treated as finished approval: save stays visible but becomes
            // unclickable and grey.
            if(record.getStatusIndex().equals("1")){
                showToast("该备案已经完成审批，不能进行修改！");
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
            }
            showEmail(record);
        }

    }

    /**
     * Expects an object with status, a data string that holds a JSON array, and a reason used on
     * failure; only array element 0 is read.
     */
    private void handleResponse(String response){
        try {
            JSONObject object = new JSONObject(response);
            if("success".equalsIgnoreCase(object.getString("status"))){
                JSONArray array = new JSONArray(object.getString("data"));
                if(array.length() > 0){
                    JSONObject jsObj = array.getJSONObject(0);

                    DeclareInvolvedRoadBean record = new DeclareInvolvedRoadBean();
                    // Xh is read with getString, so a missing key throws JSONException and skips
                    // the rest; every other key uses optString, which gives "" when absent.
                    record.setSerialNo(jsObj.getString("Xh"));
                    record.setApplyReason(jsObj.optString("SqReason"));
                    record.setApplicant(jsObj.optString("Sqr"));
                    record.setApplicantIdType(jsObj.optString("SqrZjMc"));
                    record.setApplicantIdNo(jsObj.optString("SqrZjHm"));
                    record.setLegalRep(jsObj.optString("FrDbr"));
                    record.setLegalRepIdType(jsObj.optString("FrDbrZjMc"));
                    record.setLegalRepIdNo(jsObj.optString("FrDbrZjHm"));
                    record.setLegalRepPhone(jsObj.optString("FrDbrLxFs"));
                    record.setLegalRepEmail(jsObj.optString("FrDbrEmail"));
                    record.setAddress(jsObj.optString("Address"));
                    record.setPostcode(jsObj.optString("YzBm"));
                    record.setAgent(jsObj.optString("Dlr"));
                    record.setAgentPosition(jsObj.optString("Zw"));
                    record.setCertified(jsObj.optString("SfZh"));
                    record.setContactPhone(jsObj.optString("LxFs"));
                    record.setEmail(jsObj.optString("Email"));
                    record.setReason(jsObj.optString("Reason"));
                    record.setContent(jsObj.optString("Content"));
                    record.setSite(jsObj.optString("Site"));
                    record.setPermitTerm(jsObj.optString("XkQx"));
                    record.setRemarks(jsObj.optString("BzCs"));
                    record.setAmount(jsObj.optString("CsJe"));
                    record.setApplyDate(jsObj.optString("SqRq"));
                    record.setRecorder(jsObj.optString("Lrr"));
                    record.setRecordDate(jsObj.optString("LrRq"));
                    record.setStatusIndex(jsObj.optString("ZtIdx"));

                    // Stored before being kept in this.record, so saveRecord later reads back this
                    // same bean from the store.
                    ProcessStateStore.getInstance().saveRecord(getActivity(),record);
                    this.record = record;
                    //邮箱显示
                    showEmail(record);
                }

            }else{
                // On any status other than "success", the server's reason is toasted and the shown
                // email is cleared.
                showToast(object.getString("reason"));
                et_email.setText("");
            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the stored bean and overwrites only Xh, contact phone and email; the other validated
     * fields are not copied into it here.
     */
    private void saveRecord(){
        DeclareInvolvedRoadBean record =  ProcessStateStore.getInstance().getRecord(getActivity());
        String Xh = null;
        // With "PassCheck", the stored serial number is kept; otherwise it comes from the last
        // parsed response, or becomes null if none has been parsed.
        if("PassCheck".equalsIgnoreCase(type)){
            Xh = record.getSerialNo();
        }else{
            if(this.record != null){
                Xh = this.record.getSerialNo();
            }
        }
        record.setSerialNo(Xh);
        record.setContactPhone(et_lxfs.getText().toString());
        record.setEmail(et_email.getText().toString());
        ProcessStateStore.getInstance().saveRecord(getActivity(),record);
    }
    /**
     * The preference holds a JSON list of strings; for example ["0","0","0"] is saved back as
     * ["1","0","0"], and recordProgressTwo is reset to "0".
     */
    private void markRecordProgress(){
        //记录处理进度
        String progress = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson jsonParser = new Gson();
        Type t = new TypeToken<List<String>>(){}.getType();
        List<String> progressList = jsonParser.fromJson(progress, t);
        progressList.set(0,"1");
        progress = jsonParser.toJson(progressList);
        PrefsUtil.putString(getActivity(), "recordProgress",progress);
        PrefsUtil.putString(getActivity(), "recordProgressTwo","0");

        // Posts the plain string "recordProgress" so EventBus subscribers for String events can
        // react to the new progress.
        EventBus.getDefault().post("recordProgress");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before loadRecord, which touches save and et_email; the Validator is
        // built after binding because it scans the annotated view fields.
        View v = inflater.inflate(R.layout.fragment_delcare_involved_road_begin, container, false);
        ButterKnife.bind(this, v);
        loadRecord();
        validator = new Validator(this);
        validator.setValidationListener(this);
        return v;
    }
    @Override
    public void onValidationSucceeded() {

        // The record is saved before progress is marked, so listeners notified by the event see
        // the updated store.
        saveRecord();

        markRecordProgress();

    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText errors are shown inline on the field; errors on any other kind of view fall
        // back to a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
