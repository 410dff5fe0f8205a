/*
 * Shows one score entry passed in by ScoreListActivityss. onCreate reads the type extra, makes one
 * set of rows visible and fills them from the GradleInfo in the ScoreInfo extra. Mode "1" uses
 * bindRecordDetail for exam records, and every other mode uses bindScoreDetail for theory and
 * practical rows. Views are bound with ButterKnife, so binding must happen before either bind
 * method runs.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;

import app.bean.GradleInfo;
import app.office.CodeUtils;

public class ScoreListDetailActivity extends AppCompatActivity {

    private GradleInfo score;
    @BindView(R.id.tv_title) TextView titleNmae;
    @BindView(R.id.tv_sfzh) EditText sfzh;
    @BindView(R.id.tv_tsbh) TextView wzbh;
    @BindView(R.id.tv_cphm) TextView cphm;
    @BindView(R.id.tv_btsr) TextView jsy;
    @BindView(R.id.tv_tssj) TextView wztime;
    @BindView(R.id.tv_tsnr) TextView wznr;
    @BindView(R.id.tv_ajzt) TextView wzaddress;
    @BindView(R.id.sfzh) TextView jsysfzh;
    @BindView(R.id.confirm) TextView confirm;

    @BindView(R.id.ksrqLine) LinearLayout KsrqLine;
    @BindView(R.id.kskmLine) LinearLayout KskmLine;

    @BindView(R.id.llksrqLine) LinearLayout LlksrqLine;
    @BindView(R.id.tv_llksrq) TextView llksrq;

    @BindView(R.id.llcjLine) LinearLayout LlcjLine;
    @BindView(R.id.tv_llcj) TextView llcj;

    @BindView(R.id.scksrqLine) LinearLayout ScksrqLine;
    @BindView(R.id.tv_scksrq) TextView scksrq;

    @BindView(R.id.sccjLine) LinearLayout SccjLine;
    @BindView(R.id.tv_sccj) TextView sccj;

    @BindView(R.id.ComScoreLine)LinearLayout ComScoreLine;
    @BindView(R.id.QyScoreLine)LinearLayout QyScoreLine;

    private String type;

    /**
     * The annotation lists no ids, but the generated binding still attaches this method to the
     * back view, which finishes the screen.
     */
    @OnClick()
    public void OnClick(View view){
       switch (view.getId()){
           case R.id.back:
               finish();
               break;
       }
    }

    private void bindScoreDetail(){
      // The extra must hold a GradleInfo or the cast fails; if the extra is missing, the first
      // getter call throws NullPointerException.
      score=(GradleInfo) getIntent().getSerializableExtra("ScoreInfo");
    // Fills the theory date and score rows and the practical date and score rows, plus category
    // and id number.
    wzbh.setText(score.getScoreQualified());
    llksrq.setText(score.getTheoryExamDate());
    llcj.setText(score.getTheoryScore());
    scksrq.setText(score.getPracticeExamDate());
    sccj.setText(score.getPracticeScore());
    wzaddress.setText(score.getPracticeType());
    jsysfzh.setText(score.getIdNumber());
    }

    private void bindRecordDetail(){
     score=(GradleInfo) getIntent().getSerializableExtra("ScoreInfo");
     // Qualification and id number go through CodeUtils.formatValue; the other fields are shown as
     // stored.
     wzbh.setText(CodeUtils.formatValue(score.getScoreQualified()));
     cphm.setText(score.getExamDate());
     jsy.setText(score.getExamSubject());
     wztime.setText(score.getPublicSubjectScore());
     wznr.setText(score.getSpecialSubjectScore());
     wzaddress.setText(score.getPracticeType());
     jsysfzh.setText(CodeUtils.formatValue(score.getIdNumber()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list_detail);
        //更改状态栏颜色透明
        if(Build.VERSION.SDK_INT>=21){
            View decorView=getWindow().getDecorView();
            Window window=getWindow();
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because the bar colour setters below take effect only under those conditions.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION );
            decorView.setSystemUiVisibility(  View. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN  | View. SYSTEM_UI_FLAG_LAYOUT_STABLE | View. SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binds after setContentView so the views exist, and before any bound field is used.
        ButterKnife.bind(this);
        titleNmae.setText("成绩详情");
        type=getIntent().getStringExtra("type");
        // Type must be present, since a null extra throws here. Mode "1" shows the public score,
        // regional score, date and subject rows; any other value shows the theory and practical
        // rows.
        if (type.equals("1")){
            bindRecordDetail();
            ComScoreLine.setVisibility(View.VISIBLE);
            QyScoreLine.setVisibility(View.VISIBLE);
            KsrqLine.setVisibility(View.VISIBLE);
            KskmLine.setVisibility(View.VISIBLE);
        }else{
            LlksrqLine.setVisibility(View.VISIBLE);
            LlcjLine.setVisibility(View.VISIBLE);
            ScksrqLine.setVisibility(View.VISIBLE);
            SccjLine.setVisibility(View.VISIBLE);
            bindScoreDetail();
        }
    }
}
