/*
 * Shows one score record passed in through the launching intent, choosing between two sets of rows
 * by the string extra "type". onCreate sets up an edge-to-edge window, binds the views with
 * ButterKnife, and then hands off to one of two fill methods. Both fill methods read the
 * "ScoreInfo" extra as a GradleInfo. The back view closes the screen, and nothing is sent back to
 * the caller.
 */
package com.oa.android.rf.officeautomatic;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.bean.GradleInfo;
import com.oa.android.rf.util.SecretUtil;

public class ScoreListDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView titleNmae;
    @BindView(R.id.tv_sfzh)
    EditText sfzh;
    @BindView(R.id.tv_tsbh)
    TextView wzbh;
    @BindView(R.id.tv_cphm)
    TextView cphm;
    @BindView(R.id.tv_btsr)
    TextView jsy;
    @BindView(R.id.tv_tssj)
    TextView wztime;
    @BindView(R.id.tv_tsnr)
    TextView wznr;
    @BindView(R.id.tv_ajzt)
    TextView wzaddress;
    @BindView(R.id.sfzh)
    TextView jsysfzh;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.ComScoreLine)
    LinearLayout ComScoreLine;
    @BindView(R.id.QyScoreLine)
    LinearLayout QyScoreLine;
    @BindView(R.id.ksrqLine)
    LinearLayout KsrqLine;
    @BindView(R.id.kskmLine)
    LinearLayout KskmLine;

    @BindView(R.id.llksrqLine)
    LinearLayout LlksrqLine;
    @BindView(R.id.tv_llksrq)
    TextView llksrq;
    @BindView(R.id.llcjLine)
    LinearLayout LlcjLine;
    @BindView(R.id.tv_llcj)
    TextView llcj;
    @BindView(R.id.scksrqLine)
    LinearLayout ScksrqLine;
    @BindView(R.id.tv_scksrq)
    TextView scksrq;
    @BindView(R.id.sccjLine)
    LinearLayout SccjLine;
    @BindView(R.id.tv_sccj)
    TextView sccj;

    /**
     * Raw "type" extra. Only the exact string "1" selects the exam rows; every other value takes
     * the other branch.
     */
    private String type;
    /**
     * Record read from the intent by whichever fill method runs; it is read only inside that
     * method.
     */
    private GradleInfo gradleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list_detail);
        // System bar colours can only be set from API 21, so older devices keep the default
        // window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                            .FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE let content draw behind the status bar with
            // stable insets, and HIDE_NAVIGATION hides the navigation bar until the user touches
            // the screen.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Transparent bar colours only take effect once the window draws the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        titleNmae.setText("成绩详情");
        type = getIntent().getStringExtra("type");

        // Each branch makes only its own four rows visible and leaves the other branch's rows as
        // the layout declares them.
        if (type.equals("1")) {
            getTaxiData();
            ComScoreLine.setVisibility(View.VISIBLE);
            QyScoreLine.setVisibility(View.VISIBLE);
            KsrqLine.setVisibility(View.VISIBLE);
            KskmLine.setVisibility(View.VISIBLE);
        } else {
            LlksrqLine.setVisibility(View.VISIBLE);
            LlcjLine.setVisibility(View.VISIBLE);
            ScksrqLine.setVisibility(View.VISIBLE);
            SccjLine.setVisibility(View.VISIBLE);
            getKhwData();
        }
    }

    /**
     * Receives clicks on the back view through the binding class; finish returns to the previous
     * screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Fills the fields for type "1"; the training number and ID number arrive encrypted.
     */
    private void getTaxiData() {
        // The extra is cast to GradleInfo, so a different Serializable under the "ScoreInfo" key
        // would fail the cast.
        gradleInfo = (GradleInfo) getIntent().getSerializableExtra("ScoreInfo");
        wzbh.setText(SecretUtil.decrypt(gradleInfo.getPxzh()));
        // Field names do not describe the content here: cphm receives getKsDate, jsy getKskm,
        // wztime getGgkmScore and wznr getQykmScore.
        cphm.setText(gradleInfo.getKsDate());
        jsy.setText(gradleInfo.getKskm());
        wztime.setText(gradleInfo.getGgkmScore());
        wznr.setText(gradleInfo.getQykmScore());
        wzaddress.setText(gradleInfo.getCylb());
        jsysfzh.setText(SecretUtil.decrypt(gradleInfo.getSfzh()));
    }

    /**
     * Fills the fields for every other type with the practice and road test dates and scores.
     */
    private void getKhwData() {
        gradleInfo = (GradleInfo) getIntent().getSerializableExtra("ScoreInfo");
        // Unlike getTaxiData, these two numbers are shown exactly as stored, with no decryption.
        wzbh.setText(gradleInfo.getPxzh());
        llksrq.setText(gradleInfo.getLlKsRq());
        llcj.setText(gradleInfo.getLlCj());
        scksrq.setText(gradleInfo.getScKsRq());
        sccj.setText(gradleInfo.getScCj());
        wzaddress.setText(gradleInfo.getCylb());
        jsysfzh.setText(gradleInfo.getSfzh());
    }
}
