/*
 * Displays one permit application for approval: an online ride-hailing vehicle and its owner
 * ("wyc"), a driver ("jsy") or an individual operating permit ("entity"), chosen by the "type"
 * intent extra. onInitViews shows the matching section and sends one detail query, and
 * onResultReceived routes the reply by requestType to a show method. That method fills the views,
 * records a key and chains requestFileList, whose reply builds the attachment list. The commit
 * button, after confirmation, posts the decision through submitApproval; on success the screen
 * closes and broadcasts a refresh action. All requests share the single requestType field, so it
 * must be set before each request and only one may be outstanding at a time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;
import app.ui.base.BaseActivity;
import app.bean.FileInfo;
import app.bean.InspectionRecord;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.DocumentOpener;
import app.office.FileOpener;
import app.office.SessionManager;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server replies are handled in onResultReceived. The DocumentOpener.DocumentCallback methods are
 * implemented with empty bodies, because attachments are opened through FileOpener.
 */
public class ApproveTaxiCarWcbActivity extends BaseActivity implements DocumentOpener.DocumentCallback {
    /***控件绑定***/
    //通用
    @BindView(R.id.back)
    LinearLayout back;//返回上个页面
    @BindView(R.id.comp_title)
    TextView titleName;//顶部标题
    //个人信息
    @BindView(R.id.wyc_line)
    LinearLayout wycLine;//网约车
    @BindView(R.id.jsy_line)
    LinearLayout jsyLine;//司机
    @BindView(R.id.entity_line)
    LinearLayout entityLine;//个人许可

    /**
     * Rows are supplied by an AttachmentAdapter that showFileList rebuilds each time the
     * attachment query returns.
     */
    @BindView(R.id.file_list)
    ListView fileListView;//附件列表

    //车辆信息
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.zzdw)
    TextView ssdw;//所属单位
    @BindView(R.id.cph)
    TextView cph;//车牌号
    @BindView(R.id.cpxh)
    TextView cpxh;//车辆型号
    @BindView(R.id.hzrs)
    TextView hzrs;//核载人数
    @BindView(R.id.clys)
    TextView clys;//车辆颜色
    @BindView(R.id.fdjh)
    TextView fdjh;//发动机号
    @BindView(R.id.cjh)
    TextView cjh;//车架号
    @BindView(R.id.djrq)
    TextView djrq;//登记日期

    //车主信息
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.czmc)
    TextView czmc;//车主名称
    @BindView(R.id.zjhm)
    TextView zjhm;//证件号码
    @BindView(R.id.zgzh)
    TextView zgzh;//车主资格证号
    @BindView(R.id.czdh)
    TextView czdh;//车主电话
    @BindView(R.id.hjdz)
    TextView hjdz;//户籍地址
    @BindView(R.id.xzdz)
    TextView xzdz;//现住地址

    //审批环节
    @BindView(R.id.sl_spr)
    TextView slSpr;//审批人
    @BindView(R.id.sl_spdate)
    TextView slSpdate;//审批日期
    @BindView(R.id.sl_spyj)
    TextView slSpyj;//审批意见
    @BindView(R.id.agress)
    RadioButton agree;//同意
    @BindView(R.id.unagress)
    RadioButton unagree;//不同意
    @BindView(R.id.select_cbyj)
    RadioGroup selectcbyj;//同意或不同意
    @BindView(R.id.cbyj)
    TextView cbyj;//承办意见

    //司机信息
    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;
    @BindView(R.id.jsy_ll_sjxx)
    LinearLayout jsy_llSjxx;
    @BindView(R.id.jsy_image)
    ImageView jsy_image;//头像
    @BindView(R.id.jsy_xm)
    TextView jsy_xm;//姓名
    @BindView(R.id.jsy_xb)
    TextView jsy_xb;//性别
    @BindView(R.id.jsy_zzmm)
    TextView jsy_zzmm;//政治面貌
    @BindView(R.id.jsy_whcd)
    TextView jsy_whcd;//文化程度
    @BindView(R.id.jsy_sfzh)
    TextView jsy_sfzh;//身份证号
    @BindView(R.id.jsy_lxdh)
    TextView jsy_lxdh;//联系电话
    @BindView(R.id.jsy_jszh)
    TextView jsy_jszh;//驾驶证号
    @BindView(R.id.jsy_jzrq)
    TextView jsy_jzrq;//驾龄
    @BindView(R.id.jsy_xybh)
    TextView jsy_xybh;//学员编号
    @BindView(R.id.jsy_gqzw)
    TextView jsy_gqzw;//曾任以何职
    @BindView(R.id.jsy_cylb)
    TextView jsy_cylb;//从业类别
    @BindView(R.id.jsy_xzdz)
    TextView jsy_xzdz;//现住地址

    //个人信息
    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;
    @BindView(R.id.entity_frxx)
    LinearLayout entity_frxx;
    @BindView(R.id.entity_yhmc)
    TextView entity_yhmc;//用户名称
    @BindView(R.id.entity_xkzh)
    TextView entity_xkzh;//许可证号
    @BindView(R.id.entity_jyqh)
    TextView entity_jyqh;//经营权号
    @BindView(R.id.entity_cph)
    TextView entity_cph;//车牌号
    @BindView(R.id.entity_zczj)
    TextView entity_zczj;//注册资金
    @BindView(R.id.entity_ldzj)
    TextView entity_ldzj;//流动资金
    @BindView(R.id.entity_zcdz)
    TextView entity_zcdz;//注册地址
    @BindView(R.id.entity_frmc)
    TextView entity_frmc;//法人名称
    @BindView(R.id.entity_sfzh)
    TextView entity_sfzh;//法人身份证
    @BindView(R.id.entity_jjxz)
    TextView entity_jjxz;//经济性质
    @BindView(R.id.entity_lxdh)
    TextView entity_lxdh;//联系电话
    @BindView(R.id.entity_jydz)
    TextView entity_jydz;//经营地址
    //经营许可证信息
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;
    @BindView(R.id.entity_jyxkxx)
    LinearLayout entity_jyxkxx;

    /*** 声明属性**/
    private List<FileInfo> fileList = new ArrayList<>();//附件列表
    private int mode = 1;
    /**
     * Must be "wyc", "jsy" or "entity". Any other value sends no detail query in onInitViews, an
     * empty filter in requestFileList and no procedure name in submitApproval.
     */
    private String type;//通过上个页面传进来的类型

    /**
     * Not passed in. showVehicleInfo copies the displayed frame number into it, and showEntityInfo
     * copies the displayed business-right number, just before requestFileList reads it.
     */
    private String recordNo;//附件文件编号
    /**
     * Read from the "Cph" extra for "wyc" and "entity". It is the query filter and the submit key
     * for those types.
     */
    private String carPlate;//车牌号
    /**
     * Read from the "PxZh" extra for "jsy". It filters the driver query and keys both the
     * attachment lookup and the submit call.
     */
    private String trainingNo;//学员编号

    /**
     * Holds "建议许可" or "驳回" once a radio button is clicked. submitApproval only sends it after
     * confirming that one of the two is checked.
     */
    private String approvalResult;//审批结果

    /**
     * onResultReceived reads this when the reply arrives, not when the request is sent. Issuing a
     * second request before the first returns would hand the first reply to the wrong parser.
     */
    private int requestType = -1;//1--车辆信息，2--司机信息，3 ,个人 5-提交,4附件

    /**
     * Attached to the radio group only for "jsy". It maps the label of the checked button onto
     * approvalResult; a label matching neither string leaves the previous value.
     */
    private void updateApprovalResult() {
        RadioButton rb = findViewById(selectcbyj.getCheckedRadioButtonId());
        if (rb.getText().toString().equalsIgnoreCase("建议许可")) {
            approvalResult = "建议许可";
        } else if (rb.getText().toString().equalsIgnoreCase("驳回")) {
            approvalResult = "驳回";
        }
    }

    /**
     * 查询个人许可信息
     **/
    private void requestEntityInfo() {
        // Routes the reply to showEntityInfo.
        requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<>();
            JSONObject requestParms = new JSONObject();

            // The filter object is stored as a string inside the outer object, and the whole outer
            // object travels as one "jo" form field, e.g.
            // {"filter":"{\"Cph\":\"<plate>\"}","fields":"*","view":"RFV_JyXkGt_SpJl"}.
            JSONObject jo = new JSONObject();
            jo.put("Cph", carPlate);
            requestParms.put("filter", jo.toString());
            requestParms.put("fields", "*");
            requestParms.put("view", "RFV_JyXkGt_SpJl");

            params.put("jo", requestParms.toString());
            // The show method that receives the reply dismisses this dialog.
            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
        }
    }

    /**
     * 查询记录相关的附件
     **/
    private void requestFileList() {
        // Routes the reply to parseFileList. Each show method calls this only after handling its
        // own reply, so overwriting requestType here is safe.
        requestType = 4;
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            // The local variable shadows the field. Each branch pairs a table name with its key:
            // "wyc" uses RFWyClxx with the frame number, "jsy" uses RFPxXy with trainingNo, and
            // "entity" uses RFQYDL_GT with the business-right number. Any other type leaves the
            // filter as "{}".
            String recordNo = null;
            Map<String, String> params = new HashMap<>();
            JSONObject requestParms = new JSONObject();

            JSONObject jo = new JSONObject();
            if (type.equals("wyc")) {
                jo.put("TblName", "RFWyClxx");
                recordNo = this.recordNo;
                jo.put("WjBh", recordNo);
            } else if (type.equals("jsy")) {
                jo.put("TblName", "RFPxXy");
                recordNo = trainingNo;
                jo.put("WjBh", recordNo);
            } else if (type.equals("entity")) {
                jo.put("TblName", "RFQYDL_GT");
                recordNo = this.recordNo;
                jo.put("WjBh", recordNo);
            }
            requestParms.put("filter", jo.toString());
            requestParms.put("fields", "*");
            requestParms.put("view", "RFGw_Fj");

            params.put("jo", requestParms.toString());
            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
        }
    }


    /**
     * 查询司机信息
     **/
    private void requestDriverInfo() {
        // Routes the reply to showDriverInfo.
        requestType = 2;
        // Unlike the other queries, this one uses an endpoint containing the user's account and
        // sends view, filter and fields as flat form fields rather than inside a "jo" object. It
        // depends on onCreate having set userInfo.
        String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";

        try {
            // 单引号转义，避免学员编号破坏过滤条件
            String filter = "PxZh ='" + String.valueOf(trainingNo).replace("'", "''") + "'";
            Map<String, String> params = new HashMap<>();

            params.put("view", "RFV_PxXy_XzXk");
            params.put("filter", filter + "QUERY_KEY_PLACEHOLDER");
            params.put("fields", "*");

            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);

        } catch (Exception e) {
        }
    }

    /**
     * 查询车辆信息
     **/
    private void requestVehicleInfo() {
        // Routes the reply to showVehicleInfo.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<>();
            JSONObject requestParms = new JSONObject();

            // Same wrapped "jo" layout as requestEntityInfo, but it queries the vehicle view by
            // plate.
            JSONObject jo = new JSONObject();
            jo.put("Cph", carPlate);

            requestParms.put("filter", jo.toString());
            requestParms.put("fields", "*");
            requestParms.put("view", "RFV_Wyc_XzXk");

            params.put("jo", requestParms.toString());
            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
        }
    }

    /**
     * The list is only replaced when the status is "success". Any other status leaves the previous
     * attachments on screen, and a malformed body is only printed.
     */
    private void parseFileList(String result) {
        dismissLoadingDialog();
        try {
            JSONObject root = new JSONObject(result);
            String status = root.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray data = root.optJSONArray("data");
                List<FileInfo> infoList = new ArrayList<>();
                // Each row's document number, category, file name, path and entry user are copied
                // into one FileInfo, in server order.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataJSONObject = data.getJSONObject(i);

                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setDocumentNumber(dataJSONObject.optString("WjBh"));
                    fileInfo.setDocumentType(dataJSONObject.optString("WjLb"));
                    fileInfo.setFileName(dataJSONObject.optString("FileName"));
                    fileInfo.setFilePath(dataJSONObject.optString("FilePath"));
                    fileInfo.setEnteredBy(dataJSONObject.optString("Lrr"));

                    infoList.add(fileInfo);
                }
                // The whole list is swapped rather than appended to, so a repeated query never
                // duplicates rows.
                fileList = infoList;
                showFileList();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理提交结果
     **/
    private void handleSubmitResult(String result) {
        // Only a "success" status leads to the acknowledgement dialog; otherwise the server's
        // "reason" is shown as an error toast.
        dismissLoadingDialog();
        try {
            JSONObject root = new JSONObject(result);
            String status = root.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // "result" holds a JSON array encoded as text. If it is empty, getJSONObject(0)
                // throws, the catch below handles it, and no dialog appears.
                JSONArray ja = new JSONArray(root.optString("result"));
                ja.getJSONObject(0).optString("sBackValue");

                TipsDialog tips = new TipsDialog(this);
                tips.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOk) {
                        // finish only schedules closing, so the broadcast below is still sent from
                        // this instance. Any receiver registered for
                        // ApproveTaxiCarActivity.refreshAction is notified only after the user
                        // acknowledges.
                        if (isOk) {
                            finish();
                            Intent intent = new Intent();
                            intent.setAction(ApproveTaxiCarActivity.refreshAction);

                            // 发送 一个无序广播
                            sendBroadcast(intent);
                        }
                    }
                });
            } else {
                showErrorToast(root.optString("reason"));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the individual-permit section and the approval section from the first data row, then
     * requests attachments.
     */
    private void showEntityInfo(String result) {
        dismissLoadingDialog();
        try {
            JSONObject root = new JSONObject(result);
            String status = root.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray data = root.optJSONArray("data");
                // Only the first row is used. An empty array throws JSONException, which skips the
                // attachment request.
                JSONObject driverData = data.getJSONObject(0);
                entity_yhmc.setText(driverData.optString("QyMc"));
                entity_xkzh.setText(driverData.optString("QyXkZh"));
                entity_jyqh.setText(driverData.optString("Jyq_Bh"));
                entity_cph.setText(driverData.optString("Cph"));
                entity_zczj.setText(driverData.optString("ZcZj"));
                entity_ldzj.setText(driverData.optString("LdZj"));
                entity_zcdz.setText(driverData.optString("QyZcDz"));
                entity_frmc.setText(driverData.optString("FrDb"));
                entity_sfzh.setText(driverData.optString("FrSfZh"));
                entity_jjxz.setText(driverData.optString("QyJjXz"));
                entity_lxdh.setText(driverData.optString("QyLxDh"));
                entity_jydz.setText(driverData.optString("QyJyDz"));
                // 审批信息
                slSpr.setText(driverData.optString("SlSprD"));
                slSpdate.setText(driverData.optString("SlSpRqD"));
                slSpyj.setText(driverData.optString("SlSpNrD"));
            } else {
                showShortToast(root.optString("reason"));
            }

            // This runs after the status check, so a failed query still requests attachments,
            // keyed by whatever text entity_jyqh already shows.
            recordNo = entity_jyqh.getText().toString();
            requestFileList();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 司机信息
     **/
    private void showDriverInfo(String result) {
        // Fills the driver section, photo and approval section from the first data row. As with
        // the other detail parsers, an empty array stops before the attachment request.
        dismissLoadingDialog();
        try {
            JSONObject root = new JSONObject(result);
            String status = root.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray data = root.optJSONArray("data");
                JSONObject driverData = data.getJSONObject(0);
                jsy_xm.setText(driverData.optString("SjName"));
                jsy_xb.setText(driverData.optString("Sex"));
                jsy_zzmm.setText(driverData.optString("ZzMm"));
                jsy_whcd.setText(driverData.optString("WhCd"));
                jsy_sfzh.setText(driverData.optString("SfZh"));
                jsy_lxdh.setText(driverData.optString("LxDh"));
                jsy_jszh.setText(driverData.optString("JsZh"));
                jsy_jzrq.setText(driverData.optString("JzRq"));
                jsy_xybh.setText(driverData.optString("PxZh"));
                jsy_gqzw.setText(driverData.optString("GqZy"));
                jsy_cylb.setText(driverData.optString("PxLb"));
                jsy_xzdz.setText(driverData.optString("SjZz"));

                // The photo arrives as base64 text in "pic" and is decoded into a Bitmap for the
                // image view.
                String imageBase64 = driverData.optString("pic");
                Bitmap bitmap = BitmapUtil.decodeBase64(imageBase64);
                jsy_image.setImageBitmap(bitmap);

                // 审批信息
                slSpr.setText(driverData.optString("SlSprD"));
                slSpdate.setText(driverData.optString("SlSpRqD"));
                slSpyj.setText(driverData.optString("SlSpNrD"));
            } else {
                showShortToast(root.optString("reason"));
            }

            // Attachments are keyed by trainingNo, which comes from the intent, so this request
            // does not depend on the reply's contents or status.
            requestFileList();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 车辆信息
     **/
    private void showVehicleInfo(String result) {
        // Fills both the vehicle and owner sections from the same first data row, because the
        // vehicle view returns owner columns as well.
        dismissLoadingDialog();
        try {
            JSONObject root = new JSONObject(result);
            String status = root.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray data = root.optJSONArray("data");
                JSONObject driverData = data.getJSONObject(0);
                InspectionRecord irecord = new InspectionRecord();
                irecord.setName(driverData.optString("Lsh"));
                irecord.setPlate(driverData.optString("Cjh"));
                ssdw.setText(driverData.optString("QyMc"));
                cph.setText(driverData.optString("Cph"));
                cpxh.setText(driverData.optString("Cx"));
                hzrs.setText(driverData.optString("Zw"));
                clys.setText(driverData.optString("Ys"));
                fdjh.setText(driverData.optString("FdJh"));
                cjh.setText(driverData.optString("Cjh"));
                djrq.setText(driverData.optString("ClDjRq"));

                czmc.setText(driverData.optString("CzName"));
                zjhm.setText(driverData.optString("CzSfZh"));
                zgzh.setText(driverData.optString("CzZgZh"));
                czdh.setText(driverData.optString("CzDh"));
                hjdz.setText(driverData.optString("CzHj"));
                xzdz.setText(driverData.optString("CzAddr"));
                // 审批信息
                slSpr.setText(driverData.optString("SlSpr"));
                slSpdate.setText(driverData.optString("SlSpRq"));
                slSpyj.setText(driverData.optString("SlSpNr"));
            } else {
                showShortToast(root.optString("reason"));
            }
            // The frame number displayed in cjh becomes the attachment key; after a failed query
            // it is whatever text cjh already holds.
            recordNo = cjh.getText().toString();
            requestFileList();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds a new adapter over the current fileList on each call. The height helper runs after
     * setAdapter so that it measures the new rows.
     */
    private void showFileList() {
        BaseAdapter adapter = new AttachmentAdapter(this, fileList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();

        //附件列表显示后，设定Item的Click事件
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads fileList at click time. parseFileList assigns the same list the adapter
                // was built on, so the position matches the tapped row.
                String filePath = fileList.get(position).getFilePath();
                FileOpener.openFile(activityContext, filePath);
            }
        });
    }

    /**
     * Sends the decision to a server procedure chosen by type, with the results routed to
     * handleSubmitResult.
     */
    private void submitApproval() {
        requestType = 5;

        // Refuses to send unless one of the two radio buttons is checked.
        if (agree.isChecked() == false && unagree.isChecked() == false) {
            showShortToast("请选择审批意见");
            return;
        }

        // Unlike the query filters, the parameters are nested as a JSON object, e.g.
        // {"name":"up_Drv_XkCbSp","params":{"PxZh":"<no>","SpJg":"驳回",...}}, and the whole object
        // goes out as the "jo" field.
        JSONObject requestParms = new JSONObject();
        JSONObject jo = new JSONObject();
        try {
            // "wyc" and "entity" identify the record by plate; "jsy" uses the training number.
            // Each type maps to its own procedure name.
            if (type.equals("wyc")) {
                jo.put("Cph", carPlate);
                jo.put("SpJg", approvalResult);
                jo.put("SpNr", cbyj.getText());
                jo.put("Lrr", userInfo.getUserName());
                // sBackValue and sRet are sent empty; the reply's result rows carry an sBackValue
                // back.
                jo.put("sBackValue", "");
                jo.put("sRet", "");

                requestParms.put("name", "up_WyCl_XkCbSp");
            } else if (type.equals("jsy")) {

                jo.put("PxZh", trainingNo);

                jo.put("SpJg", approvalResult);
                jo.put("SpNr", cbyj.getText());
                jo.put("Lrr", userInfo.getUserName());
                jo.put("sBackValue", "");
                jo.put("sRet", "");

                requestParms.put("name", "up_Drv_XkCbSp");
            } else if (type.equals("entity")) {
                jo.put("Cph", carPlate);
                jo.put("SpJg", approvalResult);
                jo.put("SpNr", cbyj.getText());
                jo.put("Lrr", userInfo.getUserName());
                jo.put("sBackValue", "");
                jo.put("sRet", "");

                requestParms.put("name", "up_JyXkGt_XkCbSp");
            }
            requestParms.put("params", jo);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();

            params.put("jo", requestParms.toString());
            getStringRequest(Request.Method.POST, url, params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * One handler covers back, the section toggles, both decision buttons and commit. Each
     * checkbox shows its section when checked and hides it otherwise.
     */
    @OnClick({R.id.back, R.id.cb_clxx, R.id.cb_czxx, R.id.agress, R.id.unagress, R.id.commit_button, R.id.jsy_cb_sjxx,
            R.id.entity_cb_frxx, R.id.entity_cb_jyxkxx})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.cb_clxx:
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_czxx:
                if (cbCzxx.isChecked()) {
                    llCzxx.setVisibility(View.VISIBLE);
                } else {
                    llCzxx.setVisibility(View.GONE);
                }
                break;
            // Submission only starts after the user confirms in the dialog.
            case R.id.commit_button://提交
                // 确认请求提交
                TipsDialog tips = new TipsDialog(this);
                tips.showTip("确定要提交审批吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk) {
                            submitApproval();
                        }
                    }
                });

                break;

            // Choosing a decision fills the opinion text with a default sentence and sets
            // approvalResult, so both are ready before submit reads them.
            case R.id.agress:
                cbyj.setText("建议许可。");
                approvalResult = "建议许可";
                break;

            // Rejection writes a refusal sentence and maps to the "驳回" result.
            case R.id.unagress:
                cbyj.setText("经审核，不予许可。");
                approvalResult = "驳回";
                break;
            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked()) {
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
            case R.id.entity_cb_frxx:
                if (entity_cbfrxx.isChecked()) {
                    entity_frxx.setVisibility(View.VISIBLE);
                } else {
                    entity_frxx.setVisibility(View.GONE);
                }
                break;
            case R.id.entity_cb_jyxkxx:
                if (entity_cbjyxkxx.isChecked()) {
                    entity_jyxkxx.setVisibility(View.VISIBLE);
                } else {
                    entity_jyxkxx.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Dispatches on the last requestType that was set. The initial value of -1 matches no branch,
     * so a reply that arrives before any request is ignored.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            showVehicleInfo(result.toString());
        } else if (requestType == 2) {
            showDriverInfo(result.toString());
        } else if (requestType == 3) {
            showEntityInfo(result.toString());
        } else if (requestType == 4) {
            parseFileList(result.toString());
        } else if (requestType == 5) {
            handleSubmitResult(result.toString());
        }
    }

    /**
     * Intentionally empty, as is onDocumentSaved; nothing here is opened through DocumentOpener.
     */
    @Override
    public void onDocumentClosed() {
    }

    /**
     * Views are bound and userInfo is loaded here, because requestDriverInfo and submitApproval
     * both read userInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_wcb_detail);
        ButterKnife.bind(this);
        activityContext = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);

    }

    @Override
    public void onDocumentSaved(String filePath) {
    }

    /**
     * Each branch shows exactly one section, hides the other two and sends that type's detail
     * query. Only "jsy" also installs a RadioGroup listener; the other types rely on the click
     * handler alone to set approvalResult.
     */
    @Override
    public void onInitViews() {
        type = getIntent().getStringExtra("type");
        if (type.equals("wyc")) {

            titleName.setText("网约车承办审批");
            type = getIntent().getStringExtra("type");
            carPlate = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);

            fileListView.setFocusable(false);
            requestVehicleInfo(); // 查询车辆信息
        } else if (type.equals("jsy")) {
            titleName.setText("驾驶员承办审批");

            type = getIntent().getStringExtra("type");
            trainingNo = getIntent().getStringExtra("PxZh");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            requestDriverInfo();//带入司机信息

            //“建议许可” “驳回”
            selectcbyj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    updateApprovalResult();
                }
            });

        } else if (type.equals("entity")) {

            titleName.setText("个人许可承办审批");
            type = getIntent().getStringExtra("type");
            carPlate = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);

            fileListView.setFocusable(false);
            requestEntityInfo();//带入个人许可信息
        }

    }
}
