/*
 * Shows a contact list fetched from a remote data view and re-queries it as the user types in the
 * search box. searchContacts builds a filter and a parameter map and sends them through the base
 * class's getStringRequest. The response comes back through onResultReceived, which hands it to
 * showContacts. showContacts parses it into StatusInfo entries, replaces the contacts list and
 * rebuilds the adapter. onCreate loads the session user and then sends a search with an empty
 * keyword. onInitViews wires the list click, which passes the tapped entry to AddressInfoActivity,
 * and a text watcher that searches again on each edit.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.ContactAdapter;

import app.ui.base.BaseActivity;
import app.bean.StatusInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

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
    ListView sortListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.et_user_name)
    EditText et_user_name;

    /**
     * Replaced by a new ContactAdapter after every successful response rather than updated in
     * place.
     */
    private ContactAdapter adapter;
    /**
     * Starts empty and is swapped for a freshly built list on each successful parse; the item
     * click indexes it by list position, matching the adapter built from the same list.
     */
    private List<StatusInfo> contacts = new ArrayList<>();
    /**
     * Written only inside the parse loop, so after a response it holds the last entry built.
     */
    StatusInfo currentEntry;


    /**
     * Sends the query with request id 1; the reply arrives later through onResultReceived, not as
     * a return value.
     */
    private void searchContacts(String info) {
        String url = ApiUrls.remoteDataUrl(this);
        try {
            // 转义单引号，避免关键字破坏查询条件
            String keyword = String.valueOf(info).replace("'", "''");
            // For keyword "13" the filter reads "Xm like '%13%' or Sj like '%13%' " followed by
            // the fixed trailing clause; an empty keyword gives '%%' on both columns.
            String filter = "Xm like '%" + keyword + "%' or Sj like '%" + keyword + "%' YOUR_QUERY_TOKEN";
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFTxl");
            map.put("fields", "Lsh,Xh,Lb,Dw,Xm,Bm,Zw,BgDh,Sj,Qt,Addr");
            map.put("filter", filter);
            // userInfo must already be assigned, which onCreate does before its first search.
            map.put("user", userInfo.getUserName());
            // The dialog opened here is closed at the top of showContacts when the reply is
            // handled.
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Reads "status" case-insensitively, so "SUCCESS" also counts as success. Any other status
     * shows the empty frame and leaves the previous contacts in place.
     */
    private void showContacts(final String result) {
        this.dismissLoadingDialog();
        try {
            final JSONObject json = new JSONObject(result);
            final boolean isSuccess = ("success").equalsIgnoreCase(json.getString("status"));
            if (isSuccess) {
                llPhone.setVisibility(View.VISIBLE);
                flEmpty.setVisibility(View.GONE);
                // "data" may be a nested array or a string holding one; getString returns its text
                // either way, and new JSONArray parses that text again.
                JSONArray arrays = new JSONArray(json.getString("data"));
                List<StatusInfo> statusInfos = new ArrayList<>();
                for (int i = 0; i < arrays.length(); i++) {
                    final JSONObject item = arrays.getJSONObject(i);
                    currentEntry = new StatusInfo();
                    // Lsh is read as an int and the rest as strings. A missing key throws
                    // JSONException, which skips the swap below, so the old list stays on screen.
                    currentEntry.setLevel(item.getInt("Lsh"));
                    currentEntry.setName(item.getString("Xh"));
                    currentEntry.setCode(item.getString("Lb"));
                    currentEntry.setValue(item.getString("Dw"));
                    currentEntry.setRemark(item.getString("Xm"));
                    currentEntry.setRegion(item.getString("Bm"));
                    currentEntry.setKind(item.getString("Zw"));
                    currentEntry.setLabel(item.getString("BgDh"));
                    currentEntry.setNote(item.getString("Sj"));
                    currentEntry.setTag(item.getString("Qt"));
                    currentEntry.setExtra(item.getString("Addr"));
                    statusInfos.add(currentEntry);
                }
                // The list and adapter are swapped together so click positions and displayed rows
                // keep referring to the same entries.
                contacts = statusInfos;
                this.dismissLoadingDialog();
                adapter = new ContactAdapter(PhoneBookActivity.this, contacts);
                sortListView.setAdapter(adapter);
            } else {
                flEmpty.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError2(String message) {

    }

    @Override
    protected void onBundleReceived(Bundle mRequest) {

    }

    @Override
    protected void onResultReceived(Object result) {

        showContacts(result.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_book);
        ButterKnife.bind(this);
        context = this;

        // The search icon needs explicit 40x40 bounds because setCompoundDrawables draws using the
        // bounds already set on the drawable.
        EditText editText = (EditText) findViewById(R.id.et_user_name);
        Drawable drawable = getResources().getDrawable(R.drawable.search);
        drawable.setBounds(0, 0, 40, 40);
        editText.setCompoundDrawables(drawable, null, null, null);

        // Must come before searchContacts, which reads the user name from userInfo.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        searchContacts("");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exit, menu);
        return true;
    }

    @Override
    public void onInitViews() {

        tvTitle.setText("通讯录");

        // position indexes contacts, and the adapter was built from that same list, so the tapped
        // row and the passed entry match.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(PhoneBookActivity.this, AddressInfoActivity.class);
                i.putExtra("mList", (Serializable) contacts.get(position));
                startActivity(i);
            }
        });

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends a new request with the whole current text; whichever response
                // is handled last decides what the list shows.
                searchContacts(et_user_name.getText().toString()); // 模糊搜索
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
