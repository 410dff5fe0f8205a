/*
 * Shows one driver approval record. It fetches the record that matches a training certificate
 * number, fills the personal and review fields, and then fetches and lists the record's
 * attachments. The two requests run one after the other, and the shared requestType field tells
 * onResultReceived which parser gets each reply. loadDetail sets requestType before its request;
 * parseDetail then calls loadFileList, which resets it before the second request. Tapping an
 * attachment opens its file path, and a checkbox shows or hides a collapsible section.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;

import app.ui.base.BaseActivity;
import app.bean.FileInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.DocumentOpener;
import app.office.FileOpener;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveRoadDriverDetailActivity extends BaseActivity
    implements DocumentOpener.DocumentCallback {
  @BindView(R.id.tv_title)
  TextView titleName;
  @BindView(R.id.khy_jsy_tv_sjxm)
  TextView khy_jsy_xm;
  @BindView(R.id.khy_jsy_tv_sjxb)
  TextView khy_jsy_xb;
  @BindView(R.id.khy_jsy_tv_zzmm)
  TextView khy_jsy_zzmm;
  @BindView(R.id.khy_jsy_tv_whcd)
  TextView khy_jsy_whcd;
  @BindView(R.id.khy_jsy_tv_sfzh)
  TextView khy_jsy_sfzh;
  @BindView(R.id.khy_jsy_tv_lxdh)
  TextView khy_jsy_lxdh;
  @BindView(R.id.khy_jsy_tv_jszh)
  TextView khy_jsy_jszh;
  @BindView(R.id.khy_jsy_tv_jzrq)
  TextView khy_jsy_jzrq;
  @BindView(R.id.khy_jsy_tv_pxdw)
  TextView khy_jsy_pxdw;
  @BindView(R.id.khy_jsy_tv_xybh)
  TextView khy_jsy_xybh;
  @BindView(R.id.khy_jsy_tv_gqzw)
  TextView khy_jsy_gqzw;
  @BindView(R.id.khy_jsy_tv_sqlx)
  TextView khy_jsy_sqlx;
  @BindView(R.id.khy_jsy_tv_cydl)
  TextView khy_jsy_cydl;
  @BindView(R.id.khy_jsy_tv_cylb)
  TextView khy_jsy_cylb;
  @BindView(R.id.khy_jsy_tv_xzdz)
  TextView khy_jsy_xzdz;
  @BindView(R.id.khy_jsy_iv_image)
  ImageView khy_jsy_image;
  @BindView(R.id.khy_jsy_sjxx)
  CheckBox khy_jsy_Sjxx;

  @BindView(R.id.khy_jsy_ll_sjxx)
  LinearLayout khy_jsy_llSjxx;

  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.KhyLine)
  LinearLayout KhyLine;
  @BindView(R.id.YsyjLine)
  LinearLayout YsyjLine;

  @BindView(R.id.tv_ysr)
  TextView ysr;

  @BindView(R.id.tv_ysrq)
  TextView ysrq;

  @BindView(R.id.tv_ysyj)
  TextView ysyj;

  @BindView(R.id.tv_csr)
  TextView csr;

  @BindView(R.id.tv_csrq)
  TextView csrq;

  @BindView(R.id.tv_csyj)
  TextView csyj;

  @BindView(R.id.sl_spr)
  TextView slSpr;

  @BindView(R.id.sl_spdate)
  TextView slSpdate;

  @BindView(R.id.sl_spyj)
  TextView slSpyj;

  @BindView(R.id.cb_spr)
  TextView cbSpr;

  @BindView(R.id.cb_spdate)
  TextView cbSpdate;

  @BindView(R.id.cb_spyj)
  TextView cbSpyj;

  @BindView(R.id.bj_spr)
  TextView bjSpr;

  @BindView(R.id.bj_spdate)
  TextView bjSpdate;

  @BindView(R.id.bj_spyj)
  TextView bjSpyj;

  @BindView(R.id.file_listView)
  ListView fileListView;

  private List<FileInfo> fileList = new ArrayList<>();

  /**
   * Starts as the PxZh extra and is overwritten by the value the detail reply returns;
   * loadFileList then uses it as its XkWh filter.
   */
  private String pxZh; // 培训证号
  private String pageType; // 审批类型
  private final int RET_LOAD_DETAIL = 1;
  private final int RET_FILE_LIST = 2;

  /**
   * Is -1 until the first request, then holds whichever of RET_LOAD_DETAIL or RET_FILE_LIST was
   * sent last, so only the latest request's reply is routed correctly.
   */
  private int requestType = -1;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_road_ysp_detail);
    ButterKnife.bind(this);
    activityContext = this;
    userInfo = SessionManager.getInstance().getUserInfo(this);
  }

  @Override
  protected void onBundleReceived(Bundle bundle) {}

  @Override
  public void onInitViews() {
    pageType = getIntent().getStringExtra("type");
    // The title changes only for the khyjsy and wxpjsy types; any other type keeps the layout's
    // title.
    if (pageType.equals("khyjsy") || pageType.equals("wxpjsy")) titleName.setText("驾驶员审批详情");
    pxZh = getIntent().getStringExtra("PxZh");
    KhyLine.setVisibility(View.VISIBLE);
    fileListView.setFocusable(false);
    loadDetail();
  }

  /** 获取数据详情 */
  private void loadDetail() {
    requestType = RET_LOAD_DETAIL;
    // The URL is the base from ApiUrls plus the account and a fixed path: for account u1 it ends
    // in "u1/getRemoteData.do".
    String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
    try {
      // For pxZh A123 this gives PxZh ='A123', and a fixed suffix is appended to it when it is
      // stored in params.
      String filter = "PxZh ='" + pxZh + "'";
      Map<String, String> params = new HashMap<>();
      params.put("view", "RFV_PxXyYz_XzXk");
      params.put("filter", filter + "D87BC232D35C71768A15876");
      params.put("fields", "*");

      showLoadingDialog();
      getStringRequest(1, url, params);
    } catch (Exception e) {
    }
  }

  /** 解析详情数据 */
  private void parseDetail(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      // Only the first row of data is used, and optString yields an empty string for a missing
      // key, so absent fields show blank.
      if ("success".equalsIgnoreCase(obj.optString("status"))) {
        JSONArray infoArray = obj.optJSONArray("data");
        JSONObject obj1 = infoArray.getJSONObject(0);
        khy_jsy_xm.setText(obj1.optString("SjName"));
        khy_jsy_xb.setText(obj1.optString("Sex"));
        khy_jsy_zzmm.setText(obj1.optString("ZzMm"));
        khy_jsy_whcd.setText(obj1.optString("WhCd"));
        khy_jsy_sfzh.setText(obj1.optString("SfZh"));
        khy_jsy_lxdh.setText(obj1.optString("LxDh"));
        khy_jsy_jszh.setText(obj1.optString("JsZh"));
        khy_jsy_jzrq.setText(obj1.optString("JzRq"));
        khy_jsy_pxdw.setText(obj1.optString("PxDw"));
        khy_jsy_xybh.setText(obj1.optString("PxZh"));
        khy_jsy_gqzw.setText(obj1.optString("GqZy"));
        khy_jsy_sqlx.setText(obj1.optString("SqLx"));
        khy_jsy_cydl.setText(obj1.optString("PxLb"));
        khy_jsy_cylb.setText(obj1.optString("CyLb"));
        khy_jsy_xzdz.setText(obj1.optString("SjZz"));
        // The photo is decoded from base64 only when pic is non-empty; otherwise the image view
        // keeps its layout content.
        if (!obj1.optString("pic").equals("")) {
          Bitmap bitmap = BitmapUtil.decodeBase64(obj1.optString("pic"));
          khy_jsy_image.setImageBitmap(bitmap);
        }
        csr.setText(obj1.optString("ZlCsr"));
        csrq.setText(obj1.optString("ZlCsRq"));
        csyj.setText(obj1.optString("ZlCsYj"));
        slSpr.setText(obj1.optString("SlSpr"));
        slSpdate.setText(obj1.optString("SlSpRq"));
        slSpyj.setText(obj1.optString("SlSpNr"));

        cbSpr.setText(obj1.optString("CbSpr"));
        cbSpdate.setText(obj1.optString("CbSpRq"));
        cbSpyj.setText(obj1.optString("CbSpNr"));

        bjSpr.setText(obj1.optString("BjSpr"));
        bjSpdate.setText(obj1.optString("BjSpRq"));
        bjSpyj.setText(obj1.optString("BjSpNr"));

        // Replaces the intent value so that the attachment query uses the number as it is stored
        // on the server.
        pxZh = obj1.optString("PxZh");

      } else
        showErrorToast(obj.optString("reason"));

      // Runs for both a success and a failure status, so attachments are still requested after an
      // error toast; a JSONException skips both this call and the dismiss.
      loadFileList();
      dismissLoadingDialog();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.back, R.id.khy_jsy_sjxx})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.khy_jsy_sjxx:
        // A CheckBox toggles its checked state before the click listener runs, so isChecked here
        // is the new state: checked shows the section, and unchecked removes it from the layout.
        if (khy_jsy_Sjxx.isChecked()) {
          khy_jsy_llSjxx.setVisibility(View.VISIBLE);
        } else {
          khy_jsy_llSjxx.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Override
  protected void onError2(String errorMsg) {}

  @Override
  protected void onResultReceived(Object result) {
    // Routing depends on requestType still holding the type of the request that this reply
    // answers.
    if (requestType == RET_LOAD_DETAIL) {
      parseDetail(result.toString());
    } else if (requestType == RET_FILE_LIST) parseFileList(result.toString());
  }

  /**
   * Both callbacks are required by DocumentOpener.DocumentCallback; saving or closing a document
   * has no effect on this screen.
   */
  @Override
  public void onDocumentSaved(String path) {}

  @Override
  public void onDocumentClosed() {}

  /** 获取附件列表 */
  private void loadFileList() {
    requestType = RET_FILE_LIST;
    String url = ApiUrls.cpxQueryUrl(this);
    try {
      Map<String, String> params = new HashMap<>();
      // The filter is itself serialized to a string inside jo. For example, jo holds filter
      // {"TblName":"RFPxXy_Yz","XkWh":"A123"}, fields *, and view RFGw_Fj, and the whole of jo
      // goes out as one parameter named jo.
      JSONObject jo = new JSONObject();
      JSONObject filter = new JSONObject();
      filter.put("TblName", "RFPxXy_Yz");
      filter.put("XkWh", pxZh);
      jo.put("filter", filter.toString());
      jo.put("fields", "*");
      jo.put("view", "RFGw_Fj");
      params.put("jo", jo.toString());

      showLoadingDialog();
      getStringRequest(1, url, params);
    } catch (Exception e) {
    }
  }

  private void parseFileList(String json) {
    // The dialog is dismissed before parsing, so it closes even when the status is not success or
    // the JSON fails.
    dismissLoadingDialog();
    try {
      JSONObject obj = new JSONObject(json);
      // On any other status, the current list and adapter are left as they are, with no toast.
      if ("success".equalsIgnoreCase(obj.optString("status"))) {
        JSONArray dataArray = obj.optJSONArray("data");
        List<FileInfo> newInfos = new ArrayList<>();
        for (int j = 0; j < dataArray.length(); j++) {
          JSONObject obj1 = dataArray.getJSONObject(j);
          FileInfo fileInfo = new FileInfo();
          fileInfo.setSerialNumber(obj1.optInt("Lsh")); // 文件流水号
          fileInfo.setDocumentNumber(obj1.optString("WjBh")); // 文件编号
          fileInfo.setDocumentType(obj1.optString("WjLb")); // 文件类别
          fileInfo.setFileName(obj1.optString("FileName")); // 文件名
          fileInfo.setFilePath(obj1.optString("FilePath")); // 文件路径
          fileInfo.setEnteredBy(obj1.optString("Lrr")); // 录入人
          newInfos.add(fileInfo);
        }
        // The list is replaced whole rather than appended to, so a repeated load shows no
        // duplicates.
        fileList = newInfos;
        showFileList();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /** 显示附件列表 */
  private void showFileList() {
    // A fresh adapter is made over the new list each time. The height helper runs after setAdapter
    // because it measures the adapter's rows.
    BaseAdapter adapter = new AttachmentAdapter(this, fileList);
    fileListView.setAdapter(adapter);
    setListViewHeightBasedOnChildren(fileListView);
    adapter.notifyDataSetChanged();

    fileListView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads fileList at click time; it is the same list given to the adapter, so positions
            // line up.
            String url = fileList.get(position).getFilePath();
            FileOpener.openFile(activityContext, url);
          }
        });
  }
}
