/*
 * Shows a practice test's score and a pass or fail line taken from the starting intent's extras,
 * and leads on to DeclareRoadAnswerCardActivity. It extends AppCompatActivity directly, so it has
 * no shared request handling.
 */
package com.oa.android.rf.officeautomatic;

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

public class DeclareRoadTestResultActivity extends AppCompatActivity
{
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.tv_score)
    TextView score;

    @BindView(R.id.ks_result)
    TextView result;

    @BindView(R.id.enter)
    Button enter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On API 21 and above, the layout is drawn behind a transparent status bar. These flags
        // are set before setContentView.
        if (Build.VERSION.SDK_INT >= 21)
        {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_declare_road_test_result);
        ButterKnife.bind(this);
        titleName.setText("模拟考试");

        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null)
        {
            // getInt returns 0 when KsCj is absent. A score of 85 is shown as 85分.
            int ksScore = bundle.getInt("KsCj");
            // getString returns null for a missing key, so isPass must be present whenever extras
            // exist; otherwise the contains call fails.
            String isPass = bundle.getString("isPass");
            score.setText(ksScore + "分");
            // Only these two phrases are matched. If isPass contains neither, result keeps the
            // text it has in the layout.
            if (isPass.contains("对不起"))
            {
                result.setText("对不起，你的模拟考试成绩不合格！");
            }
            else if (isPass.contains("恭喜你"))
            {
                result.setText("恭喜你，你的模拟考试成绩合格！");
            }
        }

    }

    @OnClick({R.id.back, R.id.enter})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.enter:
                // Opens the answer card without passing any extras, and leaves this screen on the
                // back stack.
                Intent intent = new Intent(DeclareRoadTestResultActivity.this,
                        DeclareRoadAnswerCardActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
