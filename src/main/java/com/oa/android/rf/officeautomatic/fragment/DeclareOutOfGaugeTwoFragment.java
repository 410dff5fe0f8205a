/*
 * Collects eight required text inputs for one step of a declaration form and checks them with
 * Saripaar when the save view is clicked. On success it writes the trimmed values into the shared
 * DeclareRecord from DeclarationManager and saves it back. It then sets index 1 of a JSON string
 * list stored in preferences under "recordProgress" to "1", sets "recordProgressTwo" to "1", and
 * posts the string "recordProgress" on the default EventBus. Failures appear as an error on the
 * offending EditText, or as a toast for any other view.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseFragment;
import app.bean.DeclareRecord;
import app.office.DeclarationManager;
import app.office.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeclareOutOfGaugeTwoFragment extends BaseFragment implements Validator.ValidationListener {
    @BindView(R.id.et_qychp) @NotEmpty(message = "牵引车车辆号牌不能为空!", sequence = 1) @Order(1) EditText et_qychp;
    @BindView(R.id.et_qycxh) @NotEmpty(message = "牵引车厂牌型号不能为空!", sequence = 1) @Order(2) EditText et_qycxh;
    @BindView(R.id.et_gchp) @NotEmpty(message = "挂车车辆号牌不能为空!", sequence = 1) @Order(3) EditText et_gchp;
    @BindView(R.id.et_gchpxh) @NotEmpty(message = "挂车厂牌型号不能为空!", sequence = 1) @Order(4) EditText et_gchpxh;
    @BindView(R.id.et_zbzl) @NotEmpty(message = "整备质量不能为空!", sequence = 1) @Order(5) EditText et_zbzl;
    @BindView(R.id.et_ltsl) @NotEmpty(message = "轮胎数量不能为空!", sequence = 1) @Order(6) EditText et_ltsl;
    @BindView(R.id.et_clzs) @NotEmpty(message = "车辆轴数不能为空!", sequence = 1) @Order(7) EditText et_clzs;
    @BindView(R.id.et_clzj) @NotEmpty(message = "车辆轴距不能为空!", sequence = 1) @Order(8) EditText et_clzj;
    /**
     * Created in onCreateView, so a save click can only reach it once the view exists.
     */
    private Validator validator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_declare_out_of_gauge_two, container, false);
        // Binding fills the annotated EditText fields, which the validator reads each time
        // validate runs.
        ButterKnife.bind(this, root);
        setupValidator();
        return root;
    }

    private void setupValidator() {
        // The validator inspects this fragment's annotated fields and reports its results back to
        // this fragment through the listener methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void saveFormData() {
        // Only these eight properties of the loaded record are set here; all its other properties
        // are left as they were loaded before it is saved back.
        DeclareRecord record = DeclarationManager.getInstance().getRecord(getActivity());
        record.setTicket(et_qychp.getText().toString().trim());
        record.setNote(et_qycxh.getText().toString().trim());
        record.setMemo(et_gchp.getText().toString().trim());
        record.setRemark(et_gchpxh.getText().toString().trim());
        record.setWeight(et_zbzl.getText().toString().trim());
        record.setLevel(et_ltsl.getText().toString().trim());
        record.setGrade(et_clzs.getText().toString().trim());
        record.setScore(et_clzj.getText().toString().trim());
        DeclarationManager.getInstance().saveRecord(getActivity(), record);

        markRecordProgress();
    }

    private void markRecordProgress(){
        //修改保存步骤进度 recordProgress
        String recordProgress = PrefsUtil.getString(getActivity(), "recordProgress");
        final Gson gson = new Gson();
        // The parsed list is changed in place, so the stored list must already hold at least two
        // entries; for example, ["1","0","0"] becomes ["1","1","0"].
        List<String> progress = gson.fromJson(recordProgress, new TypeToken<List<String>>() {}.getType());
        progress.set(1,"1");
        recordProgress = gson.toJson(progress);
        PrefsUtil.putString(getActivity(),"recordProgress",recordProgress);

        //修改当前保存步骤数 recordProgressTwo
        PrefsUtil.putString(getActivity(),"recordProgressTwo","1");

        // A plain string is posted as the event, so subscribers receive it as a String payload.
        EventBus.getDefault().post("recordProgress");
    }

    @Override
    public void onValidationSucceeded() {
        saveFormData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown separately, so several empty fields can all be marked at once.
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that failed for that view.
            String message = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResponse(Object obj) {}

    @OnClick
    public void OnClcik(View view){
        // Only the save id starts validation; the result arrives through onValidationSucceeded or
        // onValidationFailed.
        switch(view.getId()){
            case R.id.save:
                validator.validate();
                break;
        }
    }
}
