/*
 * Shows the signed-in user's paid fees as a list under a summed total, loaded from a remote query
 * service and narrowed through a filter dialog. onCreate picks the title and first request from
 * the "type" extra. Each request method sets requestMode before sending, and onResultReceived uses
 * that mode to pick the parser that turns the JSON reply into PayInfo rows. Each successful parse
 * replaces the records list, writes the total into the header and attaches a new PayRecordAdapter.
 * The filter dialog keeps its widgets and the chosen payment channel in fields that
 * queryFilteredRecords reads on confirm, and tapping a row opens PayListDetailActivity with that
 * record.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;
import app.ui.base.BaseActivity;
import app.bean.PayInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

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

public class PayRecordListActivity extends BaseActivity {//缴费记录列表
    /**
     * Payment channel chosen in the filter dialog ("微信", "支付宝" or "QQ"), or null when none is
     * checked; set back to null each time the dialog is built, and added to the Sfr condition only
     * when non-empty.
     */
    private String paymentType;
    /**
     * Value of the "type" extra: "1" selects the RFPxKsf view with Je amounts, "2" and "3" select
     * RFPxKsf_Yz with JfZe amounts, where "3" keeps only 危运 rows and "2" excludes them.
     */
    private String recordType;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.lv_listView)
    ListView mListView;
    @BindView(R.id.gj_query)
    LinearLayout gjQuery;
    @BindView(R.id.gjcx)
    TextView gjcx;
    @BindView(R.id.gjcx_image)
    ImageView imageView;
    /**
     * Rows behind the list; each successful parse replaces this reference, and the item click
     * handler indexes into it, so it must stay the same list the current adapter shows.
     */
    private List<PayInfo> records = new ArrayList<PayInfo>();
    private PayRecordAdapter adapter;
    /**
     * Chooses the parser for the next reply: 1 parseRecords, 2 parseCargoRecords, 3
     * parseDangerRecords; while it is still -1 replies are ignored. It must be set before
     * getStringRequest because the reply comes back later through onResultReceived.
     */
    private int requestMode = -1;
    private AlertDialog queryDialog;
    /**
     * Filter dialog widgets; they stay null until showQueryDialog runs and are re-pointed at the
     * new dialog's views each time it opens.
     */
    TextView startDateView;
    TextView endDateView;
    Button confirmButton;
    Button resetButton;
    RadioGroup paymentTypeGroup;
    RadioButton wechatRadio;
    RadioButton alipayRadio;
    RadioButton qqRadio;
    EditText minAmountInput;
    EditText maxAmountInput;

    @Override
    protected void onBundleReceived(Bundle savedInstanceState) {

    }

    /**
     * 查询已缴费记录
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestMode == 1) {
            parseRecords(result.toString());
        } else if (requestMode == 2) {
            parseCargoRecords(result.toString());
        } else if (requestMode == 3) {
            parseDangerRecords(result.toString());
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_list);
        ButterKnife.bind(this);
        // userInfo supplies the account used as the SfZh condition in every request, so it is
        // loaded before any request method runs.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        Intent intent = getIntent();
        recordType = intent.getStringExtra("type");
        // Types "2" and "3" share requestDangerRecords, which itself branches on recordType to
        // include or exclude 危运 rows; any other value sets only the layout and sends no request.
        if (recordType.equals("1")) {
            this.titleName.setText("缴费记录");
            requestRecords();
        } else if (recordType.equals("2")) {
            this.titleName.setText("客货运缴费记录");
            requestDangerRecords();
        } else if (recordType.equals("3")) {
            this.titleName.setText("危险品缴费记录");
            requestDangerRecords();
        }

    }

    /**
     * 缴费记录
     */
    private void parseRecords(String responseString) {
        // Handles the reply to requestRecords: only rows with a non-empty SfSjBh are kept, and
        // their Je values are summed. For example, rows with Je 50 and 30.5 plus one row with
        // empty SfSjBh give two list rows and the header "支出 ￥80.5".
        try {
            JSONObject responseJson = new JSONObject(responseString);
            if ("success".equalsIgnoreCase(responseJson.getString("status"))) {
                List<PayInfo> tempRecords = new ArrayList<PayInfo>();
                float totalAmount = 0;
                // The "data" entry is read in its string form and then parsed as a JSON array.
                JSONArray array = new JSONArray(responseJson.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject record = array.getJSONObject(i);
                    if (!record.optString("SfSjBh").equals("")) {
                        PayInfo tempRocord = new PayInfo();
                        tempRocord.setTrainingAccount(record.optString("PxZh"));
                        tempRocord.setPayer(record.optString("Sfr"));
                        tempRocord.setPersonName(record.optString("SjName"));
                        tempRocord.setIdNumber(record.optString("SfZh"));
                        tempRocord.setType(record.optString("Lx"));
                        tempRocord.setAmount((float) record.optDouble("Je"));
                        tempRocord.setPayDate(record.optString("SfRq"));
                        tempRocord.setTrainingType(record.optString("PxLb"));
                        tempRocord.setPayRecordNo(record.optString("SfSjBh"));
                        tempRocord.setPayTime(record.optString("SfSj"));
                        totalAmount += (float) record.optDouble("Je");
                        tempRecords.add(tempRocord);
                    }

                }
                // A new adapter is built over the new list instead of refilling the old one, so
                // records and the adapter always refer to the same list.
                records = tempRecords;
                String totalAmountString = "支出 ￥" + totalAmount;
                this.amount.setText(totalAmountString);
                adapter = new PayRecordAdapter(this, records);
                dismissLoadingDialog();
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // On a non-success status the rows already on screen are left as they are and only
                // the server's reason is shown.
                dismissLoadingDialog();
                showShortToast(responseJson.getString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void queryFilteredRecords() {
        // Filtered results for type "1" go to parseCargoRecords, and those for the other types go
        // to parseDangerRecords.
        requestMode = "1".equals(recordType) ? 2 : 3;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            // The amount column differs between the two views: Je in RFPxKsf and JfZe in
            // RFPxKsf_Yz.
            String amountField = "1".equals(recordType) ? "Je" : "JfZe";
            // Builds a SQL-like condition string. For example, type "3", no channel, both dates
            // left at today and min 10 give "SfZh = '<account>' and PxLb = '危运' and SfRq  >=
            // '<today>' and SfRq <='<today>' and JfZe  >= '10'".
            String filter = "SfZh = '" + userInfo.getAccount() + "'";
            if (!"1".equals(recordType)) {
                // Type "3" uses "=" and type "2" uses "!=", the same split that
                // requestDangerRecords makes with its "PxLb" and "PxLb !" keys.
                filter += " and PxLb " + ("3".equals(recordType) ? "=" : "!=") + " '危运'";
            }
            if (this.paymentType != null && !"".equals(paymentType)) {
                filter += "and Sfr = '" + paymentType + "'";
            }
            // Dates are the yyyy-MM-dd text shown in the dialog, so string comparison orders them
            // by date. Both fields start at today, so an untouched dialog limits the result to
            // today's payments.
            String startDate = startDateView.getText().toString();
            if (startDate != null && !"".equals(startDate)) {
                filter += " and SfRq  >= '" + startDate + "'";
            }

            String endDate = endDateView.getText().toString();
            if (endDate != null && !"".equals(endDate)) {
                filter += " and SfRq <='" + endDate + "'";
            }

            String minAmount = minAmountInput.getText().toString();
            if (minAmount != null && !"".equals(minAmount)) {
                // Integer.parseInt throws NumberFormatException on text such as "12.5". The catch
                // below receives it before showLoadingDialog, so no request is sent and no loading
                // dialog is left open.
                filter += " and " + amountField + "  >= '" + Integer.parseInt(minAmount) + "'";
            }
            String maxAmount = maxAmountInput.getText().toString();
            if (maxAmount != null && !"".equals(maxAmount)) {
                filter += " and " + amountField + "  <= '" + Integer.parseInt(maxAmount) + "'";
            }

            Map map = new HashMap();
            // The view and field list have to match what the chosen parser reads: Lx/Je for type
            // "1", and KsKm/KsLx/JfZe for the others.
            map.put("view", "1".equals(recordType) ? "RFPxKsf" : "RFPxKsf_Yz");
            map.put("filter", filter + "FILTER_KEY_PLACEHOLDER");
            map.put("fields", "1".equals(recordType) ? "SjName,PxZh,SfZh,Lx,Je,Sfr,SfRq,PxLb,SfSjBh,SfSj" : "SjName,PxZh,SfZh,KsKm,KsLx,JfZe,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 高级查询结果
     */
    private void parseCargoRecords(String responseString) {
        // Handles filtered replies for type "1". Unlike parseRecords it has no SfSjBh check, so
        // every returned row is listed and added to the total, reading Lx and Je.
        try {
            JSONObject responseJson = new JSONObject(responseString);
            if ("success".equalsIgnoreCase(responseJson.getString("status"))) {
                List<PayInfo> tempRecords = new ArrayList<PayInfo>();
                float totalAmount = 0;
                JSONArray array = new JSONArray(responseJson.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject record = array.getJSONObject(i);
                    PayInfo tempRocord = new PayInfo();
                    tempRocord.setTrainingAccount(record.optString("PxZh"));
                    tempRocord.setPayer(record.optString("Sfr"));
                    tempRocord.setPersonName(record.optString("SjName"));
                    tempRocord.setIdNumber(record.optString("SfZh"));
                    tempRocord.setType(record.optString("Lx"));
                    tempRocord.setAmount((float) record.optDouble("Je"));
                    tempRocord.setPayDate(record.optString("SfRq"));
                    tempRocord.setTrainingType(record.optString("PxLb"));
                    tempRocord.setPayRecordNo(record.optString("SfSjBh"));
                    tempRocord.setPayTime(record.optString("SfSj"));
                    totalAmount += (float) record.optDouble("Je");
                    tempRecords.add(tempRocord);
                }
                records = tempRecords;
                String totalAmountString = "支出 ￥" + totalAmount;
                this.amount.setText(totalAmountString);
                adapter = new PayRecordAdapter(this, records);
                dismissLoadingDialog();
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // records can only be non-empty after an earlier successful parse has created
                // adapter, so adapter is set whenever the branch below runs.
                dismissLoadingDialog();
                if (records.size() > 0) {
                    // Removing the list from itself empties it, and because the adapter holds the
                    // same list object it now reports zero rows, so a failed filter clears the
                    // screen.
                    records.removeAll(records);
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                }
                showErrorToast(responseJson.getString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 客货运、危险品缴费记录
     */
    private void parseDangerRecords(String responseString) {
        // Parses both the first load for types "2"/"3" and their filtered results. Rows with an
        // empty SfSjBh are skipped, the type text joins KsKm and KsLx with two spaces, and the
        // amount and total come from JfZe.
        try {
            JSONObject responseJson = new JSONObject(responseString);
            if ("success".equalsIgnoreCase(responseJson.getString("status"))) {
                List<PayInfo> tempRecords = new ArrayList<PayInfo>();
                float totalAmount = 0;
                JSONArray array = new JSONArray(responseJson.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject record = array.getJSONObject(i);
                    if (!record.optString("SfSjBh").equals("")) {
                        PayInfo tempRocord = new PayInfo();
                        tempRocord.setTrainingAccount(record.optString("PxZh"));
                        tempRocord.setPayer(record.optString("Sfr"));
                        tempRocord.setPersonName(record.optString("SjName"));
                        tempRocord.setIdNumber(record.optString("SfZh"));
                        tempRocord.setType(record.optString("KsKm") + "  " + record.optString("KsLx"));
                        tempRocord.setAmount((float) record.optDouble("JfZe"));
                        tempRocord.setPayDate(record.optString("SfRq"));
                        tempRocord.setTrainingType(record.optString("PxLb"));
                        tempRocord.setPayRecordNo(record.optString("SfSjBh"));
                        tempRocord.setPayTime(record.optString("SfSj"));
                        totalAmount += (float) record.optDouble("JfZe");
                        tempRecords.add(tempRocord);
                    }

                }
                records = tempRecords;
                String totalAmountString = "支出 ￥" + totalAmount;
                this.amount.setText(totalAmountString);
                adapter = new PayRecordAdapter(this, records);
                dismissLoadingDialog();
                mListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                dismissLoadingDialog();
                // Same clearing as in parseCargoRecords: the shared list is emptied in place so no
                // stale rows remain, then the reason is shown.
                if (records.size() > 0) {
                    records.removeAll(records);
                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                }
                showShortToast(responseJson.getString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Caches a row's three TextViews in the row's tag, so a recycled row skips findViewById.
     */
    public class RecordViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView numberView;

    }

    /**
     * Shows a PayInfo list in item_title rows. It keeps the list reference it is given, so
     * emptying that list in place and calling notifyDataSetChanged empties the ListView.
     */
    public class PayRecordAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<PayInfo> records;

        public PayRecordAdapter(Context context, List records) {
            this.records = records;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int i) {
            return records.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id; the item click handler also looks rows up by
            // position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RecordViewHolder holder;
            // Inflates and tags a new row only when the ListView offers no recycled view;
            // otherwise it reuses the holder stored in the tag.
            if (view == null) {
                holder = new RecordViewHolder();
                view = inflater.inflate(R.layout.item_title, null);
                holder.titleView = (TextView) view.findViewById(R.id.WjBt);
                holder.numberView = (TextView) view.findViewById(R.id.WjBh);
                holder.dateView = (TextView) view.findViewById(R.id.LrRq);
                view.setTag(holder);
            } else {
                holder = (RecordViewHolder) view.getTag();
            }


            PayInfo record = records.get(i);
            // The item_title fields are reused for other purposes: the title shows the type, the
            // number field shows the payment record number and person name, and the date field
            // shows the amount as text, e.g. 80.5 gives "80.5".
            holder.titleView.setText(record.getType());
            holder.numberView.setText(record.getPayRecordNo() + " " + record.getPersonName());
            holder.dateView.setText("" + record.getAmount());
            return view;
        }
    }

    /**
     * Handles the back bar and the 高级查询 bar; both are wired to this method in
     * PayRecordListActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.gj_query})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                finish();
                break;
            case R.id.gj_query:
                showQueryDialog(view);
                break;
        }
    }

    private void showQueryDialog(View view) {
        // Builds a new dialog on every open, so earlier filter input is dropped: both dates start
        // at today and no channel is checked. The 高级查询 label and icon are highlighted while it is
        // open.
        String date = todayDate();
        gjcx.setTextColor(getResources().getColor(R.color.gjcx));
        imageView.setImageResource(R.mipmap.zsj);

        LayoutInflater factoty = LayoutInflater.from(this);
        View dialogView = factoty.inflate(R.layout.activity_pay_record, null);

        queryDialog = new AlertDialog.Builder(this)
                .setView(dialogView)

                .create();
        startDateView = (TextView) dialogView.findViewById(R.id.start_date);
        endDateView = (TextView) dialogView.findViewById(R.id.end_date);
        startDateView.setText(date);
        endDateView.setText(date);
        confirmButton = (Button) dialogView.findViewById(R.id.confirm);
        resetButton = (Button) dialogView.findViewById(R.id.reset);
        paymentTypeGroup = (RadioGroup) dialogView.findViewById(R.id.zffs);
        // The new RadioGroup starts with nothing checked, so the stored channel is cleared to
        // match it.
        paymentType = null;
        wechatRadio = (RadioButton) dialogView.findViewById(R.id.wxzf);
        alipayRadio = (RadioButton) dialogView.findViewById(R.id.zfbzf);
        qqRadio = (RadioButton) dialogView.findViewById(R.id.qqzf);
        startDateView.setOnClickListener(new com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.QueryDialogClickListener());
        endDateView.setOnClickListener(new com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.QueryDialogClickListener());
        confirmButton.setOnClickListener(new com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.QueryDialogClickListener());
        resetButton.setOnClickListener(new com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.QueryDialogClickListener());
        paymentTypeGroup.setOnCheckedChangeListener(new com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.PaymentTypeCheckListener());
        minAmountInput = (EditText) dialogView.findViewById(R.id.min_amount);
        maxAmountInput = (EditText) dialogView.findViewById(R.id.max_amount);

        queryDialog.show();


        // Pins the dialog to the top of the screen, 310 pixels down, at full width and content
        // height.
        WindowManager.LayoutParams lp = queryDialog.getWindow().getAttributes();
        queryDialog.getWindow().setGravity(Gravity.TOP);
        lp.y = 310;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        queryDialog.getWindow().setAttributes(lp);
        // Back or an outside tap cancels the dialog and restores the tab look. Confirm restores it
        // itself, because dismiss() does not call an OnCancelListener.
        queryDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                gjcx.setTextColor(getResources().getColor(R.color.tab_black));
                imageView.setImageResource(R.mipmap.dsj);
            }
        });

    }

    /**
     * One listener shared by the four dialog views; it tells them apart by comparing the clicked
     * view with the current fields.
     */
    class QueryDialogClickListener implements View.OnClickListener {//查询、重置、日期选择事件
        @Override
        public void onClick(View view) {
            if (view == com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.confirmButton) {
                // The query reads the dialog's fields before the dialog is dismissed.
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.queryFilteredRecords();
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.queryDialog.dismiss();
                gjcx.setTextColor(getResources().getColor(R.color.tab_black));
                imageView.setImageResource(R.mipmap.dsj);
            }
            if (view == com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.resetButton) {
                // Reset restores the same defaults a new dialog has. clearCheck makes the
                // RadioGroup report -1, which sets paymentType back to null through
                // PaymentTypeCheckListener.
                startDateView.setText(todayDate());
                endDateView.setText(todayDate());
                paymentTypeGroup.clearCheck();
                minAmountInput.setText("");
                maxAmountInput.setText("");
            }
            if (view == com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.startDateView) {
                showDatePicker(startDateView);
            }
            if (view == com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.endDateView) {
                showDatePicker(endDateView);
            }
        }
    }

    /**
     * Opens a picker on today's date and writes the chosen date into the given field in the same
     * yyyy-MM-dd form that todayDate produces.
     */
    private void showDatePicker(final TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The picker's month is 0-based, hence the +1. Month and day are zero-padded so
                // the strings compare in order; month index 2 and day 5 become "-03-05".
                dateView.setText(new StringBuilder().append(i).append("-")
                        .append((i1 + 1) < 10 ? "0" + (i1 + 1) : (i1 + 1)).append("-")
                        .append((i2 < 10) ? "0" + i2 : i2));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Maps the checked button to the channel text matched against Sfr; an unknown id, including -1
     * after clearCheck, clears the channel.
     */
    class PaymentTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            if (checkedId == wechatRadio.getId()) {
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.paymentType = "微信";
            } else if (checkedId == alipayRadio.getId()) {
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.paymentType = "支付宝";
            } else if (checkedId == qqRadio.getId()) {
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.paymentType = "QQ";
            } else {
                com.oa.android.rf.officeautomatic.activity.PayRecordListActivity.this.paymentType = null;
            }
        }
    }


    /**
     * First load for types "2" and "3": sends a JSON "jo" parameter to cpxQueryUrl and sets mode
     * 3, so parseDangerRecords handles the reply.
     */
    public void requestDangerRecords() {
        requestMode = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filterJson = new JSONObject();
            // The "PxLb !" key for type "2" and the "PxLb" key for type "3" mirror the "!=" and
            // "=" conditions that queryFilteredRecords writes.
            filterJson.put(recordType.equals("3") ? "PxLb" : "PxLb !", "危运");
            filterJson.put("SfZh", userInfo.getAccount());
            // The filter is placed inside jo as a JSON string, not as a nested object.
            jsonObject.put("filter", filterJson.toString());
            jsonObject.put("fields", "SjName,PxZh,SfZh,KsKm,KsLx,JfZe,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            jsonObject.put("view", "RFPxKsf_Yz");
            map.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Today's local date in yyyy-MM-dd form, used to prefill and reset both date fields.
     */
    public String todayDate() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = sf.format(date.getTime());
        return currentTime;
    }

    /**
     * First load for type "1": filters on the account only and asks RFPxKsf for the Lx/Je fields
     * that parseRecords reads.
     */
    public void requestRecords() {
        requestMode = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filterJson = new JSONObject();
            filterJson.put("SfZh", userInfo.getAccount());
            jsonObject.put("filter", filterJson.toString());
            jsonObject.put("fields", "SjName,PxZh,SfZh,Lx,Je,Sfr,SfRq,PxLb,SfSjBh,SfSj");
            jsonObject.put("view", "RFPxKsf");
            map.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onInitViews() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent payListIntent = new Intent(PayRecordListActivity.this, PayListDetailActivity.class);
                // position indexes records, which is the list the current adapter shows, because
                // each parser gives both the same list.
                payListIntent.putExtra("payInfo", (Serializable) records.get(position));
                startActivity(payListIntent);
            }
        });
    }


}
