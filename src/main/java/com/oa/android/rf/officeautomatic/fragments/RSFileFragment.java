/*
 * Shows the incoming-document screen: five tiles that each open a different activity for the
 * stored user, each tile with a badge showing a pending count fetched from the server.
 * onCreateView inflates the layout, finds the tiles, badges and icon labels, and loads user from
 * StoreMember. onResume, which the fragment lifecycle runs after that, posts a request named
 * up_GetRevInfo for that user through a lazily created Volley queue. The response comes back
 * through SendStringRequest's listener to onServerResponse, which reads five count arrays and
 * shows or hides the matching badge. Both initData and the click listener depend on the user field
 * set in onCreateView.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oa.android.rf.base.OnFragmentInteractionListener;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.log.JLog;
import com.oa.android.rf.officeautomatic.ClerkWorkActivity;
import com.oa.android.rf.officeautomatic.DepartmentUndertakingActivity;
import com.oa.android.rf.officeautomatic.FGLeaderSignActivity;
import com.oa.android.rf.officeautomatic.LeaderSignActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestActivity;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSFileFragment extends Fragment {

    private TUserInfo user;
    private RequestQueue mRequestQueue;
    private LinearLayout nban;
    private LinearLayout ldqpan;
    private LinearLayout fgldqpan;
    private LinearLayout lwkscb;
    private LinearLayout lwkylb;

    private TextView yhmc;

    private View v;

    private TextView iconWlwjnb;
    private TextView iconLwldqp;
    private TextView iconFgldqp;
    private TextView iconLwkscb;
    private TextView iconLwkylb;
    private BGABadgeTextView tvWlwjnb;
    private BGABadgeTextView tvLwldqp;
    private BGABadgeTextView tvFgldqp;
    private BGABadgeTextView tvLwkscb;
    private BGABadgeTextView tvLwkylb;

    private OnFragmentInteractionListener mListener;
    private Typeface iconfont;
    /**
     * Last iCount text read for each of the five badges, in tile order; they start empty and
     * change only when the server returns a non-empty array for that key.
     */
    String nbnum = "";
    String ldnum = "";
    String fgldnum = "";
    String kscbnum ="";
    String kslbnum ="";
    public RSFileFragment() {
    }

    /**
     * The empty argument Bundle matters: onCreateView shows the user name only when getArguments()
     * is non-null, so fragments built here always display it.
     */
    public static RSFileFragment newInstance() {
        RSFileFragment fragment = new RSFileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rsfile,
                null);
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v =inflater.inflate(R.layout.fragment_rsfile, container, false);
        nban = v.findViewById(R.id.wlwjnb);
        yhmc = v.findViewById(R.id.yhmc);
        ldqpan =v.findViewById(R.id.lwldqp);
        fgldqpan =v.findViewById(R.id.fgldqp);
        lwkscb = v.findViewById(R.id.lwkscb);
        lwkylb = v.findViewById(R.id.lwkylb);

        tvWlwjnb = v.findViewById(R.id.tv_wlwjnb);
        tvLwldqp = v.findViewById(R.id.tv_lwldqp);
        tvFgldqp = v.findViewById(R.id.tv_fgldqp);
        tvLwkscb = v.findViewById(R.id.tv_lwkscb);
        tvLwkylb = v.findViewById(R.id.tv_lwkylb);

        iconWlwjnb = v.findViewById(R.id.icon_wlwjnb);
        iconLwldqp = v.findViewById(R.id.icon_lwldqp);
        iconFgldqp = v.findViewById(R.id.icon_fgldqp);
        iconLwkscb = v.findViewById(R.id.icon_lwkscb);
        iconLwkylb = v.findViewById(R.id.icon_lwkylb);

        // Each tile gets its own ItemClickListener, which identifies the tile by comparing the
        // clicked view with these fields by reference.
        nban.setOnClickListener(new ItemClickListener());
        ldqpan.setOnClickListener(new ItemClickListener());
        fgldqpan.setOnClickListener(new ItemClickListener());
        lwkscb.setOnClickListener(new ItemClickListener());
        lwkylb.setOnClickListener(new ItemClickListener());

        // The five icon TextViews take their glyphs from this asset font.
        Typeface fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        iconWlwjnb.setTypeface(fontTypeface);
        iconLwldqp.setTypeface(fontTypeface);
        iconFgldqp.setTypeface(fontTypeface);
        iconLwkscb.setTypeface(fontTypeface);
        iconLwkylb.setTypeface(fontTypeface);
        // user must be set here before onResume runs initData, which reads its user name, and
        // before any tile tap, which passes it on as an extra.
        user = StoreMember.getInstance().getMember(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            yhmc.setText(user.getUserName());
        }
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges refresh when the user comes back from one of the
        // activities the tiles open.
        initData();
    }

    /**
     * Builds {"name":"up_GetRevInfo","params":{"username":<user name>}} and posts its text as the
     * single form field jo to the commit URL; a JSONException here is only logged and nothing is
     * sent.
     */
    private void initData() {
        JSONObject jo = new JSONObject();
        JSONObject p = new JSONObject();
        try {
            p.put("username", user.getUserName());
            jo.put("name", "up_GetRevInfo");
            jo.put("params", p);
            String url = UrlUtil.getCommitUrl(getContext());
            Map<String, String> map = new HashMap<>();
            map.put("jo", jo.toString());
            SendStringRequest(Request.Method.POST, url, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    class ItemClickListener implements View.OnClickListener {
        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View v) {
            // The five checks are independent ifs, but a view equals at most one field, so one
            // activity starts per tap; FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is
            // already on top instead of stacking a copy, and every target gets the same user
            // extra.
            if (v == nban) {
                Intent intnb = new Intent(getActivity(), TestActivity.class);
                intnb.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intnb.putExtra("user", user);
                startActivity(intnb);
            }
            if(v == ldqpan){

                Intent intnb = new Intent(getActivity(), LeaderSignActivity.class);
                intnb.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intnb.putExtra("user", user);
                startActivity(intnb);
            }
            if (v == fgldqpan){

                Intent intnb = new Intent(getActivity(), FGLeaderSignActivity.class);
                intnb.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intnb.putExtra("user", user);
                startActivity(intnb);
            }
            if (v== lwkscb){

                Intent intnb = new Intent(getActivity(), DepartmentUndertakingActivity.class);
                intnb.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intnb.putExtra("user", user);
                startActivity(intnb);
            }
            if (v == lwkylb){
                Intent intnb = new Intent(getActivity(), ClerkWorkActivity.class);
                intnb.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intnb.putExtra("user", user);
                startActivity(intnb);
            }



        }
    }
    /**
     * Wraps the request in a Volley StringRequest whose getParams returns the given map, so Volley
     * sends it as form-encoded body fields; Volley delivers both callbacks on the main thread,
     * which lets onServerResponse update the badge views directly.
     */
    public void SendStringRequest(int type, String url, final Map<String, String> param) {
        StringRequest stringRequest = new StringRequest(type, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JLog.d("OfficeAutomatic", s);
                onServerResponse(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onError(volleyError.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }
        };
        addToRequestQueue(stringRequest);
    }

    /**
     * The tag lets all requests from this fragment be cancelled together through the queue's
     * cancelAll.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * Created on first use and reused for every later refresh of this fragment.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    /**
     * Errors are dropped, so the badges keep whatever the last successful response set.
     */
    private void onError(String s) {
        return;
    }

    /**
     * Expects {"status":"success","result":...} where result parses as an array whose first
     * element holds a JSONResult object with five arrays; any other status leaves the badges
     * untouched. A missing key or field throws JSONException, which is logged and stops the
     * remaining badges from updating, while those already set stay as they are.
     */
    private void onServerResponse(String s) {
        try {
            JSONObject smsg = new JSONObject(s);
            String status = smsg.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Android's JSONObject.getString coerces the value to text, so result may be
                // either a JSON-encoded string or a nested array.
                JSONArray result = new JSONArray(smsg.getString("result"));
                JSONObject jsonResult = result.getJSONObject(0).getJSONObject("JSONResult");
                JSONArray revinfo = jsonResult.getJSONArray("RFV_SWDJ_NB");//内部
                // Example: RFV_SWDJ_NB = [{"iCount":"3"}] shows badge 3 on tvWlwjnb, while
                // [{"iCount":"0"}] or [] hides it. The test compares text, so only exactly "0"
                // counts as zero.
                if (revinfo.length() > 0) {
                    nbnum = revinfo.getJSONObject(0).getString("iCount");
                    if (!"0".equals(nbnum)) {
                        tvWlwjnb.showTextBadge(nbnum);
                    } else {
                        tvWlwjnb.hiddenBadge();
                    }
                } else {
                    tvWlwjnb.hiddenBadge();
                }
                // The same pattern repeats for each key, reusing revinfo, with each key driving
                // one badge.
                revinfo = jsonResult.getJSONArray("RFV_SWDJ_LDPY");//领导批阅
                if (revinfo.length() > 0) {
                    ldnum = revinfo.getJSONObject(0).getString("iCount");
                    if (!"0".equals(ldnum)) {
                        tvLwldqp.showTextBadge(ldnum);
                    } else {
                        tvLwldqp.hiddenBadge();
                    }
                } else {
                    tvLwldqp.hiddenBadge();
                }
                revinfo = jsonResult.getJSONArray("RFV_SWDJ_FGLDPY");//分管领导批阅
                if (revinfo.length() > 0) {
                    fgldnum = revinfo.getJSONObject(0).getString("iCount");
                    if (!"0".equals(fgldnum)) {
                        tvFgldqp.showTextBadge(fgldnum);
                    } else {
                        tvFgldqp.hiddenBadge();
                    }
                } else {
                    tvFgldqp.hiddenBadge();
                }
                revinfo = jsonResult.getJSONArray("RFV_SWDJ_KSCB");//科室承办
                if (revinfo.length() > 0) {
                    kscbnum = revinfo.getJSONObject(0).getString("iCount");
                    if (!"0".equals(kscbnum)) {
                        tvLwkscb.showTextBadge(kscbnum);
                    } else {
                        tvLwkscb.hiddenBadge();
                    }
                } else {
                    tvLwkscb.hiddenBadge();
                }
                // The last key feeds the badge of the fifth tile, tvLwkylb.
                revinfo = jsonResult.getJSONArray("RFV_SWDJ_KSLB");
                if (revinfo.length() > 0) {
                    kslbnum = revinfo.getJSONObject(0).getString("iCount");
                    if (!"0".equals(kslbnum)) {
                        tvLwkylb.showTextBadge(kslbnum);
                    } else {
                        tvLwkylb.hiddenBadge();
                    }
                } else {
                    tvLwkylb.hiddenBadge();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
