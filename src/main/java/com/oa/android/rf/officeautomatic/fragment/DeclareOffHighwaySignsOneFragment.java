/*
 * First step of the declaration form. When save is clicked, Saripaar checks the fifteen text
 * fields, each with a non-empty rule. A failure puts the message on each offending EditText. On
 * success the trimmed texts are copied into the shared RoadDeclarationDetail kept by FormManager,
 * which is created if none is stored. Then progress slot 0 is marked and recordProgress is posted
 * over EventBus.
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

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;
import app.ui.base.BaseFragment;
import app.bean.RoadDeclarationDetail;
import app.office.FormManager;
import app.office.PrefsUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeclareOffHighwaySignsOneFragment extends BaseFragment implements Validator.ValidationListener{
    /**
     * All rules use sequence 1, and the Order values 1 to 15 give Saripaar the order of the
     * fields.
     */
    @BindView(R.id.et_sqr)
    @NotEmpty(message = "申请人不能为空!", sequence = 1)
    @Order(1)
    EditText et_sqr;
    @BindView(R.id.et_fddbr)
    @NotEmpty(message = "法定代表人不能为空!", sequence = 1)
    @Order(2)
    EditText et_fddbr;
    @BindView(R.id.et_zjmc)
    @NotEmpty(message = "证件名称不能为空!", sequence = 1)
    @Order(3)
    EditText et_zjmc;
    @BindView(R.id.et_zjhm)
    @NotEmpty(message = "证件号码不能为空!", sequence = 1)
    @Order(4)
    EditText et_zjhm;
    @BindView(R.id.et_dz)
    @NotEmpty(message = "地址不能为空!", sequence = 1)
    @Order(5)
    EditText et_dz;
    @BindView(R.id.et_yzbm)
    @NotEmpty(message = "邮政编码不能为空!", sequence = 1)
    @Order(6)
    EditText et_yzbm;
    @BindView(R.id.et_gddh)
    @NotEmpty(message = "固定电话不能为空!", sequence = 1)
    @Order(7)
    EditText et_gddh;
    @BindView(R.id.et_sj)
    @NotEmpty(message = "手机不能为空!", sequence = 1)
    @Order(8)
    EditText et_sj;
    @BindView(R.id.et_email)
    @NotEmpty(message = "电子邮箱不能为空!", sequence = 1)
    @Order(9)
    EditText et_email;
    @BindView(R.id.et_dlr)
    @NotEmpty(message = "代理人不能为空!", sequence = 1)
    @Order(10)
    EditText et_dlr;
    @BindView(R.id.et_dlrsf)
    @NotEmpty(message = "代理人身份不能为空!", sequence = 1)
    @Order(11)
    EditText et_dlrsf;
    @BindView(R.id.et_dlrsfzhm)
    @NotEmpty(message = "代理人身份证号码不能为空!", sequence = 1)
    @Order(12)
    EditText et_dlrsfzhm;
    @BindView(R.id.et_dlrgddh)
    @NotEmpty(message = "代理人固定电话不能为空!", sequence = 1)
    @Order(13)
    EditText et_dlrgddh;
    @BindView(R.id.et_dlrsj)
    @NotEmpty(message = "代理人手机不能为空!", sequence = 1)
    @Order(14)
    EditText et_dlrsj;
    @BindView(R.id.et_dlremail)
    @NotEmpty(message = "代理人电子邮箱不能为空!", sequence = 1)
    @Order(15)
    EditText et_dlremail;
    /**
     * Created in onCreateView with this fragment as both the annotated source and the listener.
     * validate() reports to onValidationFailed or onValidationSucceeded.
     */
    Validator validator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_declare_off_highway_signs_one, container, false);
        ButterKnife.bind(this, rootView);
        initValidator();
        return rootView;
    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick(R.id.save)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // The form is saved only through onValidationSucceeded.
                validator.validate();
                break;
        }
    }

    @Override
    protected void onResponse(Object result) {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors){
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins all failed rules for that view into one text.
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                // Views that are not EditTexts cannot show an inline error, so their message goes
                // to a long toast.
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded(){
        saveForm();
    }
    //保存第一步的表单
    private void saveForm() {
        // Reuses the stored detail so data from other steps stays in it; a new object is made only
        // when nothing is stored.
        RoadDeclarationDetail detail = FormManager.getInstance().getDetail(getActivity());
        if(detail == null){
            detail = new RoadDeclarationDetail();
        }
        // Later steps read these values back through the matching getters; for example, the final
        // step submits getColor, which is filled here from et_dlr.
        detail.setFuelType(et_sqr.getText().toString().trim());
        detail.setEngine(et_fddbr.getText().toString().trim());
        detail.setCargo(et_zjmc.getText().toString().trim());
        detail.setOwner(et_zjhm.getText().toString().trim());
        detail.setPhone(et_dz.getText().toString().trim());
        detail.setTax(et_yzbm.getText().toString().trim());
        detail.setRegion(et_gddh.getText().toString().trim());
        detail.setWeight(et_sj.getText().toString().trim());
        detail.setModel(et_email.getText().toString().trim());
        detail.setColor(et_dlr.getText().toString().trim());
        detail.setGrade(et_dlrsf.getText().toString().trim());
        detail.setStage(et_dlrsfzhm.getText().toString().trim());
        detail.setYear(et_dlrgddh.getText().toString().trim());
        detail.setPlate(et_dlremail.getText().toString().trim());
        // Progress is saved only after the detail has been stored.
        FormManager.getInstance().saveDetail(getActivity(), detail);
        saveOneProgress();

    }
    //每一步填写完需要保存进度
    private void saveOneProgress() {
        // The stored list must already hold at least one entry. Slot 0 belongs to this step, and
        // recordProgressTwo records 0 as the current step.
        String progressJson = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        List<String> progresses = (List<String>) parser.fromJson(progressJson, new TypeToken<List<String>>() {}.getType());
        progresses.set(0, "1");
        progressJson = parser.toJson(progresses);
        PrefsUtil.putString(getActivity(), "recordProgress", progressJson);
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "0");
        EventBus.getDefault().post("recordProgress");
    }
}
