/*
 * A screen that lists the signed-in user's payment records from a remote query service and lets
 * the user narrow them through a filter dialog. onCreate reads the "type" extra ("1", "2" or "3"),
 * sets the title and sends the first query. Every request method sets searchType before sending,
 * and _onResponse uses that value to pick the parser for the reply. Each parser turns the rows
 * into PayInfo objects, writes their summed amount into the header, and replaces both mList and
 * the adapter. The dialog's inputs are held in fields that getData reads when the user confirms.
 * Tapping a row opens PayListDetailActivity for that record.
 */
package com.oa.android.rf.officeautomatic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.PayInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses user, the loading dialog, the toasts and SendStringRequest without declaring them here, so
 * these come from BaseActivity.
 */
public class PayRecordListActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.gj_query)
    LinearLayout gjQuery;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.lv_listView)
    ListView mListView;
    @BindView(R.id.gjcx_image)
    ImageView imageView;
    @BindView(R.id.gjcx)
    TextView gjcx;
    /**
     * Shared by the parsers, the adapter and the row-click handler. A successful parse replaces
     * the whole list, so the adapter has to be rebuilt in the same step to wrap the new object.
     */
    private List<PayInfo> mList = new ArrayList<>();
    /**
     * Rebuilt on every showQueryDialog call. ItemClickListener dismisses whichever dialog is
     * current.
     */
    private AlertDialog dialog;
    // 1: taxi records, 2: filtered query, 3: passenger/freight or dangerous goods records
    private int searchType = -1;
    /**
     * Taken from the intent extra "type". Callers must supply it because onCreate calls equals on
     * it directly. It chooses the view, the field list, the amount column and the PxLb condition
     * for every later query.
     */
    private String type;
    /**
     * These views belong to the filter dialog and are reassigned each time it opens. They are null
     * until the dialog has been shown once, so getData and the listeners rely on it having opened.
     */
    TextView startDate;
    TextView endDate;
    Button confirm;
    Button reset;
    RadioGroup zffs;
    RadioButton wxzf;
    RadioButton zfbzf;
    RadioButton qqzf;
    EditText minMoney;
    EditText maxMoney;
    private MyAdapter myAdapter;
    /**
     * Set by RadioGroupCheckedChangeListener; null means no payment filter. It is cleared every
     * time the dialog opens.
     */
    private String payment;

    @Override
    protected void _onResponse(Object responseInfo) {
        // searchType is -1 until a request has been sent, and any value other than 1, 2 or 3
        // leaves the reply unhandled. Because getData sets 3 for types "2" and "3", their filtered
        // replies also go through parseKhwResponse.
        if (searchType == 1) {
            parseResponse(responseInfo.toString());
        } else if (searchType == 2) {
            parseFilterResponse(responseInfo.toString());
        } else {
            if (searchType == 3) {
                parseKhwResponse(responseInfo.toString());
            }
        }
    }

    /**
     * Expects {"status", "data"} and rebuilds the list from it. getString on "data" returns text
     * that is parsed again, so the data works whether it arrives as an embedded string or an
     * array. Rows whose SfSjBh is missing or empty are dropped, because optString returns "" for
     * them. Je is summed as a float: rows of 12.5 and 30 display "支出 ￥42.5". A row with no Je
     * contributes NaN, since optDouble returns NaN.
     */
    private void parseResponse(String responseInfo) {

        try {
            JSONObject joData = new JSONObject(responseInfo);
            if ("success".equalsIgnoreCase(joData.getString("status"))) {
                List<PayInfo> list = new ArrayList<>();
                JSONArray rows = new JSONArray(joData.getString("data"));
                float num = 0.00F;
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jo = rows.getJSONObject(i);
                    if (!jo.optString("SfSjBh").equals("")) {
                        PayInfo payInfo = new PayInfo();
                        payInfo.setPxzh(jo.optString("PxZh"));
                        payInfo.setSfr(jo.optString("Sfr"));
                        payInfo.setSjName(jo.optString("SjName"));
                        payInfo.setSfzh(jo.optString("SfZh"));
                        payInfo.setLx(jo.optString("Lx"));
                        payInfo.setJe((float) jo.optDouble("Je"));
                        payInfo.setSfRq(jo.optString("SfRq"));
                        payInfo.setPxLb(jo.optString("PxLb"));
                        payInfo.setSfsjbh(jo.optString("SfSjBh"));
                        payInfo.setSfsj(jo.optString("SfSj"));
                        num += (float) jo.optDouble("Je");
                        list.add(payInfo);
                    }
                }
                mList = list;
                amount.setText("支出 ￥" + num);
                myAdapter = new MyAdapter(this, mList);
                closeLodingDialog();
                mListView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            } else {
                closeLodingDialog();
                // A non-success reply leaves the current list as it is and shows the server's
                // reason.
                showShortToast(joData.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the filtered query for type "1". Unlike parseResponse, it keeps every row, including
     * rows with no SfSjBh.
     */
    private void parseFilterResponse(String responseInfo) {

        try {
            JSONObject joData = new JSONObject(responseInfo);
            if ("success".equalsIgnoreCase(joData.getString("status"))) {
                List<PayInfo> list = new ArrayList<>();
                JSONArray rows = new JSONArray(joData.getString("data"));
                float num = 0.00F;
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jo = rows.getJSONObject(i);
                    PayInfo payInfo = new PayInfo();
                    payInfo.setPxzh(jo.optString("PxZh"));
                    payInfo.setSfr(jo.optString("Sfr"));
                    payInfo.setSjName(jo.optString("SjName"));
                    payInfo.setSfzh(jo.optString("SfZh"));
                    payInfo.setLx(jo.optString("Lx"));
                    payInfo.setJe((float) jo.optDouble("Je"));
                    payInfo.setSfRq(jo.optString("SfRq"));
                    payInfo.setPxLb(jo.optString("PxLb"));
                    payInfo.setSfsjbh(jo.optString("SfSjBh"));
                    payInfo.setSfsj(jo.optString("SfSj"));
                    num += (float) jo.optDouble("Je");
                    list.add(payInfo);
                }
                mList = list;
                amount.setText("支出 ￥" + num);
                myAdapter = new MyAdapter(this, mList);
                closeLodingDialog();
                mListView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            } else {
                closeLodingDialog();
                // A failed filter empties the list the user was viewing. A non-empty mList means
                // an earlier successful parse already created myAdapter, so it is non-null here.
                if (mList.size() > 0) {
                    // Empties the list in place. The adapter holds this same object, so the notify
                    // call that follows shows no rows.
                    mList.removeAll(mList);
                    myAdapter.notifyDataSetChanged();
                    mListView.setAdapter(myAdapter);
                }
                showCustomToast(joData.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles types "2" and "3". Lx is built from KsKm and KsLx joined by two spaces (KsKm "A" and
     * KsLx "B" give "A  B"), and JfZe replaces Je both as the row amount and in the total.
     */
    private void parseKhwResponse(String responseInfo) {

        try {
            JSONObject joData = new JSONObject(responseInfo);
            if ("success".equalsIgnoreCase(joData.getString("status"))) {
                List<PayInfo> list = new ArrayList<>();
                JSONArray rows = new JSONArray(joData.getString("data"));
                float num = 0.00F;
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jo = rows.getJSONObject(i);
                    if (!jo.optString("SfSjBh").equals("")) {
                        PayInfo payInfo = new PayInfo();
                        payInfo.setPxzh(jo.optString("PxZh"));
                        payInfo.setSfr(jo.optString("Sfr"));
                        payInfo.setSjName(jo.optString("SjName"));
                        payInfo.setSfzh(jo.optString("SfZh"));
                        payInfo.setLx(jo.optString("KsKm") + "  " + jo.optString("KsLx"));
                        payInfo.setJe((float) jo.optDouble("JfZe"));
                        payInfo.setSfRq(jo.optString("SfRq"));
                        payInfo.setPxLb(jo.optString("PxLb"));
                        payInfo.setSfsjbh(jo.optString("SfSjBh"));
                        payInfo.setSfsj(jo.optString("SfSj"));
                        num += (float) jo.optDouble("JfZe");
                        list.add(payInfo);
                    }
                }
                mList = list;
                amount.setText("支出 ￥" + num);
                myAdapter = new MyAdapter(this, mList);
                closeLodingDialog();
                mListView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            } else {
                closeLodingDialog();
                if (mList.size() > 0) {
                    mList.removeAll(mList);
                    myAdapter.notifyDataSetChanged();
                    mListView.setAdapter(myAdapter);
                }
                showShortToast(joData.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_list);
        // The binding has to happen before any @BindView field is touched, and user must be loaded
        // before the query methods call user.getAccount().
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        type = getIntent().getStringExtra("type");
        // A type other than "1", "2" or "3" leaves the title and the list empty and sends no
        // request.
        if (type.equals("1")) {
            titleName.setText("缴费记录");
            getTaxiData();
        } else if (type.equals("2")) {
            titleName.setText("客货运缴费记录");
            getKhwData();
        } else if (type.equals("3")) {
            titleName.setText("危险品缴费记录");
            getKhwData();
        }
    }

    /**
     * Sends a single parameter, "jo", whose value is JSON holding filter, fields and view. The
     * filter is itself a JSON string: for account u1 it is {"SfZh":"u1"}. searchType is set first
     * so the reply reaches parseResponse.
     */
    public void getTaxiData() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", user.getAccount());
            jo.put("filter", filter.toString());
            jo.put("fields", "SjName,PxZh,SfZh,Lx,Je,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            jo.put("view", "RFPxKsf");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Serves both type "2" and type "3" through the RFPxKsf_Yz view. Type "3" requires PxLb to
     * equal '危运'. Otherwise the key "PxLb !" is sent, which mirrors the != condition that getData
     * builds for type "2".
     */
    public void getKhwData() {
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            if (type.equals("3")) {
                filter.put("PxLb", "危运");
            } else {
                filter.put("PxLb !", "危运");
            }
            filter.put("SfZh", user.getAccount());
            jo.put("filter", filter.toString());
            jo.put("fields", "SjName,PxZh,SfZh,KsKm,KsLx,JfZe,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            jo.put("view", "RFPxKsf_Yz");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void _onError(String msg) {

    }

    @Override
    protected void _onMessage(Bundle data) {

    }

    /**
     * Each row opens PayListDetailActivity with its PayInfo. The cast to Serializable requires
     * PayInfo to implement that interface, or the tap throws ClassCastException.
     */
    @Override
    public void initView() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(PayRecordListActivity.this, PayListDetailActivity.class);
                intent.putExtra("payInfo", (Serializable) mList.get(position));
                startActivity(intent);
            }
        });
    }


    /**
     * ButterKnife routes clicks on back and gj_query here.
     */
    @OnClick({R.id.back, R.id.gj_query})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gj_query:
                showQueryDialog(v);
                break;
        }
    }

    /**
     * Highlights the advanced-query label and icon while the dialog is open. A new dialog is
     * inflated each time, so earlier inputs are lost: both dates default to today, and payment is
     * cleared.
     */
    private void showQueryDialog(View v) {
        String time = getNow();
        gjcx.setTextColor(getResources().getColor(R.color.gjcx));
        imageView.setImageResource(R.mipmap.zsj);
        View titleView = LayoutInflater.from(this).inflate(R.layout.activity_pay_record, null);
        dialog = new AlertDialog.Builder(this).setView(titleView).create();
        startDate = (TextView) titleView.findViewById(R.id.start_date);
        endDate = (TextView) titleView.findViewById(R.id.end_date);
        startDate.setText(time);
        endDate.setText(time);
        confirm = (Button) titleView.findViewById(R.id.confirm);
        reset = (Button) titleView.findViewById(R.id.reset);
        zffs = titleView.findViewById(R.id.zffs);
        payment = null;
        wxzf = titleView.findViewById(R.id.wxzf);
        zfbzf = titleView.findViewById(R.id.zfbzf);
        qqzf = titleView.findViewById(R.id.qqzf);
        startDate.setOnClickListener(new ItemClickListener());
        endDate.setOnClickListener(new ItemClickListener());
        confirm.setOnClickListener(new ItemClickListener());
        reset.setOnClickListener(new ItemClickListener());
        zffs.setOnCheckedChangeListener(new RadioGroupCheckedChangeListener());
        minMoney = (EditText) titleView.findViewById(R.id.min_amount);
        maxMoney = (EditText) titleView.findViewById(R.id.max_amount);
        // The dialog is shown before its window attributes are read and changed, so the top
        // gravity and the full-width layout apply to the window it is now displaying.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.TOP);
        // When gravity is TOP, lp.y is the offset in pixels down from the top of the screen.
        lp.y = 310;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // The highlight is restored here only when the dialog is cancelled. dismiss() does not
        // call onCancel, so the confirm path restores it separately.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                gjcx.setTextColor(getResources().getColor(R.color.tab_black));
                imageView.setImageResource(R.mipmap.dsj);
            }
        });
    }

    /**
     * Produces the same zero-padded year-month-day form that showDateDialog writes, so default
     * dates and picked dates look the same in the filter.
     */
    public String getNow() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date.getTime());
    }

    /**
     * The picker always opens on today, not on the date already in the field. The picker's month
     * is zero-based, so it is raised by one and then padded: monthOfYear 2 and day 5 become
     * "-03-05".
     */
    private void showDateDialog(final TextView date) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date.setText(year + "-" + (monthOfYear + 1 < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dp.show();
    }

    /**
     * One instance handles four different views, told apart by comparing identity against the
     * current dialog's fields. Confirm calls getData before dismissing, while the dialog's views
     * still hold the user's input.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == confirm) {
                getData();
                dialog.dismiss();
                gjcx.setTextColor(getResources().getColor(R.color.tab_black));
                imageView.setImageResource(R.mipmap.dsj);
            }
            if (v == reset) {
                startDate.setText(getNow());
                endDate.setText(getNow());
                zffs.clearCheck();
                minMoney.setText("");
                maxMoney.setText("");
            }
            if (v == startDate) {
                showDateDialog(startDate);
            }
            if (v == endDate) {
                showDateDialog(endDate);
            }
        }
    }

    /**
     * When reset calls clearCheck, the id passed is -1, which matches none of the buttons and sets
     * payment back to null.
     */
    class RadioGroupCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            if (id == wxzf.getId()) {
                payment = "微信";
            } else if (id == zfbzf.getId()) {
                payment = "支付宝";
            } else if (id == qqzf.getId()) {
                payment = "QQ";
            } else {
                payment = null;
            }
        }
    }

    /**
     * Builds the condition as SQL-like text and sends view, filter and fields as separate
     * parameters to an account-specific URL, without the "jo" wrapper. For type "2", account u1
     * and a minimum of 10, the filter becomes "SfZh = 'u1' and PxLb != '危运' ... and JfZe  >=
     * '10'". A minimum or maximum that is not an integer makes parseInt throw, so the request is
     * not sent and the exception goes to _onError.
     */
    public void getData() {
        // Type "1" uses 2 so that parseFilterResponse handles the reply. Every other type uses 3,
        // and that reply goes to parseKhwResponse.
        searchType = type.equals("1") ? 2 : 3;
        String url = "http://service.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // The amount column differs by view: Je for RFPxKsf and JfZe for RFPxKsf_Yz. The
            // choice matches the fields requested below.
            String je = type.equals("1") ? "Je" : "JfZe";
            String filter = "SfZh = '" + user.getAccount() + "'";
            if (!type.equals("1")) {
                filter += " and PxLb " + (type.equals("3") ? "=" : "!=") + " '危运'";
            }
            if (payment != null && !"".equals(payment)) {
                filter += "and Sfr = '" + payment + "'";
            }
            String startTime = startDate.getText().toString();
            if (startTime != null && !"".equals(startTime)) {
                filter += " and SfRq  >= '" + startTime + "'";
            }
            String endTime = endDate.getText().toString();
            if (endTime != null && !"".equals(endTime)) {
                filter += " and SfRq <='" + endTime + "'";
            }
            String min = minMoney.getText().toString();
            if (min != null && !"".equals(min)) {
                filter += " and " + je + "  >= '" + Integer.parseInt(min) + "'";
            }
            String max = maxMoney.getText().toString();
            if (max != null && !"".equals(max)) {
                filter += " and " + je + "  <= '" + Integer.parseInt(max) + "'";
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("view", type.equals("1") ? "RFPxKsf" : "RFPxKsf_Yz");
            params.put("filter", filter);
            params.put("fields", type.equals("1") ? "SjName,PxZh,SfZh,Lx,Je,Sfr,SfRq,PxLb,SfSjBh,SfSj" : "SjName,PxZh,SfZh,KsKm,KsLx,JfZe,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }

    }

    /**
     * Holds the list it is given rather than a copy. This is why emptying mList in place also
     * empties the adapter.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<PayInfo> list;

        public MyAdapter(Context context, List list) {
            this.list = list;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the row position, because records have no numeric id here.
            return i;
        }

        /**
         * Recycles row views, keeping the three TextViews in a ViewHolder tag. The first shows Lx,
         * the second the payment date and time joined by a space, and the third the float amount
         * (for example 30.0).
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_title, null);
                holder.title = (TextView) view.findViewById(R.id.WjBt);
                holder.wzbh = (TextView) view.findViewById(R.id.WjBh);
                holder.date = (TextView) view.findViewById(R.id.LrRq);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            PayInfo payInfo = list.get(i);
            holder.title.setText(payInfo.getLx());
            holder.wzbh.setText(payInfo.getSfRq() + " " + payInfo.getSfsj());
            holder.date.setText("" + payInfo.getJe());
            return view;
        }
    }

    /**
     * Caches one row's TextViews so that getView does not call findViewById again for recycled
     * rows.
     */
    public class ViewHolder {
        public TextView title;
        public TextView wzbh;
        public TextView date;
    }
}
