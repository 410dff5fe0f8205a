/*
 * Starts a practice test. A click on start_test posts one request that names up_YzDrvMnKs_MakeSj
 * and carries the user's account as SfZh to the commit URL. If the JSON reply reports success, the
 * activity opens DeclareRoadBeingTestActivity; otherwise it shows the reason the reply gives.
 * Errors and messages are ignored here.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeclareRoadPracticeTestActivity extends BaseActivity
{

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;

    @Override
    protected void _onError(String error)
    {

    }

    @Override
    protected void _onMessage(Bundle bundle)
    {

    }

    @Override
    protected void _onResponse(Object object)
    {
        // The reply arrives as an object whose text form is parsed as JSON.
        parseJsonSubmit(object.toString());
    }

    private void parseJsonSubmit(String s)
    {
        try
        {
            JSONObject json = new JSONObject(s);
            // The status comparison ignores case. A missing status or reason key, or text that is
            // not JSON, goes to the catch, which also skips closeLodingDialog.
            if ("success".equalsIgnoreCase(json.getString("status")))
            {
                Intent intent = new Intent(DeclareRoadPracticeTestActivity.this,
                        DeclareRoadBeingTestActivity.class);
                startActivity(intent);
            }
            else
            {
                showCustomToast(json.getString("reason"));
            }
            closeLodingDialog();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_road_practice_test);
        ButterKnife.bind(this);
        titleName.setText("模拟考试");
        // beginTest reads user.getAccount(), so a click on start_test relies on this assignment
        // having been made.
        user = StoreMember.getInstance().getMember(this);
    }

    @OnClick({R.id.back, R.id.start_test})
    public void OnClick(View view)
    {
        // back and start_test are the only ids bound to this handler, so default is never reached.
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.start_test:
                beginTest();
                break;
            default:
                break;
        }
    }

    /*开始考试*/
    private void beginTest()
    {
        JSONObject jsonParams = new JSONObject();
        try
        {
            jsonParams.put("SfZh", user.getAccount());
            JSONObject json = new JSONObject();
            json.put("name", "up_YzDrvMnKs_MakeSj");
            json.put("params", jsonParams);
            String urlPath = UrlUtil.getCommitUrl(DeclareRoadPracticeTestActivity.this);
            Map<String, String> mapParams = new HashMap<String, String>();
            // The whole request travels as one form field jo, for example
            // {"name":"up_YzDrvMnKs_MakeSj","params":{"SfZh":"<account>"}}.
            mapParams.put("jo", json.toString());
            // 1 = POST
            SendStringRequest(1, urlPath, mapParams);
        }
        catch (Exception e)
        {
            // Any failure while building the request is only printed, and no request is sent.
            e.printStackTrace();
        }
    }
}
