/*
 * Collects step two of the off-highway sign declaration: location, plan number, site user, start
 * and end dates, several structure and face fields, and two radio choices. Dates come from a
 * DatePickerDialog whose single listener writes into whichever text view dateTarget points at.
 * Save checks that both dates are present and that the end is strictly later, then runs Saripaar
 * validation over the annotated fields. On success the values are copied into the shared detail
 * from FormManager and step two is marked done in stored progress; on failure each error is shown.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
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
import app.bean.RoadDeclarationDetail;
import app.office.FormManager;
import app.office.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeclareOffHighwaySignsTwoFragment extends BaseFragment implements Validator.ValidationListener {
    @BindView(R.id.et_szdd)
    @Order(1)
    @NotEmpty(message = "设置地点不能为空!", sequence = 1)
    EditText et_szdd;
    @BindView(R.id.et_ghwbh)
    @Order(2)
    @NotEmpty(message = "规划位编号不能为空!", sequence = 1)
    EditText et_ghwbh;
    @BindView(R.id.et_cdsyqr)
    @Order(3)
    @NotEmpty(message = "场地使用权人不能为空!", sequence = 1)
    EditText et_cdsyqr;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.et_zcxs)
    @Order(4)
    @NotEmpty(message = "设施结构支撑形式不能为空!", sequence = 1)
    EditText et_zcxs;
    @BindView(R.id.et_sjgd)
    @Order(5)
    @NotEmpty(message = "设施结构设计高度不能为空!", sequence = 1)
    EditText et_sjgd;
    @BindView(R.id.et_pmjgxz)
    @Order(6)
    @NotEmpty(message = "设设施结构牌面结构形状不能为空!", sequence = 1)
    EditText et_pmjgxz;
    @BindView(R.id.et_pmxz)
    @Order(7)
    @NotEmpty(message = "设施结构牌面形状不能为空!", sequence = 1)
    EditText et_pmxz;

    @BindView(R.id.et_pmcc)
    @Order(8)
    @NotEmpty(message = "设设施结构牌面尺寸不能为空!", sequence = 1)
    EditText et_pmcc;
    @BindView(R.id.et_sznr)
    @Order(9)
    @NotEmpty(message = "各幅牌面受众内容不能为空!", sequence = 1)
    EditText et_sznr;
    @BindView(R.id.rb_sc)
    RadioButton rb_sc;
    @BindView(R.id.rb_bg)
    RadioButton rb_bg;
    @BindView(R.id.rb_gg)
    RadioButton rb_gg;
    @BindView(R.id.rb_gy)
    RadioButton rb_gy;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.group_lb)
    RadioGroup group_lb;
    @BindView(R.id.group_sx)
    RadioGroup group_sx;
    private Validator validator;

    /**
     * Radio selections are kept as ints until submit: documentType is 1 for rb_sc and 0 for rb_bg,
     * and visibilityType is 1, 2 or 3 for rb_gg, rb_gy and rb_other. Both start at 1 and change
     * only on a click.
     */
    private int documentType = 1;
    private int visibilityType = 1;

    /**
     * Last picked date, seeded with today; it is also the date the picker opens on next time.
     */
    int year;
    int month;
    int dayOfMonth;

    private int dateTarget = 0;//0:无,1:开始时间,2:结束时间

    /**
     * Stores the chosen date, then writes it as yyyy-MM-dd into the target view with month and day
     * zero-padded; for example, month index 0 and day 7 give a suffix of -01-07. With dateTarget 0
     * the date is remembered but nothing is written.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            DeclareOffHighwaySignsTwoFragment.this.year = year;
            DeclareOffHighwaySignsTwoFragment.this.month = monthOfYear;
            DeclareOffHighwaySignsTwoFragment.this.dayOfMonth = dayOfMonth;
            TextView tv = null;
            if (dateTarget == 1) {
                tv = tv_starttime;
            } else if (dateTarget == 2) {
                tv = tv_endtime;
            } else {
                return;
            }
            tv.setText(new StringBuilder()
                    // Month is 0 based, add 1
                    .append(DeclareOffHighwaySignsTwoFragment.this.year).append("-")
                    .append(DeclareOffHighwaySignsTwoFragment.this.month + 1 < 10 ? "0" + (DeclareOffHighwaySignsTwoFragment.this.month + 1) :
                            (DeclareOffHighwaySignsTwoFragment.this.month + 1))
                    .append("-").append(DeclareOffHighwaySignsTwoFragment.this.dayOfMonth < 10 ? "0" + DeclareOffHighwaySignsTwoFragment.this.dayOfMonth
                    : DeclareOffHighwaySignsTwoFragment.this.dayOfMonth));

        }
    };


    /**
     * Parses both strings with the same pattern the picker writes and requires the end to be
     * strictly after the start, so equal days return false. A parse failure is logged and also
     * returns false, which leads to the end-date toast.
     */
    private boolean isEndAfterStart(String startTime, String endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            java.util.Date beginDate = dateFormat.parse(startTime);
            java.util.Date endDate = dateFormat.parse(endTime);
            if (endDate.getTime() > beginDate.getTime()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void initValidatorAndDate() {
        // The listener must be set before validate is called, since results come back only through
        // it.
        validator = new Validator(this);
        validator.setValidationListener(this);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Trims the edit texts, copies the date texts as shown, and writes each value into the setter
     * paired with it here, together with the two radio ints. The detail is fetched first so fields
     * from other steps survive the save.
     */
    private void submitForm() {
        RoadDeclarationDetail declarationDetail = FormManager.getInstance().getDetail(getActivity());
        declarationDetail.setBrand(et_szdd.getText().toString().trim());
        declarationDetail.setLevel(et_ghwbh.getText().toString().trim());
        declarationDetail.setCode(et_cdsyqr.getText().toString().trim());
        declarationDetail.setName(tv_starttime.getText().toString());
        declarationDetail.setUnit((tv_endtime.getText().toString()));
        declarationDetail.setAddress(et_zcxs.getText().toString().trim());
        declarationDetail.setVin(et_sjgd.getText().toString().trim());
        declarationDetail.setAxleCount(documentType);
        declarationDetail.setSeatCount(visibilityType);
        declarationDetail.setStatus(et_pmjgxz.getText().toString().trim());

        declarationDetail.setRemark(et_pmxz.getText().toString().trim());
        declarationDetail.setMemo(et_pmcc.getText().toString().trim());
        declarationDetail.setTitle(et_sznr.getText().toString().trim());
        FormManager.getInstance().saveDetail(getActivity(), declarationDetail);
        markStepTwoDone();
    }

    private void showDatePicker() {
        Dialog dialog = new DatePickerDialog(getActivity(),
                // 主题风格
                3, dateSetListener, year, month, dayOfMonth);
        dialog.show();
    }

    /**
     * Same progress update as step three but on index 1, so the stored JSON must hold at least two
     * entries. recordProgressTwo is set to "1".
     */
    private void markStepTwoDone() {
        String s = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson jsonParser = new Gson();
        List<String> stringList = jsonParser.fromJson(s, new TypeToken<List<String>>() {
        }.getType());
        stringList.set(1, "1");
        String stringJson = jsonParser.toJson(stringList);
        PrefsUtil.putString(getActivity(), "recordProgress", stringJson);
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "1");
        EventBus.getDefault().post("recordProgress");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_declare_off_highway_signs_two, container, false);
        // Validator setup runs after binding because Saripaar reads the bound EditText fields.
        ButterKnife.bind(this, v);
        initValidatorAndDate();
        return v;
    }

    /**
     * One handler covers the date icons, save and the radio buttons; radio clicks only record the
     * choice.
     */
    @OnClick({R.id.img_starttime, R.id.img_endtime, R.id.save, R.id.rb_bg,
            R.id.rb_sc, R.id.rb_gg, R.id.rb_gy, R.id.rb_other})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_starttime:
                // dateTarget is set before the picker shows so the shared listener knows which
                // view to fill.
                dateTarget = 1;
                showDatePicker();
                break;
            case R.id.img_endtime:
                dateTarget = 2;
                showDatePicker();
                break;
            case R.id.save:
                // Checks run in order: empty start, empty end, then end not after start. Only when
                // all pass does validate run, which then calls onValidationSucceeded or
                // onValidationFailed.
                String msg = "";
                if (TextUtils.isEmpty(tv_starttime.getText())) {
                    msg = "设置期限开始时间不能为空!";
                    showToast(msg);
                } else if (TextUtils.isEmpty(tv_endtime.getText())) {
                    msg = "设置期限结束时间不能为空!";
                    showToast(msg);
                } else {
                    if (isEndAfterStart(tv_starttime.getText().toString(), tv_endtime.getText().toString())) {
                        validator.validate();
                    } else {
                        msg = "设置期限结束时间需要大于开始时间!";
                        showToast(msg);
                    }
                }
                break;
            case R.id.rb_sc:
                documentType = 1;
                break;
            case R.id.rb_bg:
                documentType = 0;
                break;
            case R.id.rb_gg:
                visibilityType = 1;
                break;
            case R.id.rb_gy:
                visibilityType = 2;
                break;
            case R.id.rb_other:
                visibilityType = 3;
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        submitForm();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText failures are shown inline on the field; any other view gets a long toast per
        // error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResponse(Object data) {

    }
}
