/*
 * Hosts a four-page road construction permit form: fragments in a ViewPager with a tab strip and
 * four step icons. onCreate stores an empty RecordRegisterBean and writes four "0" flags under
 * "recordProgress". For type "PassCheck" it loads an existing record by Xh, then the applicant's
 * picture by ID number, saving both into the stored record before building the fragments;
 * otherwise it builds them at once. The stored flags drive the step icons. A posted String event
 * moves the pager according to "recordProgressTwo", and results from launched activities are
 * handed to the right fragment.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.TabPagerAdapter;
import app.ui.base.BaseActivity;
import app.bean.RecordRegisterBean;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadLicensingFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadStatementFragment;
import app.office.ApiUrls;
import app.office.PrefsUtil;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.SessionManager;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareHighWayInvolvedRoadConstructionBasqActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_step1)    ImageView ivStep1;
    @BindView(R.id.iv_step2)    ImageView ivStep2;
    @BindView(R.id.iv_step3)    ImageView ivStep3;
    @BindView(R.id.iv_step4)    ImageView ivStep4;
    @BindView(R.id.line_step1)  View lineStep1;
    @BindView(R.id.line_step2)  View lineStep2;
    @BindView(R.id.line_step3)  View lineStep3;
    /**
     * 1 while waiting for the record and 2 while waiting for the picture; onResultReceived
     * dispatches on this value.
     */
    private int requestState = -1;
    /**
     * Order matters: onActivityResult sends request codes 1 and 2 to index 2 and code 188 to the
     * last entry.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One title per fragment, in the same order that setupFragments adds them.
     */
    private final String[] tabTitles = {"基本信息", "许可申请内容", "材料清单","声明签字"};
    /**
     * The "type" extra. "PassCheck" (any case) means an existing record is opened, which also
     * makes back close the screen without a confirmation.
     */
    private String mode;
    private String recordId;
    /**
     * Taken from the loaded record's SfZh and used as the key in queryPicture.
     */
    private String idCard;


    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Reads the JSON list of four "0"/"1" flags. Each "1" paints that step blue, together with the
     * connector line after it; step 4 has no line. For example, ["1","0","0","0"] gives a blue
     * step 1 and line, and gray for the rest. The list must hold at least four entries, which
     * onPreInit writes.
     */
    protected void restoreProgress(){
        String progress = PrefsUtil.getString(this, "recordProgress");
        List<String> list = new Gson().fromJson(progress, new TypeToken<List<String>>() {
        }.getType());
        if(list.get(0).equals("1")){
            ivStep1.setImageResource(R.mipmap.progress_blue_start);
            lineStep1.setBackgroundColor(getResources().getColor(R.color.color_5CACFE));
        }else{
            ivStep1.setImageResource(R.mipmap.progress_gray_start);
            lineStep1.setBackgroundColor(getResources().getColor(R.color.progress_gray));
        }
        if(list.get(1).equals("1")){
            ivStep2.setImageResource(R.mipmap.progress_blue_start);
            lineStep2.setBackgroundColor(getResources().getColor(R.color.color_5CACFE));
        }else{
            ivStep2.setImageResource(R.mipmap.progress_gray_start);
            lineStep2.setBackgroundColor(getResources().getColor(R.color.progress_gray));
        }
        if(list.get(2).equals("1")){
            ivStep3.setImageResource(R.mipmap.progress_blue_start);
            lineStep3.setBackgroundColor(getResources().getColor(R.color.color_5CACFE));
        }else{
            ivStep3.setImageResource(R.mipmap.progress_gray_start);
            lineStep3.setBackgroundColor(getResources().getColor(R.color.progress_gray));
        }
        if(list.get(3).equals("1")){
            ivStep4.setImageResource(R.mipmap.progress_blue_start);
        }else{
            ivStep4.setImageResource(R.mipmap.progress_gray_start);
        }
    }

    /**
     * 根据Id，获取备案信息
     */
    private void queryRecordById() {
        // Routes the response to handleBasicInfo.
        requestState = 1;
        String url = ApiUrls.cpxQueryUrl(DeclareHighWayInvolvedRoadConstructionBasqActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            // The filter is itself JSON, serialised to a string inside jo, and the whole of jo
            // travels as the single "jo" parameter, e.g.
            // {"filter":"{\"Xh\":…}","fields":"*","view":"RFV_ClWxJyBa"}.
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("Xh", recordId);
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_ClWxJyBa");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            Log.d("xys:", "异常：“" + e.toString());
        }
    }

    /**
     * 根据身份证号获取图片
     */
    private void queryPicture() {
        // Routes the response to handlePicture. No new loading dialog is shown, because
        // handleBasicInfo dismisses the earlier one before this call.
        requestState = 2;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            params.put("view", "ZzPic.dbo.QmPic");
            // Single quotes are doubled so the ID stays inside the quoted literal; a null idCard
            // puts the text null between the quotes.
            params.put("filter", "SfZh = '" + (idCard == null ? null : idCard.replace("'", "''")) + "'");
            params.put("fields", "*");
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Copies the first data row into the stored record. optString and optInt yield "" and 0 for
     * missing keys. queryPicture runs even when the status is not "success". A JSONException, such
     * as an empty array at getJSONObject(0), stops the chain, so setupFragments is not reached.
     */
    private void handleBasicInfo(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseObject.optString("status"))) {
                JSONArray array = new JSONArray(responseObject.getString("data"));
                JSONObject object = array.getJSONObject(0);
                // Load, modify and save: changes reach the fragments only through the saveRecord
                // call at the end.
                RecordRegisterBean recordRegisterBean = RecordRegisterManager.getInstance().getRecord(DeclareHighWayInvolvedRoadConstructionBasqActivity.this);
                recordRegisterBean.setXh(object.optString("Xh"));
                recordRegisterBean.setBaLb(object.optInt("BaLb"));
                recordRegisterBean.setQyMc(object.optString("QyMc"));
                recordRegisterBean.setJyDz(object.optString("JyDz"));
                recordRegisterBean.setJyLb(object.optInt("JyLb"));
                // Captured here because queryPicture, called next, builds its filter from it.
                idCard=object.optString("SfZh");
                recordRegisterBean.setFrDb(object.optString("FrDb"));
                recordRegisterBean.setGsZh(object.optString("GsZh"));
                recordRegisterBean.setXm(object.optString("Xm"));
                recordRegisterBean.setSfZh(object.optString("SfZh"));
                recordRegisterBean.setLxDh(object.optString("LxDh"));
                recordRegisterBean.setDzYx(object.optString("DzYx"));
                recordRegisterBean.setQyXz(object.optString("QyXz"));
                recordRegisterBean.setGb(object.optString("Gb"));
                recordRegisterBean.setJyLx(object.optString("JyLx"));
                recordRegisterBean.setJyLxNr(object.optString("JyLxNr"));
                recordRegisterBean.setSfLs(object.optInt("SfLs"));
                recordRegisterBean.setYhLx(object.optString("YhLx"));
                recordRegisterBean.setYhLb1(object.optString("YhLb1"));
                recordRegisterBean.setYhLb2(object.optString("YhLb2"));
                recordRegisterBean.setYhLb3(object.optString("YhLb3"));
                recordRegisterBean.setXmZl1(object.optString("XmZl1"));
                recordRegisterBean.setXmZl2(object.optString("XmZl2"));
                recordRegisterBean.setXmZl3(object.optString("XmZl3"));
                recordRegisterBean.setSqr(object.optString("Sqr"));
                recordRegisterBean.setSqRq(object.optString("SqRq"));
                recordRegisterBean.setZtIdx(object.optString("ZtIdx"));
                RecordRegisterManager.getInstance().saveRecord(DeclareHighWayInvolvedRoadConstructionBasqActivity.this, recordRegisterBean);
            }
            queryPicture();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the "pic" value to the stored record, then builds the fragments whatever the status
     * was. This is the last step of the PassCheck loading chain.
     */
    private void handlePicture(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseObject.optString("status"))) {
                JSONArray array = new JSONArray(responseObject.optString("data"));
                JSONObject object = array.getJSONObject(0);
                RecordRegisterBean recordRegisterBean = RecordRegisterManager.getInstance().getRecord(DeclareHighWayInvolvedRoadConstructionBasqActivity.this);
                recordRegisterBean.setPic(object.optString("pic"));
                RecordRegisterManager.getInstance().saveRecord(DeclareHighWayInvolvedRoadConstructionBasqActivity.this, recordRegisterBean);
            }
            setupFragments();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object result) {

        if (requestState == 1) {
            /**备案信息*/
            handleBasicInfo(result.toString());
        } else if (requestState == 2) {
            /**图片*/
            handlePicture(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId and titleText are overridable hooks that supply the layout and the title.
        setContentView(layoutId());
        ButterKnife.bind(this);
        // activityContext must be set before resetForm, which passes it to saveRecord.
        activityContext = this;
        titleName.setText(titleText());
        userInfo = SessionManager.getInstance().getUserInfo(DeclareHighWayInvolvedRoadConstructionBasqActivity.this);

        // 初始化
        resetForm();

        // This chooses between loading an existing record, which builds the fragments only after
        // both responses arrive, and building them immediately.
        mode = getIntent().getStringExtra("type");
        if ("PassCheck".equalsIgnoreCase(mode)) {
            recordId = getIntent().getStringExtra("Xh");
            queryRecordById();
        } else {
            setupFragments();
        }

        EventBus.getDefault().register(this);
        // Writes the four "0" flags so that restoreProgress finds a full list on the first page
        // change.
        onPreInit();
        setupPageListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fragment references held by this activity.
        fragments.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Any posted String triggers this method; the stored value decides the page. For example,
        // "1" moves to page 2 (材料清单). Values other than "0", "1" and "2" leave the page unchanged.
        // The resulting page change calls updateStepIcons.
        String progress = PrefsUtil.getString(this,"recordProgressTwo");
        if(progress.equals("0")){
            vp.setCurrentItem(1);
        }else if(progress.equals("1")){
            vp.setCurrentItem(2);
        }else if(progress.equals("2")){
            vp.setCurrentItem(3);
        }
    }

    /**
     * 重置填报进度
     */
    @Override
    public void onPreInit() {
        List<String> recordprogress = new ArrayList<>();
        recordprogress.add("0");
        recordprogress.add("0");
        recordprogress.add("0");
        recordprogress.add("0");
        String progress = new Gson().toJson(recordprogress);
        PrefsUtil.putString(this,"recordProgress",progress);
    }

    private void setupPageListener(){
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateStepIcons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * First repaints every step from the stored flags, then marks the current page's icon with
     * progress_blue_end. A position outside 0–3 returns after the repaint.
     */
    protected void updateStepIcons(int position) {
        restoreProgress();
        ImageView ivStep = null;
        switch (position) {
            case 0:
                ivStep = ivStep1;
                break;
            case 1:
                ivStep = ivStep2;
                break;
            case 2:
                ivStep = ivStep3;
                break;
            case 3:
                ivStep = ivStep4;
                break;
            default:
                return;
        }
        ivStep.setImageResource(R.mipmap.progress_blue_end);
    }


    protected int layoutId() {
        return R.layout.activity_declare_high_way_involved_road_construction_basq;
    }

    protected String titleText() {
        return "涉路施工许可申请";
    }

    /**
     * Overwrites any stored record with an empty bean, so fields from an earlier application are
     * not carried into this one.
     */
    protected void resetForm() {
        RecordRegisterBean recordRegisterBean = new RecordRegisterBean();
        RecordRegisterManager.getInstance().saveRecord(activityContext, recordRegisterBean);
    }

    /**
     * Pages are added in tab order. An offscreen limit of size-1 (here 3) keeps all four fragments
     * alive while the user moves between pages.
     */
    public void setupFragments() {
        fragments.add(new DeclareInvolvedRoadBeginFragment());
        fragments.add(new DeclareInvolvedRoadLicensingFragment());
        fragments.add(new DeclareInvolvedRoadFilingMaterialsFragment());
        fragments.add(new DeclareInvolvedRoadStatementFragment());
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        vp.setOffscreenPageLimit(fragments.size()-1);
        tablayout.setViewPager(vp);
    }

    /**
     * In PassCheck mode back closes at once; otherwise the user must confirm in TipsDialog before
     * the form is left.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if ("PassCheck".equalsIgnoreCase(mode)) {
                    finish();
                } else {
                    new TipsDialog(DeclareHighWayInvolvedRoadConstructionBasqActivity.this).showConfirm("提示", "您确定离开此页面？", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean pResult) {
                            if (pResult) {
                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Same rule as the back button, so the system back key cannot skip the confirmation.
     */
    @Override
    public void onBackPressed() {
        if ("PassCheck".equalsIgnoreCase(mode)) {
            finish();
        } else {
            new TipsDialog(DeclareHighWayInvolvedRoadConstructionBasqActivity.this).showConfirm("提示", "您确定离开此页面？", new TipsDialog.ResultListener() {
                @Override
                public void onResult(boolean pResult) {
                    if (pResult) {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are not forwarded.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        Fragment fragment = null;
        // Request codes 1 and 2 go to the materials fragment (index 2), and 188 goes to the last
        // fragment; any other code is dropped.
        if (requestCode == 1) {
            fragment = fragments.get(2);
        } else if (requestCode == 2) {
            fragment = fragments.get(2);
        } else if (requestCode == 188) {
            fragment = fragments.get(fragments.size() - 1);
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
