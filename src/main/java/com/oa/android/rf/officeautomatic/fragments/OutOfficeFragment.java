/*
 * Backs the outgoing-document menu, which holds five count badges and seven buttons. onCreateView
 * inflates the layout and binds the badges and the click handler. Every onResume reloads the
 * stored member, copies its authority string into mQx and hides all five badges. getOutOfficeTs
 * shows a loading dialog and posts a count query through a lazily built Volley queue; the reply
 * goes to _onResponse and any failure to _onError, both empty hooks here. getOutTs closes that
 * dialog and turns a status/data JSON reply into badge counts for the current user, while each of
 * the seven buttons answers with the same no-permission toast.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutOfficeFragment extends Fragment
{
    /**
     * Non-null only while a dialog opened by showLodingDialog is live; closeLodingDialog resets it
     * to null so the next show builds a new dialog.
     */
    protected LodingDialog lodingDialog;
    /**
     * The five badge fields are filled by ButterKnife.bind in onCreateView and cleared by the
     * binding's unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.bga_fzsh)
    BGABadgeTextView mFwfzsh;
    @BindView(R.id.bga_ldqf)
    BGABadgeTextView mFwldqf;
    @BindView(R.id.bga_fwng)
    BGABadgeTextView mFwng;
    @BindView(R.id.bga_ngsh)
    BGABadgeTextView mFwngsh;
    @BindView(R.id.bga_wjfb)
    BGABadgeTextView mFwwjfb;
    /**
     * Authority flags with one char per menu key: the char at index key - 1 being '1' grants that
     * key.
     */
    private char[] mQx;
    /**
     * Created on first use by getRequestQueue and reused for every later request from this
     * fragment.
     */
    private RequestQueue mRequestQueue;
    private TUserInfo user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_office, container, false);
        // Binding has to happen here, before onResume calls initView, which dereferences the badge
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up a changed stored member and clears badges left over
        // from an earlier visit.
        initView();
    }

    private void initView() {
        // The member is used without a null check, so initView needs a stored member whose
        // button-authority string is non-null.
        user = StoreMember.getInstance().getMember(getActivity());
        mQx = user.getBtnAuthority().toCharArray();
        //隐藏红点
        mFwng.hiddenBadge();
        mFwngsh.hiddenBadge();
        mFwfzsh.hiddenBadge();
        mFwldqf.hiddenBadge();
        mFwwjfb.hiddenBadge();
    }

    private void getOutOfficeTs() {
        // The account is sent twice: in the URL path and again as the user form field.
        String myUrlString = "http://oa-server.example:8080/zzhy/query/data/" + user.getAccount() + "/cpx.do";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("view", "RRFV_BgTsSl");
            params.put("user", user.getAccount());
            // The matching dismiss is the closeLodingDialog call at the start of getOutTs.
            showLodingDialog();
            SendStringRequest(Request.Method.POST, myUrlString, params);
        } catch (Exception e) {
            // An exception while building or queuing the request is handed to _onError with a
            // system-error prefix instead of propagating.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * funcID is a Volley Request.Method code. Volley delivers both callbacks on the main thread,
     * so the hooks may touch views. Success passes the raw body to _onResponse, and failure passes
     * the error's localized message, which can be null, to _onError.
     */
    public void SendStringRequest(int funcID,
                                  final String url,
                                  final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(funcID, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        _onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                _onError(error.getLocalizedMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the caller's map itself, so the map's contents at the moment Volley
                // encodes the form body are what gets sent.
                return params;
            }
        };

        addToRequestQueue(stringRequest);
    }

    private void getOutTs(String value) {
        // Dismissing first means the dialog closes even when the reply is not valid JSON.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(value);
            // Any status other than a case-insensitive "success" leaves all badges as they were.
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                // optString yields the data field as text, which is parsed again as an array; a
                // missing field gives an empty string and a JSONException.
                JSONArray jsonArray = new JSONArray(jsonObject.optString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    // Only rows whose ClR equals the current user name are counted; the rest are
                    // skipped.
                    if (json.optString("ClR").equals(user.getUserName())) {
                        // MenuKey is matched by substring in the order 124, 125, 126, 127, and the
                        // first hit wins. For example, a row with MenuKey "125" and Sl "3" shows
                        // "3" on mFwfzsh. mFwng has no branch here and stays hidden.
                        if (json.optString("MenuKey").contains("124")) {
                            mFwngsh.showTextBadge(json.optString("Sl"));
                            mFwngsh.getBadgeViewHelper().setBadgePaddingDp(6);
                        } else if (json.optString("MenuKey").contains("125")) {
                            mFwfzsh.showTextBadge(json.optString("Sl"));
                            mFwfzsh.getBadgeViewHelper().setBadgePaddingDp(6);
                        } else if (json.optString("MenuKey").contains("126")) {
                            mFwldqf.showTextBadge(json.optString("Sl"));
                            mFwldqf.getBadgeViewHelper().setBadgePaddingDp(6);
                        } else if (json.optString("MenuKey").contains("127")) {
                            mFwwjfb.showTextBadge(json.optString("Sl"));
                            mFwwjfb.getBadgeViewHelper().setBadgePaddingDp(6);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged, and badges set from rows before the failure stay
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * 添加一次请求对象到消息队列
     * @param req
     * @param <T>
     */
    private <T> void addToRequestQueue(Request<T> req) {
        // A shared tag lets every request from here be cancelled together through the queue's
        // cancelAll.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * 获取连接对象服务类
     *
     * @return
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // getContext is null once the fragment is detached, so the queue can only be created
            // while it is attached.
            mRequestQueue = Volley.newRequestQueue(this.getContext());
        }
        return mRequestQueue;
    }

    @OnClick({R.id.out_office_fwng, R.id.out_office_ngsh, R.id.out_office_fzsh, R.id.out_office_qfsh, R.id.out_office_wjfb, R.id.out_office_fwxg, R.id.out_office_fwsc})
    public void OnClick(View view) {
        // Each of the seven listed buttons, including the one without a label comment, shows the
        // same no-permission toast and opens nothing.
        switch (view.getId()) {
            //发文拟稿
            case R.id.out_office_fwng:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            //发文上传
            case R.id.out_office_fwsc:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            //发文修改
            case R.id.out_office_fwxg:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.out_office_fzsh:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            //拟稿审核
            case R.id.out_office_ngsh:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            //签发审核
            case R.id.out_office_qfsh:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            //文件发布
            case R.id.out_office_wjfb:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 根据权利编号判断权限并跳转Activity
     * @param Activity
     */
    private void gotoActivity(int mMenuKey, Class<? extends Activity> Activity, String type) {
        // The special account name skips the authority check. Otherwise mMenuKey is 1-based, so
        // key 126 reads mQx[125], and a key past the end of the authority string throws
        // ArrayIndexOutOfBoundsException. A granted launch carries the type extra and a fixed isLw
        // extra.
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), Activity);
            intent.putExtra("type", type);
            intent.putExtra("isLw", "发文");
            startActivity(intent);
        } else if (String.valueOf(mQx[mMenuKey - 1]).equals("1")) {
            Intent intent = new Intent(getActivity(), Activity);
            intent.putExtra("type", type);
            intent.putExtra("isLw", "发文");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示加载中对话框界面
     */
    protected void showLodingDialog() {
        // Does nothing when a dialog already exists, so repeated calls do not stack dialogs, and
        // also when there is no activity to host one.
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    /**
     * 关闭加载中对话框
     */
    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            // Clearing the field lets showLodingDialog create a dialog again.
            lodingDialog = null;
        }
    }

    /**
     * Empty hooks that receive the Volley error text and the raw response body; a subclass handles
     * replies by overriding them.
     */
    protected void _onError(String response) {
    }

    protected void _onResponse(String value) {
    }
}
