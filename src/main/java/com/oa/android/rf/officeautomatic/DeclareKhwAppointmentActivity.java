/*
 * Runs the freight and passenger transport exam booking screen as a chain of four network calls.
 * The first call loads the user's training record and decides from its status whether booking is
 * allowed. The second call fetches the exam sessions in the coming week into a list. The third
 * call reserves the tapped session on the exam service, and the fourth records that reservation.
 * Each request method sets searchType just before sending, and _onResponse uses it to route the
 * single shared reply callback to the right parser. The record and reservation values move between
 * steps in fields such as caseNo, grade, type, appointmentBean and KsYyBh.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.AppointmentAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.AppointmentBean;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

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

public class DeclareKhwAppointmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.Line_kskm)
    LinearLayout Line_kskm;
    @BindView(R.id.Line_llkscs)
    LinearLayout Line_llkscs;
    @BindView(R.id.llkscs)
    TextView llkscs;
    @BindView(R.id.Line_sckscs)
    LinearLayout Line_sckscs;
    @BindView(R.id.sckscs)
    TextView sckscs;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.lxdh)
    TextView lxdh;
    @BindView(R.id.cylb)
    TextView cylb;
    @BindView(R.id.pxzh)
    TextView pxzh;
    @BindView(R.id.kskm)
    TextView kskm;
    @BindView(R.id.list)
    ListView appointmentList;

    /**
     * Taken from PxLbDm of the training record; sent with both the plan query and the reservation
     * request.
     */
    private String caseNo;
    /**
     * Taken from PxQhAy; like caseNo it must be non-empty before the plan query is sent.
     */
    private String grade;
    /**
     * Training status code from the record; parseJsonObject branches on it to decide whether
     * booking may go ahead.
     */
    private int ZtIdx;
    private String type; // "comp"--理论实操
    //                "th"-- 理论
    //                "op"-- 实操
    private List<AppointmentBean> mList;
    private AppointmentAdapter mAdapter;
    /**
     * Holds the session being booked: the parse loop leaves it on the last row, and a list tap
     * replaces it with the chosen row. getTestAppointment and savePlan both read it, so it must
     * not change between the confirm dialog and the save.
     */
    private AppointmentBean appointmentBean;

    /**
     * Bounds of the plan query as yyyy-MM-dd strings, set once in onCreate.
     */
    private String startDate;
    private String endDate;
    /**
     * Reservation number returned by the exam service in step 3; savePlan stores it with the
     * booking.
     */
    private String KsYyBh;
    /**
     * Tells which request the next reply belongs to (1 record, 2 plans, 3 reservation, 4 save).
     * The initial -1 matches no branch, so a reply that arrives before any request is ignored.
     */
    private int searchType=-1;
    @Override
    protected void _onResponse(Object object) {
        if (searchType==1){
            parseJsonObject(object);
        }else if (searchType==2){
            TestPlanList(object);
        }else if (searchType==3){
            TestAppointmentList(object);
        }else if (searchType==4){
            KsyySuccess(object);
        }
    }

    /**
     * Step 1. It fills the form from the first row of the data array and keeps caseNo, grade and
     * ZtIdx. It goes on to the plan query only when ZtIdx is 6 and both codes are present.
     */
    private void parseJsonObject(Object object) {
        closeLodingDialog();
        try {
            JSONObject object1=new JSONObject(object.toString());
            if ("success".equalsIgnoreCase(object1.getString("status"))){
                JSONObject json=new JSONArray(object1.getString("data")).getJSONObject(0);
                name.setText(json.optString("SjName"));
                sfzh.setText(json.optString("SfZh"));
                cylb.setText(json.optString("CyLb"));
                pxzh.setText(json.optString("PxZh"));
                lxdh.setText(json.optString("LxDh"));
                kskm.setText(json.optString("YyKm"));
                llkscs.setText(json.optString("LlKsCs"));
                sckscs.setText(json.optString("ScKsCs"));
                caseNo=json.optString("PxLbDm");
                grade=json.optString("PxQhAy");
                // optInt gives 0 when ZtIdx is missing, which falls to the "no need to book"
                // message. For example, 4 asks the user to pay first, 8 or more means already
                // passed, and 7 also gives "no need".
                ZtIdx=json.optInt("ZtIdx");
                String kmName = json.optString("YyKm");
                // A YyKm value that is none of the three subjects leaves type unchanged (null on
                // the first load), and that value is still sent as the type parameter.
                if (kmName.equals("理论实操")) {
                    type = "comp";
                } else if (kmName.equals("理论")) {
                    type = "th";
                } else if (kmName.equals("实操")) {
                    type = "op";
                }
                if (ZtIdx==4){
                    showCustomToast("请先缴费后，再来预约考试!");
                }else if (ZtIdx>=8){
                    showCustomToast("您已通过考试，不需要再预约考试了!");
                }else {
                    if (ZtIdx==6){
                        // optString returns "" for an absent key, so this also catches a record
                        // that lacks either code.
                        if (caseNo.equals("")||grade.equals("")){
                            showCustomToast("当前考试预约已经满员，请关注后期考试发布计划!");
                        }else {
                            getTestPlan();
                        }
                    }else {
                        showCustomToast("您现在不需要预约考试!");
                    }
                }
            }else {
                showCustomToast("您现在不需要预约考试!");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Step 2. It turns data.list into AppointmentBean rows, shows them in the list and sets up the
     * tap-to-book flow.
     */
    private void TestPlanList(Object object) {
        closeLodingDialog();
        try {
            JSONObject object1=new JSONObject(object.toString());
            if ("success".equalsIgnoreCase(object1.optString("status"))){
                List<AppointmentBean> list=new ArrayList<>();
                // Searches the whole serialised reply, so the "full" text anywhere in it,
                // including a message field, stops the list from being built.
                if (object1.toString().contains("人数已满")){
                    showCustomToast("当前考试预约已经满员，请关注后期考试发布计划!");
                }else {
                    JSONObject object2=new JSONObject(object1.optString("data"));
                    JSONArray jsonArray=new JSONArray(object2.optString("list"));
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject ob=jsonArray.getJSONObject(i);
                        appointmentBean=new AppointmentBean();
                        appointmentBean.setKsOrder(ob.optString("fieldName"));
                        appointmentBean.setKsRq(ob.optString("examDate"));
                        appointmentBean.setStTime(ob.optString("examBegTime"));
                        appointmentBean.setEdTime(ob.optString("examEndTime"));
                        appointmentBean.setPlanNum(ob.optString("planNum"));
                        appointmentBean.setYyRs(ob.optInt("reservationNum"));
                        appointmentBean.setSubject(ob.optString("subject"));
                        appointmentBean.setPlanNo(ob.optString("planNo"));
                        list.add(appointmentBean);
                    }
                    mList=list;
                    // The "2" argument selects the adapter's mode for this screen; the adapter and
                    // its list are rebuilt on each plan reply.
                    mAdapter=new AppointmentAdapter(DeclareKhwAppointmentActivity.this,mList,"2");
                    appointmentList.setAdapter(mAdapter);
                    mAdapter.setOnItemAppointmentClickListener(new AppointmentAdapter.onItemgetAppointment() {
                        @Override
                        public void onItemgetAppointment(int position) {
                            // The position refers to mList, the same list the adapter was built
                            // with, so it picks the tapped session.
                            appointmentBean=mList.get(position);
                            TipsDialog dialog=new TipsDialog(DeclareKhwAppointmentActivity.this);
                            dialog.showCallBack("您确定要预约该场考试吗？", new TipsDialog.OnConfirmListner() {
                                @Override
                                public void onConfirm(boolean confirm) {
                                    if (confirm){
                                        // The reservation is sent only after the user confirms;
                                        // cancelling leaves no request.
                                        getTestAppointment();
                                    }
                                }
                            });
                        }
                    });
                }
            }else {
                showCustomToast(object1.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Step 3. On success it keeps reservation_no and at once starts step 4. On failure it shows
     * the server's msg and the chain stops.
     */
    private void TestAppointmentList(Object object) {
        closeLodingDialog();
        try {
            JSONObject object1=new JSONObject(object.toString());
            if ("success".equalsIgnoreCase(object1.optString("status"))){
                JSONObject o=new JSONObject(object1.optString("data"));
                KsYyBh=o.optString("reservation_no");
                savePlan();
            }else {
                showCustomToast(object1.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Step 4. It reads result[0].sBackValue, and only the exact "预约成功" text counts as a booking.
     * Any other text is shown as a toast. A missing key throws JSONException, which is only
     * logged.
     */
    private void KsyySuccess(Object object) {
        closeLodingDialog();
        try {
            JSONObject object1=new JSONObject(object.toString());
            if ("success".equalsIgnoreCase(object1.optString("status"))){
                JSONArray jsonArray=new JSONArray(object1.getString("result"));
                JSONObject object2=jsonArray.getJSONObject(0);
                if (object2.getString("sBackValue").equals("预约成功")){
                    TipsDialog dialog=new TipsDialog(DeclareKhwAppointmentActivity.this);
                    dialog.show("提示", "您已预约成功,请按预约时间参加考试并阅读考场须知", new TipsDialog.OnConfirmListner() {
                        @Override
                        public void onConfirm(boolean confirm) {
                            // Closes this screen and the notice screen kept in
                            // DeclareAppointmentXzActivity's static field, so neither stays on the
                            // back stack after a booking.
                            finish();
                            DeclareAppointmentXzActivity.declareAppointmentXzActivity.finish();
                        }
                    });
                }else {
                    showCustomToast(object2.getString("sBackValue"));
                }
            }else {
                showCustomToast(object1.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_appointment);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        tips.setVisibility(View.VISIBLE);
        Line_kskm.setVisibility(View.VISIBLE);
        Line_llkscs.setVisibility(View.VISIBLE);
        Line_sckscs.setVisibility(View.VISIBLE);
        // endDate is six days after today, so the plan query covers seven calendar days counting
        // both ends.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        startDate=sdf.format(new Date());
        Calendar calendar= Calendar.getInstance();
        calendar.add(Calendar.DATE,6);
        endDate=sdf.format(calendar.getTime());
        titleName.setText("客货运考试预约");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Step 1 request: it queries the RFV_Train_Test view with the account as both Lrr and SfZh,
     * plus a PxLb condition, newest Lsh first. The query travels as one JSON string in the "jo"
     * form field.
     */
    private void getData() {
        searchType=1;
        String url= UrlUtil.getQueryUrl(this);
        try {
            Map<String,String> map=new HashMap<>();
            JSONObject object=new JSONObject();
            JSONObject filter=new JSONObject();
            filter.put("PxLb !","危运");
            filter.put("Lrr",user.getAccount());
            filter.put("SfZh",user.getAccount());
            object.put("filter",filter.toString());
            object.put("fields","*");
            object.put("order","Lsh desc");
            object.put("view","RFV_Train_Test");
            map.put("jo",object.toString());
            showLodingDialog();
            SendStringRequest(1,url,map);
        }catch (Exception e){
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Step 2 request: it sends the identity number, the codes from step 1, the date window and the
     * subject type as form fields.
     */
    public void getTestPlan(){
            searchType=2;
        try {
            Map<String,String> map = new HashMap<>();
            map.put("sfzNo",user.getAccount());
            map.put("caseNo",caseNo);
            map.put("grade",grade);
            map.put("begnDate",startDate);
            map.put("endDate",endDate);
            map.put("type",type);
            showLodingDialog();
            SendStringRequest(1,"http://exam-service.example:9790/drvsq//aycypx/admin/getExaminationPlan.do",map);
            } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Step 3 request: it reserves appointmentBean's planNo with the same identity, codes and type
     * used for the plan query.
     */
    public void getTestAppointment(){
        searchType=3;
        try {
            Map<String,String> map = new HashMap<>();
            map.put("sfzNo",user.getAccount());
            map.put("caseNo",caseNo);
            map.put("grade",grade);
            map.put("planNo",appointmentBean.getPlanNo());
            map.put("type",type);
            showLodingDialog();
            SendStringRequest(1,"http://exam-service.example:9790/drvsq//aycypx/admin/reservationExamination.do",map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Step 4 request: it calls the stored procedure up_PxXy_KsYy_Yz through the commit URL with
     * the session details and KsYyBh. Unlike the other requests it does not show the loading
     * dialog, because step 3's handler has just closed it.
     */
    public void savePlan() {
        searchType=4;
        JSONObject jsonObject=new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            jsonObject.put("SfZh",user.getAccount());
            jsonObject.put("JhBh",appointmentBean.getPlanNo());
            jsonObject.put("JhSm",appointmentBean.getSubject());
            jsonObject.put("KcMc",appointmentBean.getKsOrder());
            jsonObject.put("KsRq",appointmentBean.getKsRq());
            // Keeps the first 16 characters of each time. A shorter value makes substring throw
            // StringIndexOutOfBoundsException, which the catch only logs, so nothing is sent.
            jsonObject.put("StTime",appointmentBean.getStTime().substring(0,16));
            jsonObject.put("EdTime",appointmentBean.getEdTime().substring(0,16));
            jsonObject.put("KsRs",appointmentBean.getPlanNum());
            jsonObject.put("KsYyBh",KsYyBh);
            obj.put("name", "up_PxXy_KsYy_Yz");
            obj.put("params", jsonObject);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> bsp = new HashMap<>();
            bsp.put("jo", obj.toString());
            bsp.put("user", user.getAccount());
            SendStringRequest(1, url, bsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.back)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
