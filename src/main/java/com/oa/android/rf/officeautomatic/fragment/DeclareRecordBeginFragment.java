/*
 * Drives the first step of a filing form. The user picks a first filing or a change, a business or
 * an individual, enters the operator details, and the form saves them into the record held by
 * RecordRegisterManager. setupForm prefills from the stored record when the launching intent's
 * type extra is "PassCheck"; otherwise it starts as a first filing for a business. In change mode
 * the query button sends the typed name and the user's account; onResponse routes the reply by
 * requestType to a parser that fills the form and sets selectedRecord. Saving runs a manual 法人代表
 * check, then Saripaar validation, then saveRecord followed by markRecordProgress.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.CompanyAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

import app.ui.base.BaseFragment;
import app.bean.RecordRegisterBean;
import app.office.ApiUrls;
import app.office.PrefsUtil;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.SessionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareRecordBeginFragment extends BaseFragment implements Validator.ValidationListener {

    @NotEmpty(message = "经营者名称不能为空!", sequence = 1)
    @Order(1)
    @BindView(R.id.et_jyzmc)
    EditText  et_jyzmc;
    @NotEmpty(message = "经营地址不能为空!", sequence = 1)
    @Order(2)
    @BindView(R.id.et_jydz)
    EditText  et_jydz;
    @NotEmpty(message = "社会信用代码不能为空!", sequence = 1)
    @Order(3)
    @BindView(R.id.et_shxydm)
    EditText  et_shxydm;
    @NotEmpty(message = "主要负责人姓名不能为空!", sequence = 1)
    @Order(4)
    @BindView(R.id.et_name)
    EditText  et_name;
    /**
     * Accepts 15 digits, or 17 digits followed by a digit or an uppercase X. A lowercase x fails.
     */
    @NotEmpty(message = "请输入身份证号", sequence = 1)
    @Order(5)
    @Pattern(regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)", message = "身份证号格式不正确", sequence = 2)
    @BindView(R.id.et_sfzh)
    EditText  et_sfzh;
    /**
     * Accepts exactly 11 characters: "1", then one character from the bracket class, then nine
     * digits.
     */
    @NotEmpty(message = "主要负责人联系电话不能为空!", sequence = 1)
    @Order(6)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "手机号格式不正确", sequence = 2)
    @BindView(R.id.et_lxdh)
    EditText  et_lxdh;
    /**
     * Carries only an emptiness rule, so any non-empty text passes as the email or fax.
     */
    @NotEmpty(message = "主要负责人邮箱或传真不能为空!", sequence = 7)
    @BindView(R.id.et_email)
    EditText  et_email;
    /**
     * Saripaar does not check this field. OnClick checks it by hand, and only for the 企业 entity.
     */
    @BindView(R.id.et_fddmr)
    EditText  et_fddmr;
    /**
     * Tapping this toggles jyzmc_linear, which holds the result list below.
     */
    @BindView(R.id.select_jyzmc)
    LinearLayout select_jyzmc;
    /**
     * Starts a name lookup. The record-type listener shows it only in change mode.
     */
    @BindView(R.id.jyzmc_query)
    TextView  jyzmc_query;
    @BindView(R.id.jyzmc_listview)
    ListViewForScrollView mJyzmcListView;
    @BindView(R.id.jyzmc_linear)
    LinearLayout  jyzmc_linear;

    @BindView(R.id.radioGroup)
    RadioGroup mGroup;
    @BindView(R.id.rb_sumbit)
    RadioButton mRbSc;
    @BindView(R.id.rb_change)
    RadioButton mRbBg;

    @BindView(R.id.radioGroup2)
    RadioGroup  mGroup2;
    @BindView(R.id.rb_qy)
    RadioButton  mRbQy;
    @BindView(R.id.rb_gt)
    RadioButton  mRbGt;
    /**
     * The row and divider for 法人代表, shown for 企业 and gone for 个体.
     */
    @BindView(R.id.linear_frdb)
    LinearLayout linear_frdb;
    @BindView(R.id.view_frdb)
    View view_frdb;

    @BindView(R.id.save)
    TextView save;


    /**
     * Selects the parser onResponse uses: 1 goes to loadList and 2 to loadRecord. It stays -1,
     * which matches neither, until queryCompany sets it.
     */
    private int    requestType = -1;
    /**
     * Holds "首次备案" or "备案变更"; saveRecord maps these to BaLb 0 and 1.
     */
    private String recordType;
    /**
     * Holds "企业" or "个体". It maps to JyLb 0 or 1 and decides whether 法人代表 is required and stored.
     */
    private String entityType;
    /**
     * Mirrors jyzmc_linear's visibility so the select_jyzmc tap can flip it.
     */
    private boolean listExpanded = false;
    private List<RecordRegisterBean> companyList = new ArrayList<>();
    /**
     * Package-private because AdapterSetupRunnable assigns listAdapter and ItemClickHandler
     * assigns selectedRecord.
     */
    CompanyAdapter listAdapter;
    RecordRegisterBean selectedRecord;
    
    private Validator validator;


    /**
     * Expects a reply like {status, data}, where data is a JSON array held as a string.
     * companyList is cleared first, so a non-success status leaves the list empty and redisplays
     * nothing. On success each element becomes a bean with the basic fields, and the list is shown
     * with type "BABG", so a tapped row fills the name field.
     */
    private void loadList(String responseData) {
        try {

            companyList.clear();
            JSONObject object = new JSONObject(responseData);
            String status = object.getString("status");

            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonList = new JSONArray(object.getString("data"));
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject item = jsonList.getJSONObject(i);
                    // Each bean comes from RecordRegisterManager.getRecord rather than from a
                    // constructor, unlike in loadRecord.
                    RecordRegisterBean companyBean = RecordRegisterManager.getInstance().getRecord(getActivity());
                    companyBean.setXh(item.optString("Xh"));
                    companyBean.setBaLb(item.optInt("BaLb"));
                    companyBean.setQyMc(item.optString("QyMc"));
                    companyBean.setJyDz(item.optString("JyDz"));
                    companyBean.setJyLb(item.optInt("JyLb"));
                    companyBean.setFrDb(item.optString("FrDb"));
                    companyBean.setGsZh(item.optString("GsZh"));
                    companyBean.setXm(item.optString("Xm"));
                    companyBean.setSfZh(item.optString("SfZh"));
                    companyBean.setLxDh(item.optString("LxDh"));
                    companyBean.setDzYx(item.optString("DzYx"));
                    companyList.add(companyBean);
                }


                showList(companyList, mJyzmcListView, "BABG");

            }
            // Reached for both success and non-success statuses.
            hideLoading();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Uses only the first element of data; an empty array changes nothing. Xh is read with
     * getString, so a missing Xh throws a JSONException and nothing is filled. The other fields
     * fall back to opt defaults: "" for strings and 0 for ints.
     */
    private void loadRecord(String responseData) {
        try {
            JSONObject object = new JSONObject(responseData);
            String status = object.getString("status");

            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonList = new JSONArray(object.getString("data"));
                if (jsonList.length() > 0) {
                    JSONObject item = jsonList.getJSONObject(0);
                    RecordRegisterBean companyBean = new RecordRegisterBean();
                    companyBean.setXh(item.getString("Xh"));
                    companyBean.setBaLb(item.optInt("BaLb"));
                    companyBean.setQyMc(item.optString("QyMc"));
                    companyBean.setJyDz(item.optString("JyDz"));
                    companyBean.setJyLb(item.optInt("JyLb"));
                    companyBean.setFrDb(item.optString("FrDb"));
                    companyBean.setGsZh(item.optString("GsZh"));
                    companyBean.setXm(item.optString("Xm"));
                    companyBean.setSfZh(item.optString("SfZh"));
                    companyBean.setLxDh(item.optString("LxDh"));
                    companyBean.setDzYx(item.optString("DzYx"));
                    // Unlike loadList, this also copies the extended fields (QyXz through ZtIdx)
                    // and marks the bean valid.
                    companyBean.setValid(true);
                    companyBean.setQyXz(item.optString("QyXz"));
                    companyBean.setGb(item.optString("Gb"));
                    companyBean.setJyLx(item.optString("JyLx"));
                    companyBean.setJyLxNr(item.optString("JyLxNr"));
                    companyBean.setSfLs(item.optInt("SfLs"));
                    companyBean.setYhLx(item.optString("YhLx"));
                    companyBean.setYhLb1(item.optString("YhLb1"));
                    companyBean.setYhLb2(item.optString("YhLb2"));
                    companyBean.setYhLb3(item.optString("YhLb3"));
                    companyBean.setXmZl1(item.optString("XmZl1"));
                    companyBean.setXmZl2(item.optString("XmZl2"));
                    companyBean.setXmZl3(item.optString("XmZl3"));
                    companyBean.setSqr(item.optString("Sqr"));
                    companyBean.setSqRq(item.optString("SqRq"));
                    companyBean.setSqYy(item.optString("SqYy"));
                    companyBean.setKsRq(item.optString("KsRq"));
                    companyBean.setZzRq(item.optString("ZzRq"));
                    companyBean.setLrr(item.optString("Lrr"));
                    companyBean.setLrRq(item.optString("LrRq"));
                    companyBean.setZtIdx(item.optString("ZtIdx"));


                    // The fetched bean is stored through the manager and also kept as
                    // selectedRecord, whose Xh saveRecord uses for a change filing.
                    RecordRegisterManager.getInstance().saveRecord(getActivity(), companyBean);

                    selectedRecord = companyBean;
                    fillForm(companyBean);
                    // Once a record is loaded, the record type is locked, so change mode stays
                    // selected.
                    mRbSc.setEnabled(false);
                    mRbBg.setEnabled(false);
                }
            } else {
                // On a non-success status, shows the server's reason, clears the detail fields and
                // locks 法人代表. et_jyzmc keeps the typed name.
                showToast(object.getString("reason"));
                et_fddmr.setFocusable(false);
                et_fddmr.setFocusableInTouchMode(false);
                et_fddmr.setClickable(false);
                et_jydz.setText("");
                // Checking 企业 fires mGroup2's listener, which sets entityType to "企业" and shows
                // the 法人代表 row.
                mRbQy.setChecked(true);
                et_fddmr.setText("");
                et_shxydm.setText("");
                et_name.setText("");
                et_sfzh.setText("");
                et_lxdh.setText("");
                et_email.setText("");
            }
            hideLoading();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Copies the form values into the manager's record and stores it again. Xh is kept as stored
     * in PassCheck mode; a change filing takes selectedRecord's Xh, or null if nothing was picked;
     * a first filing leaves it untouched. Example: 个体 with 备案变更 gives BaLb 1, JyLb 1 and FrDb "".
     */
    private void saveRecord() {
        if(recordType.equals("")){
            showToast("请选择备案类型");
            return;
        }
        RecordRegisterBean companyBean = RecordRegisterManager.getInstance().getRecord(getActivity());
        companyBean.setBaLb(recordType.equals("首次备案") ? 0 : 1);
        if ("PassCheck".equalsIgnoreCase(type)) {
            // Assigning Xh to itself leaves the stored number unchanged.
            companyBean.setXh(companyBean.getXh());
        } else {
            if (!recordType.equals("首次备案")) {
                companyBean.setXh(selectedRecord != null ? selectedRecord.getXh() : null);
            }
        }

        companyBean.setQyMc(et_jyzmc.getText().toString());
        companyBean.setJyDz(et_jydz.getText().toString());
        companyBean.setJyLb(entityType.equals("企业") ? 0 : 1);
        // An individual entity stores an empty 法人代表 regardless of what the hidden field still
        // holds.
        companyBean.setFrDb(entityType.equals("企业") ? et_fddmr.getText().toString() : "");
        companyBean.setGsZh(et_shxydm.getText().toString());
        companyBean.setXm(et_name.getText().toString());
        companyBean.setSfZh(et_sfzh.getText().toString());
        companyBean.setLxDh(et_lxdh.getText().toString());
        companyBean.setDzYx(et_email.getText().toString());

        RecordRegisterManager.getInstance().saveRecord(getActivity(), companyBean);
    }


    /**
     * Switches every radio button and text field together. Disabling clears clickable and both
     * focus flags, so fields still show their text but cannot be edited. It does not touch the
     * save button.
     */
    private void setFormEnabled(boolean enable) {
        mRbSc.setEnabled(enable);
        mRbBg.setEnabled(enable);
        mRbQy.setEnabled(enable);
        mRbGt.setEnabled(enable);

        et_jyzmc.setClickable(enable);
        et_jyzmc.setFocusable(enable);
        et_jyzmc.setFocusableInTouchMode(enable);

        et_jydz.setClickable(enable);
        et_jydz.setFocusable(enable);
        et_jydz.setFocusableInTouchMode(enable);

        et_fddmr.setClickable(enable);
        et_fddmr.setFocusable(enable);
        et_fddmr.setFocusableInTouchMode(enable);

        et_shxydm.setClickable(enable);
        et_shxydm.setFocusable(enable);
        et_shxydm.setFocusableInTouchMode(enable);

        et_name.setClickable(enable);
        et_name.setFocusable(enable);
        et_name.setFocusableInTouchMode(enable);

        et_sfzh.setClickable(enable);
        et_sfzh.setFocusable(enable);
        et_sfzh.setFocusableInTouchMode(enable);

        et_lxdh.setClickable(enable);
        et_lxdh.setFocusable(enable);
        et_lxdh.setFocusableInTouchMode(enable);

        et_email.setClickable(enable);
        et_email.setFocusable(enable);
        et_email.setFocusableInTouchMode(enable);
    }

    /**
     * 标记流程进度
     */
    private void markRecordProgress() {
        // Expects "recordProgress" to hold a JSON string array with at least one element. Index 0
        // is set to "1"; for example, ["0","0","0"] is stored back as ["1","0","0"], and the
        // following step's flag is reset to "0".
        String recordProgress = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson gson = new Gson();
        List<String> progressList = gson.fromJson(recordProgress, new TypeToken<List<String>>() {
        }.getType());
        progressList.set(0, "1");
        recordProgress = gson.toJson(progressList);

        PrefsUtil.putString(getActivity(), "recordProgress", recordProgress);
        // 重置下一个step
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "0");

        // 通知进度变更
        EventBus.getDefault().post("recordProgress");
    }

    private void queryCompany(String qymc) {
        // Setting 2 here sends the reply to loadRecord, not loadList.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(getActivity());

        try {
            Map<String, String> param = new HashMap<>();

            // The filter matches the typed name and the user's account on SfZh, sorted by Lsh
            // descending. It is serialized to a string before being nested in jo, so the server
            // receives JSON inside a JSON string field.
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("QyMc", qymc);
            filter.put("SfZh", userInfo.getAccount());
            jo.put("sort", "Lsh desc");
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_ClWxJyBa");

            param.put("jo", jo.toString());
            param.put("user", userInfo.getAccount());

            // onResponse ignores this first argument and relies only on requestType.
            sendRequest(1, url, param);
        } catch (Exception ex) {
            showError("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Leaves et_jyzmc as typed. Checking a radio fires mGroup2's listener, so entityType is
     * already current when the lock check below runs: a business with a non-empty 法人代表 locks that
     * field; any other case makes it editable.
     */
    private void fillForm(RecordRegisterBean bean) {
        et_jydz.setText(bean.getJyDz());
        if (bean.getJyLb() == 0) {
            mRbQy.setChecked(true);
        } else {
            mRbGt.setChecked(true);
        }
        et_fddmr.setText(bean.getFrDb());
        et_shxydm.setText(bean.getGsZh());
        et_name.setText(bean.getXm());
        et_sfzh.setText(bean.getSfZh());
        et_lxdh.setText(bean.getLxDh());
        et_email.setText(bean.getDzYx());

        if (entityType.equalsIgnoreCase("企业") && !TextUtils.isEmpty(et_fddmr.getText())) {
            et_fddmr.setFocusable(false);
            et_fddmr.setFocusableInTouchMode(false);
            et_fddmr.setClickable(false);
        } else {
            et_fddmr.setFocusable(true);
            et_fddmr.setFocusableInTouchMode(true);
            et_fddmr.setClickable(true);
        }

    }

    /**
     * runOnUiThread runs the setup at once when already on the UI thread and posts it otherwise.
     * The fragment must be attached for getActivity to return an activity.
     */
    private void showList(List<RecordRegisterBean> companyList, ListViewForScrollView listView, final String type) {
        AdapterSetupRunnable runnable = new AdapterSetupRunnable(this,companyList, listView, type);

        getActivity().runOnUiThread(runnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delcare_record_begin, container, false);

        // Binding must come before setupForm, which reads and writes the bound views.
        ButterKnife.bind(this, rootView);

        setupForm();

        // The Validator reads the annotated fields of this fragment, and validate() reports back
        // through the two callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);

        return rootView;
    }

    private void setupForm() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        // type comes from the launching intent's "type" extra; saveRecord checks it again to
        // decide how Xh is kept.
        type = getActivity().getIntent().getStringExtra("type");

        setFormEnabled(true);


        // Both radio listeners are registered after this prefill, so the setChecked calls here
        // trigger neither one. That is why recordType and entityType are assigned directly.
        if ("PassCheck".equalsIgnoreCase(type)) {
            RecordRegisterBean companyBean = RecordRegisterManager.getInstance().getRecord(getActivity());

            // A first filing with ZtIdx "1" is shown read-only: a toast, a gray unclickable save
            // button, and every field disabled.
            if(companyBean.getZtIdx().equals("1")&&companyBean.getBaLb()==0){
                showToast("该备案已经完成审批，不能进行修改！");
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
                setFormEnabled(false);
            }

            recordType = companyBean.getBaLb() == 0 ? "首次备案" : "备案变更";

            et_jyzmc.setText(companyBean.getQyMc());
            et_jydz.setText(companyBean.getJyDz());
            entityType = companyBean.getJyLb() == 0 ? "企业" : "个体";
            et_fddmr.setText(companyBean.getFrDb());
            et_shxydm.setText(companyBean.getGsZh());
            et_name.setText(companyBean.getXm());
            et_sfzh.setText(companyBean.getSfZh());
            et_lxdh.setText(companyBean.getLxDh());
            et_email.setText(companyBean.getDzYx());

            mRbSc.setChecked(companyBean.getBaLb() == 0);
            mRbBg.setChecked(companyBean.getBaLb() == 0 ? false : true);

            mRbQy.setChecked(companyBean.getJyLb() == 0);
            mRbGt.setChecked(companyBean.getJyLb() == 0 ? false : true);

            linear_frdb.setVisibility(companyBean.getJyLb() == 0 ? View.VISIBLE : View.GONE);
            view_frdb.setVisibility(companyBean.getJyLb() == 0 ? View.VISIBLE : View.GONE);

            // In PassCheck mode the record type cannot change, even when the rest of the form
            // stays editable.
            mRbSc.setEnabled(false);
            mRbBg.setEnabled(false);

            if (entityType.equalsIgnoreCase("企业") && !TextUtils.isEmpty(et_fddmr.getText())) {
                et_fddmr.setFocusable(false);
                et_fddmr.setFocusableInTouchMode(false);
                et_fddmr.setClickable(false);
            } else {
                et_fddmr.setFocusable(true);
                et_fddmr.setFocusableInTouchMode(true);
                et_fddmr.setClickable(true);
            }
        } else {
            // Defaults used until a radio listener changes them.
            recordType = "首次备案";
            entityType = "企业";
        }

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button by id in the activity and branches on its label, not
                // its id.
                RadioButton rd1 = getActivity().findViewById(group.getCheckedRadioButtonId());
                if (rd1.getText().toString().equals("首次备案")) {
                    recordType = "首次备案";
                    jyzmc_query.setVisibility(View.GONE);

                    et_fddmr.setFocusable(true);
                    et_fddmr.setFocusableInTouchMode(true);
                    et_fddmr.setClickable(true);
                } else {
                    recordType = "备案变更";
                    jyzmc_query.setVisibility(View.VISIBLE);

                    // In change mode 法人代表 locks only after a record was picked from the list or
                    // loaded by a query. The return only ends the handler early.
                    if (selectedRecord != null) {
                        et_fddmr.setFocusable(false);
                        et_fddmr.setFocusableInTouchMode(false);
                        et_fddmr.setClickable(false);
                    } else {
                        return;
                    }
                }

            }
        });


        mGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the entity shows or hides the 法人代表 row; the field's text is kept.
                RadioButton rd1 = getActivity().findViewById(group.getCheckedRadioButtonId());
                if (rd1.getText().toString().equals("企业")) {
                    entityType = "企业";
                    linear_frdb.setVisibility(View.VISIBLE);
                    view_frdb.setVisibility(View.VISIBLE);

                } else {
                    entityType = "个体";
                    linear_frdb.setVisibility(View.GONE);
                    view_frdb.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onValidationSucceeded() {
        // The record is saved before progress is marked and the "recordProgress" event is posted.
        saveRecord();
        markRecordProgress();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every failed rule on one view. EditTexts
        // show it inline; any other view shows a long toast.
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



    public void showError(String message) {

    }

    @Override
    protected void onResponse(Object response) {
        // Only the 1 and 2 values have parsers; the initial -1 is ignored.
        if (requestType == 1) {
            loadList(response.toString());
        } else if (requestType == 2) {
            loadRecord(response.toString());
        }
    }

    @OnClick({R.id.select_jyzmc, R.id.jyzmc_query, R.id.save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.select_jyzmc:
                // Flips the result container and keeps listExpanded in step with it.
                if (listExpanded) {
                    jyzmc_linear.setVisibility(View.GONE);
                    listExpanded = false;
                } else {
                    jyzmc_linear.setVisibility(View.VISIBLE);
                    listExpanded = true;
                }
                break;
            case R.id.jyzmc_query:
                // An empty name gets a toast instead of a query.
                if (!et_jyzmc.getText().toString().equals("")) {
                    queryCompany(et_jyzmc.getText().toString());
                } else {
                    showToast("请输入经营者名称");
                }
                break;

            case R.id.save:
                // A business needs 法人代表 before Saripaar runs. An individual skips this check
                // because the row is hidden.
                if(entityType.equals("企业") && TextUtils.isEmpty(et_fddmr.getText())){
                    showToast("请输入法人代表");
                }else {
                    validator.validate();
                }
                break;
        }
    }
}
