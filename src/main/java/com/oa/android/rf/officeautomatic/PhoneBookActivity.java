/*
 * Shows a searchable contact list loaded from a remote query service. onCreate puts a search icon
 * on the input, loads the stored member into user and asks for the list with an empty keyword.
 * Each text change in the search box sends a new request with the box's current text. Every
 * response is parsed into PhoneBookBean objects that replace mList and rebuild the SortAdapter; a
 * status other than success shows the empty layout instead. Tapping a row sends the bean at that
 * position in mList to AddressInfoActivity, so mList must keep the same order as the adapter's
 * data.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.SortAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.PhoneBookBean;
import com.oa.android.rf.util.StoreMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBookActivity extends BaseActivity {

    @BindView(R.id.country_lvcountry)
    ListView sortListView;   //用于展示联系人的ListView
    @BindView(R.id.et_user_name)
    EditText et_user_name; //搜索
    @BindView(R.id.tv_title)
    TextView tvTitle; //当前页面名称
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;//展示页面
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty; //空页面
    private SortAdapter adapter;//自定义的适配器
    PhoneBookBean phoneBookBean;
    /**
     * Holds the rows on screen. It is replaced as a whole on each successful response and never
     * appended to, so list positions always match the adapter built from it.
     */
    private List<PhoneBookBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);
        ButterKnife.bind(this);
        mContext = this;
        Drawable drawable = getResources().getDrawable(R.drawable.search);
        // setCompoundDrawables draws with the bounds already set on the drawable, so without this
        // the icon would have no size; here it is 40 by 40 pixels.
        drawable.setBounds(0, 0, 40, 40);
        EditText search =  (EditText)findViewById(R.id.et_user_name);
        search.setCompoundDrawables(drawable, null,null,null);
        // Must run before getBookData, because both the request URL and the user parameter read
        // this member's account.
        user = StoreMember.getInstance().getMember(this);
        // An empty keyword produces the pattern '%%' for both filtered columns.
        getBookData("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText("通讯录");
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PhoneBookActivity.this, AddressInfoActivity.class);
                // The position indexes mList directly, which holds only because the adapter was
                // built from this same list.
                intent.putExtra("mList", (Serializable) mList.get(position));
                startActivity(intent);
            }
        });
        //edittext 监听方法
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so typing "abc" sends three requests; each response
                // that is handled replaces the list, so the last one handled decides what is
                // shown.
                getBookData(et_user_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //网络查询数据
    private void getBookData(String userName) {
        // The account is placed both in the path and, below, in the user parameter.
        String url = "http://oa-query.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // 单引号转义，避免破坏过滤条件
            String keyword = userName.replace("'", "''");
            Map<String, String> params = new HashMap<String, String>();
            params.put("view", "RFTxl");
            params.put("fields", "Lsh,Xh,Lb,Dw,Xm,Bm,Zw,BgDh,Sj,Qt,Addr");
            // The same keyword is matched against Xm or Sj, with wildcards on both sides, so it
            // can match any part of either value.
            params.put("filter", "Xm like '%" + keyword + "%' or Sj like '%" + keyword + "%'");
            params.put("user", user.getAccount());
            // The dialog opened here is closed in parseJsonObject when the response arrives, or
            // left open if the request never answers.
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void _onResponse(Object jo) {
        // This screen sends only one kind of request, so every response goes to the same parser.
        parseJsonObject(jo.toString());
    }

    private void parseJsonObject(String string) {
        // Closing the dialog first means it also goes away when parsing fails.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(string);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                llPhone.setVisibility(View.VISIBLE);
                flEmpty.setVisibility(View.GONE);
                // data is read as a string and then parsed again. This works whether the server
                // sends a real JSON array or a string that holds one.
                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                List<PhoneBookBean> mList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataArrayObject = dataArray.getJSONObject(i);
                    phoneBookBean = new PhoneBookBean();
                    // getInt and getString throw when a key is missing. One bad row then drops the
                    // whole response and leaves the previous list in place.
                    phoneBookBean.setLsh(dataArrayObject.getInt("Lsh"));
                    phoneBookBean.setXh(dataArrayObject.getString("Xh"));
                    phoneBookBean.setLb(dataArrayObject.getString("Lb"));
                    phoneBookBean.setDw(dataArrayObject.getString("Dw"));
                    phoneBookBean.setXm(dataArrayObject.getString("Xm"));
                    phoneBookBean.setBm(dataArrayObject.getString("Bm"));
                    phoneBookBean.setZw(dataArrayObject.getString("Zw"));
                    phoneBookBean.setBgDh(dataArrayObject.getString("BgDh"));
                    phoneBookBean.setSj(dataArrayObject.getString("Sj"));
                    phoneBookBean.setQt(dataArrayObject.getString("Qt"));
                    phoneBookBean.setAddr(dataArrayObject.getString("Addr"));
                    mList.add(phoneBookBean);
                }
                // The field is replaced only after every row has parsed, so a failure partway
                // leaves the old list and adapter unchanged.
                this.mList = mList;
                closeLodingDialog();
                adapter = new SortAdapter(this, this.mList);
                sortListView.setAdapter(adapter);
            }else {
                // The old adapter stays attached to the hidden list until a later success replaces
                // it.
                flEmpty.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A malformed response is only logged; the user sees no message.
            e.printStackTrace();
        }
    }


    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }
}
