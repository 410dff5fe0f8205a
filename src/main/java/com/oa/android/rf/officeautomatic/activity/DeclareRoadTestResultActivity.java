/*
 * Shows the outcome of a practice test. In onCreate it lets the layout draw behind a transparent
 * status bar, then copies a score and a pass text from the launching intent's extras into two
 * labels. A tap on back closes the screen, and a tap on enter opens DeclareRoadAnswerCardActivity.
 * Those clicks reach OnClick through the binding class, which attaches listeners for both ids.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRoadTestResultActivity extends AppCompatActivity  {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_score)
    TextView score;
    @BindView(R.id.ks_result)
    TextView result;

    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enter:
                Intent enter=new Intent(this,DeclareRoadAnswerCardActivity.class);
                startActivity(enter);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout flags and the status bar color call need API 21; older devices keep the
        // default bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            //声明可延伸至系统状态栏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色为透明色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_declare_road_test_result);
        ButterKnife.bind(this);
        titleName.setText("模拟考试");
        // Without extras, both labels keep their layout text.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // getInt returns 0 when KsCj is absent; a score of 87 is shown as 87 followed by the
            // unit character.
            int scores = bundle.getInt("KsCj");
            String results=bundle.getString("isPass");
            score.setText(scores+"分");
            // The pass text is matched by substring; if it contains neither marker, result keeps
            // its layout text.
            if(results.contains("对不起")){
                result.setText("对不起，你的模拟考试成绩不合格！");
            }else if(results.contains("恭喜你")){
                result.setText("恭喜你，你的模拟考试成绩合格！");
            }

        }
    }
}
