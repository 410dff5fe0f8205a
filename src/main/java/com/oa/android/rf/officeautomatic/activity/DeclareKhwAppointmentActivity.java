/*
 * Runs an exam booking screen as a chain of server calls, each started by a request method and
 * finished by a matching handle method. The shared requestType field records which call is
 * outstanding, and onResultReceived uses it to send the reply to the right handler, so only one
 * request can be in flight at a time. The chain loads the student record, fills the form and picks
 * an exam type, then fetches exam plans for a two-week window and lists them. A confirmed tap on a
 * plan gets a reservation number and saves the booking. The fields studentId, caseNo, examType,
 * selectedPlan and reservationNo carry state from one step to the next.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AppointmentAdapter;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.AppointmentBean;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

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

    @BindView(R.id.list)
    ListView appointmentList;

    //标题
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tips)
    TextView tips;

    //单据栏位
    @BindView(R.id.Line_kskm)
    LinearLayout Line_kskm;
    @BindView(R.id.Line_llkscs)
    LinearLayout Line_llkscs;
    @BindView(R.id.Line_sckscs)
    LinearLayout Line_sckscs;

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
    @BindView(R.id.llkscs)
    TextView llkscs;
    @BindView(R.id.sckscs)
    TextView sckscs;

    /**
     * Tag of the outstanding request: 1 student query, 2 exam plans, 3 dossier, 4 reservation
     * number, 5 save. Each request method sets it before sending. The starting value -1 matches no
     * case, so a reply that arrives before any request is ignored.
     */
    private int requestType = -1;
    private List<AppointmentBean> examPlans;
    private AppointmentBean selectedPlan;

    private AppointmentAdapter appointmentAdapter;
    /**
     * Sent as the type parameter of the plan query. It stays "comp" unless handleStudentInfo maps
     * YyKm to "th" or "op".
     */
    private String examType = "comp";

    /**
     * Filled by the handlers and read by later requests: studentId by submitReservation, caseNo,
     * beginDate and endDate by requestExamPlans, and reservationNo by saveReservationRecord.
     */
    private String studentId,caseNo,districtCode,beginDate,endDate,reservationNo;
    private int statusIndex;


    /**
     * The generated view binding attaches this to the back button, which closes the screen.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_appointment);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // Made visible here because this screen fills kskm, llkscs and sckscs from the student
        // record.
        tips.setVisibility(View.VISIBLE);
        Line_kskm.setVisibility(View.VISIBLE);
        Line_llkscs.setVisibility(View.VISIBLE);
        Line_sckscs.setVisibility(View.VISIBLE);

        // The plan query window runs from today to 13 days later, both formatted yyyy-MM-dd. For
        // example, a start on day 1 of a month gives an endDate on day 14, which is a 14-day span
        // counting both ends.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String toDay = format.format(new Date());
        beginDate = toDay;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 13);
        Date d = c.getTime();
        String day = format.format(d);
        endDate = day;

        titleName.setText("客运考试预约");
        // Starts the request chain. Everything after this is driven by server replies through
        // onResultReceived.
        queryTrainTests();
    }


    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResultReceived(Object result) {
        // There is no default branch, so a reply under any other requestType is dropped without
        // notice.
        switch (requestType) {
            case 1:
                handleStudentInfo(result); //查询学员是否需要预约
                break;
            case 2:
                handleExamPlans(result);//获取考试方案
                break;
            case 3:
                handleDossierResult(result);//根据档案主键 获取预约考试所需学员信息
                break;
            case 4:
                handleReservationNo(result);//根据学员id和方案编号生成预约流水号
                break;
            case 5:
                handleReserveResult(result);//保存预约记录
                break;
        }
    }

    private void queryTrainTests() {
        // Set before sending so that onResultReceived routes the reply to handleStudentInfo.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String,String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            // The logged-in account is used as both the Lrr and SfZh filter value. Ordering by Lsh
            // descending puts the highest Lsh in row 0, which is the only row handleStudentInfo
            // reads.
            filter.put("Lrr",userInfo.getAccount());
            filter.put("SfZh",userInfo.getAccount());
            jsonObject.put("filter",filter.toString());
            jsonObject.put("fields","*");
            jsonObject.put("order","Lsh desc");
            jsonObject.put("view","RFV_Train_Test");
            params.put("jo",jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1,url,params);
        } catch (Exception e) {
            onError2("系统异常:"+e.getLocalizedMessage());
        }

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /** 回调方法 **/
    //查询学员是否需要预约
    private void handleStudentInfo(Object result) {
        dismissLoadingDialog();
        try {
            // A missing status or data key, or an empty data array, throws a JSONException. It is
            // only printed, so the user sees no message once the dialog has been dismissed.
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // optString gives an empty string when studentId is absent. handleExamPlans checks
                // for that case and fetches the value through requestDossier.
                studentId = jsonObject.optString("studentId");

                name.setText(jsonObject.optString("SjName"));
                sfzh.setText(jsonObject.optString("SfZh"));
                cylb.setText(jsonObject.optString("CyLb"));
                pxzh.setText(jsonObject.optString("PxZh"));
                lxdh.setText(jsonObject.optString("LxDh"));
                kskm.setText(jsonObject.optString("YyKm"));
                llkscs.setText(jsonObject.optString("LlKsCs"));
                sckscs.setText(jsonObject.optString("ScKsCs"));

                // PxLbDm is later sent as caseNo in requestExamPlans.
                caseNo = jsonObject.optString("PxLbDm");
                districtCode = jsonObject.optString("PxQhAy");
                statusIndex = jsonObject.optInt("ZtIdx");

                String kskm = jsonObject.optString("YyKm");
                //理论实操 comp  理论 th  实操 op
                if (kskm.equals("理论实操")){
                    examType = "comp";
                }else if (kskm.equals("理论")){
                    examType = "th";
                }else if (kskm.equals("实操")){
                    examType = "op";
                }

                // The plan request is only sent when the student query succeeds. Any other status
                // just shows a toast.
                requestExamPlans();
            } else {
                showErrorToast("您现在不需要预约考试!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取考试方案
    private void handleExamPlans(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                List<AppointmentBean> list = new ArrayList<>();
                JSONArray array = new JSONArray(json.optString("data"));
                // Builds one AppointmentBean for each returned plan, keeping the order of the
                // array.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    AppointmentBean d = new AppointmentBean();
                    d.setKsOrder(obj.optString("fieldName"));//考场名称
                    // Keeps the first 10 characters of examBegTime as the exam date. A value
                    // shorter than 10 characters throws StringIndexOutOfBoundsException, which the
                    // JSONException catch below does not handle.
                    d.setExtraNote(obj.optString("examBegTime").substring(0,10));//考试日期
                    d.setStartTime(obj.optString("examBegTime"));//开始时间
                    d.setEndTime(obj.optString("examEndTime"));//结束时间
                    d.setPlanNum(obj.optString("planNum"));//可预约人数
                    d.setYyCount(obj.optInt("reservationNum"));//已预约人数
                    d.setSubject(obj.optString("subject"));//考试科目
                    d.setPlanNo(obj.optString("planNo"));//考试方案ID
                    list.add(d);
                }
                examPlans = list;
                // An empty studentId starts the dossier lookup (requestType 3) while the list
                // below is still built. requestDossier reads the pxzh text that handleStudentInfo
                // set.
                if (studentId.equals("")){
                    requestDossier();
                }
                // The adapter gets the same list object as examPlans, so the index passed to
                // onItemClick maps straight to examPlans.get.
                appointmentAdapter = new AppointmentAdapter(this, examPlans,"2");
                appointmentList.setAdapter(appointmentAdapter);
                appointmentAdapter.setOnItemClickListener(new AppointmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        // Stored in a field because submitReservation and saveReservationRecord
                        // run later, in separate response callbacks, and read the plan from there.
                        selectedPlan =  examPlans.get(i);
                        TipsDialog dialog = new TipsDialog(DeclareKhwAppointmentActivity.this);
                        dialog.showTip("您确定要预约该场考试吗？", new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean isAdd) {
                                if (isAdd) {
                                    // Only a confirmed dialog starts the booking. Cancelling
                                    // leaves selectedPlan set but sends nothing.
                                    submitReservation();
                                }
                            }
                        });
                    }
                });
            } else {
                showErrorToast(json.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    //根据档案主键 获取预约考试所需学员信息
    private void handleDossierResult(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // Replaces the empty studentId with the value from the dossier's first row, then
                // goes on to request the reservation number. A status other than success shows no
                // message.
                studentId = jsonObject.optString("studentId");
                submitReservation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //根据学员id和方案编号生成预约流水号
    private void handleReservationNo(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                // data arrives as a JSON string, so it is parsed a second time before
                // reservation_no is read.
                JSONObject data = new JSONObject(json.optString("data"));
                reservationNo = data.optString("reservation_no");
                // reservationNo must be set before saveReservationRecord runs, because that method
                // sends it as KsYyBh.
                saveReservationRecord();
            } else {
                showErrorToast(json.optString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    //保存预约记录
    private void handleReserveResult(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                // The save call reports through a result array. Only the first row's sBackValue is
                // checked, and any text other than the success phrase is shown to the user as the
                // error.
                JSONArray array = new JSONArray(json.getString("result"));
                JSONObject jsonObject = array.getJSONObject(0);
                if (jsonObject.getString("sBackValue").equals("预约成功")){
                    TipsDialog dialog = new TipsDialog(DeclareKhwAppointmentActivity.this);
                    dialog.showAcknowledge("提示", "您已预约成功,请按预约时间参加考试并阅读考场须知",new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isAdd) {
                            // Acknowledging closes this screen and also finishes the activity held
                            // in DeclareAppointmentXzActivity.currentActivity.
                            DeclareKhwAppointmentActivity.this.finish();
                            DeclareAppointmentXzActivity.currentActivity.finish();

                        }
                    });
                }else {
                    showErrorToast(jsonObject.getString("sBackValue"));
                }
            } else {
                // Failures of this call carry their text under reason, not under msg as in the
                // other handlers. getString throws a JSONException when reason is absent.
                showErrorToast(json.getString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /** 数据请求 **/
    //根据档案主键 获取预约考试所需学员信息
    public void requestDossier() {
        // Routes the reply to handleDossierResult.
        requestType = 3;
        try {
            Map<String,String> map = new HashMap<>();
            //档案主键
            map.put("SfZh", userInfo.getAccount());
            // Read from the text view, so it holds the PxZh value that handleStudentInfo wrote
            // there.
            map.put("pxzh", pxzh.getText().toString());
            showLoadingDialog();
            getStringRequest(1,ApiUrls.buildUrl(this, "drvsq//aycypx/admin/getStudentDossier.do"),map);
        } catch (Exception e) {
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }
    //根据学员id和方案编号生成预约流水号
    public void submitReservation() {
        // Routes the reply to handleReservationNo. studentId and selectedPlan must already be set
        // before this is called.
        requestType = 4;
        try {
            Map<String,String> map = new HashMap<>();
            //学员ID
            map.put("studentId", studentId);
            //考试方案编号
            map.put("planNo", selectedPlan.getPlanNo());
            showLoadingDialog();
            getStringRequest(1,ApiUrls.buildUrl(this, "drvsq//aycypx/admin/reservationExamination.do"),map);
        } catch (Exception e) {
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }
    //获取考试方案
    public void requestExamPlans() {
        // Routes the reply to handleExamPlans. beginDate and endDate come from onCreate, and
        // caseNo and examType come from handleStudentInfo.
        requestType = 2;
        try {
            Map<String,String> map = new HashMap<>();
            //开始日期
            map.put("begnDate", beginDate);
            //结束日期
            map.put("endDate", endDate);
            //培训班类别代码
            map.put("caseNo", caseNo);
            //考试类型：comp、th 或 op
            map.put("type", examType);
            showLoadingDialog();
            getStringRequest(1,ApiUrls.buildUrl(this, "drvsq//aycypx/admin/getExaminationPlan.do"),map);

        } catch (Exception e) {
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }
    //保存预约记录
    public void saveReservationRecord() {
        // Routes the reply to handleReserveResult. Any exception while the body is built is only
        // printed, and in that case no request is sent.
        requestType = 5;
        JSONObject jo = new JSONObject();
        JSONObject p = new JSONObject();
        try{
            jo.put("SfZh",userInfo.getAccount());
            jo.put("JhBh",selectedPlan.getPlanNo());
            jo.put("JhSm",selectedPlan.getSubject());
            jo.put("KcMc",selectedPlan.getKsOrder());
            jo.put("KsRq",selectedPlan.getExtraNote());//考试日期
            // Sends the first 16 characters of the start and end times. A shorter value throws
            // StringIndexOutOfBoundsException, which the catch below takes, so nothing is
            // submitted.
            jo.put("StTime",selectedPlan.getStartTime().substring(0,16));
            jo.put("EdTime",selectedPlan.getEndTime().substring(0,16));
            jo.put("KsRs",selectedPlan.getPlanNum());//可预约人数
            jo.put("KsYyBh",reservationNo);
            // The body names the server-side procedure up_PxXy_KsYy_Yz and passes the booking
            // fields under params. All of it is JSON-encoded into the jo parameter.
            p.put("name","up_PxXy_KsYy_Yz");
            p.put("params",jo);
            String url = ApiUrls.submitUrl(this);
            Map<String,String> map = new HashMap<>();
            map.put("jo",p.toString());
            map.put("user",userInfo.getAccount());
            getStringRequest(1,url,map);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }




}
