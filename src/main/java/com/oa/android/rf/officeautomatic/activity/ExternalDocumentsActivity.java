/*
 * Lists received documents from a remote search and opens a tapped entry in
 * ReceiveQueryResultActivity. onCreate starts a search with empty text. The query button searches
 * with the box's text, and emptying the box searches with empty text again. Each String result
 * goes to showResults. On status "success" it builds DetailInfo records and installs a new
 * adapter; otherwise it shows the empty frame. Click and text listeners are attached in onInitData
 * and onInitViews, which this class does not call itself.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.bean.DetailInfo;
import app.ui.styleable.init.AppInitializer;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExternalDocumentsActivity extends BaseActivity {
  @BindView(R.id.back)
  LinearLayout back;
  @BindView(R.id.query)
  TextView query;
  @BindView(R.id.et_user_name)
  EditText et_user_name;
  @BindView(R.id.listview)
  ListView mListView;
  @BindView(R.id.tv_title)
  TextView titleName;
  @BindView(R.id.fl_empty)
  FrameLayout flEmpty;
  @BindView(R.id.ll_phone)
  LinearLayout llPhone;

  String queryContent = "";

  private List<DetailInfo> documents = new ArrayList<DetailInfo>();
  /**
   * Reused while parsing. After a parse it refers to the last record of the result.
   */
  DetailInfo currentDocument;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_external_documents);
    ButterKnife.bind(this);
    context=this;
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    userInfo = SessionManager.getInstance().getUserInfo(this);
    // Extras are optional, so queryContent keeps "" when the activity was started without them.
    if (bundle != null) {
      queryContent = bundle.getString("queryContent");
    }
    titleName.setText("来文查询列表");

    queryDocuments("");
    AppInitializer.getInstance().init(this.getApplicationContext());
  }

  @Override
  protected void onBundleReceived(Bundle bundle) {

  }

  @Override
  public void initHandler() {

  }

  @Override
  public void onInitData() {
    // One handler type serves both views and tells them apart by identity.
    back.setOnClickListener(new ClickHandler());
    query.setOnClickListener(new ClickHandler());
  }

  @Override
  public void onInitViews() {
    et_user_name.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 搜索框清空时重新加载全部列表
        String ss = et_user_name.getText().toString();
        // Typing non-empty text sends nothing; a search with text only starts from the query
        // button.
        if (ss != null && !ss.equals("")) {
          return;
        }
        queryDocuments(et_user_name.getText().toString());
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void onInitListeners() {

  }

  @Override
  protected void onError2(String errorInfo) {

  }

  @Override
  protected void onResultReceived(Object data) {
    if (data instanceof String) {
      showResults(data.toString());
    }
  }

  private void showResults(String response) {
    dismissLoadingDialog();
    try {
      JSONObject jo = new JSONObject(response);
      // Matched case-insensitively. Any other status, including a missing data list, takes the
      // empty-frame branch.
      boolean hasData = "success".equalsIgnoreCase(jo.getString("status"));
      if (hasData) {
        llPhone.setVisibility(View.VISIBLE);
        flEmpty.setVisibility(View.GONE);
        // The data value is read as a string and parsed again as a JSON array.
        JSONArray data = new JSONArray(jo.getString("data"));

        List<DetailInfo> temp = new ArrayList<DetailInfo>();
        for (int i = 0; i < data.length(); i++) {
          JSONObject item = data.getJSONObject(i);
          currentDocument = new DetailInfo();
          // Every key read in this loop, except LdQmpic, must be present. A missing key throws
          // JSONException and ends the parse. The list panel has already been made visible, but
          // the previous adapter stays in place.
          currentDocument.setSerialNumber(item.getInt("Lsh"));
          currentDocument.setDocumentNumber(item.getString("WjBh"));
          currentDocument.setOldDocumentNumber(item.getString("WjBhOld"));
          currentDocument.setSubject(item.getString("Zt"));
          currentDocument.setSendingUnit(item.getString("LwDw"));
          currentDocument.setSendingUnitType(item.getString("LwDwLb"));
          currentDocument.setReceivedDate(item.getString("SwRq"));
          currentDocument.setUrgencyLevel(item.getString("WjJjCd"));
          currentDocument.setConfidentialityLevel(item.getString("WjBmJb"));
          currentDocument.setDocumentSource(item.getString("WjLy"));
          currentDocument.setDocumentTitle(item.getString("WjBt"));

          currentDocument.setInternalOpinion(item.getString("NbYj"));
          currentDocument.setInternalDate(item.getString("NbRq"));
          currentDocument.setInternalHandler(item.getString("Nbr"));
          currentDocument.setLeaderComment(item.getString("LdPyYj"));
          currentDocument.setLeaderHandler(item.getString("LdPyR"));
          currentDocument.setLeaderCommentDate(item.getString("LdPyRq"));
          currentDocument.setDeputyLeaderComment(item.getString("FgLdPyYj"));
          currentDocument.setDeputyLeaderCommentDate(item.getString("FgLdPyRq"));
          currentDocument.setProcessor(item.getString("KsBlr"));
          currentDocument.setProcessorOpinion(item.getString("KsBlYj"));
          currentDocument.setProcessingTerm(item.getString("KyBlQk"));
          currentDocument.setProcessingPerson(item.getString("KyBlr"));
          currentDocument.setProcessingDate(item.getString("KyBlRq"));
          currentDocument.setReplyDate(item.getString("BjRq"));
          currentDocument.setEnteredBy(item.getString("Lrr"));
          currentDocument.setEnteredDate(item.getString("LrRq"));
          currentDocument.setRemark(item.getString("Bz"));
          currentDocument.setTransmitDepartment(item.getString("LwJbKs"));
          currentDocument.setTransmitter(item.getString("LwJbr"));
          currentDocument.setHandlingDeadline(item.getString("BlJzRq"));

          currentDocument.setDeputyLeader1(item.getString("FgLdPyr"));
          currentDocument.setDeputyLeaderOpinion1(item.getString("FgLdPyYj"));

          // The record is added before its picture is set. Because the list holds the same object,
          // the picture still ends up in the listed entry.
          temp.add(currentDocument);
          // LdQmpic is optional. When present, it is passed through BitmapUtil.decodeBase64 and
          // stored as the leader signature picture.
          if (item.has("LdQmpic")) {
            currentDocument.setLeaderSignPic(BitmapUtil.decodeBase64(item.get("LdQmpic")
                .toString()));
          }
        }
        documents = temp;
        dismissLoadingDialog();
        // A fresh adapter over the new list replaces the old one on every successful result.
        mListView.setAdapter(new DocumentAdapter(this, documents));
      } else {
        dismissLoadingDialog();
        flEmpty.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.GONE);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  class ClickHandler implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      // Not an else chain, so each click is checked against both views.
      if (v == back) {
        finish();
      }
      if (v == query) {
        queryDocuments(et_user_name.getText().toString());
      }
    }
  }

  /**
   * Builds a filter that matches ZhCxNr with the title inside a like pattern and sends it with the
   * ZHCX_RFSWDJ view and the user's name. String.valueOf turns a null title into the text "null".
   */
  public void queryDocuments(String title) {
    StringBuilder url = new StringBuilder(ApiUrls.remoteDataUrl(this));

    try {
      StringBuilder sb = new StringBuilder("ZhCxNr like '%");
      // 单引号转义，防止拼接进查询条件
      sb.append(String.valueOf(title).replace("'", "''")).append("%'D87BC232D35C71768A15876");
      Map<String, String> params = new HashMap<String, String>();
      params.put("view", "ZHCX_" + "RFSWDJ");
      params.put("filter", sb.toString());
      params.put("user", userInfo.getUserName());

      showLoadingDialog();
      getStringRequest(1, url.toString(), params);
    } catch (Exception e1) {
      onError2("系统异常:" + e1.getLocalizedMessage());
    }
  }

  public class DocumentAdapter extends BaseAdapter {
    private List<DetailInfo> documents;
    private LayoutInflater inflater;

    public DocumentAdapter(Context context, List objects) {
      documents = objects;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return documents.size();
    }

    @Override
    public Object getItem(int i) {
      return documents.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      ItemViewHolder holder = null;
      if (view == null) {
        holder = new ItemViewHolder();
        view = inflater.inflate(R.layout.item_title, null);
        holder.titleView = (TextView) view.findViewById(R.id.WjBt);
        // The listener is set on the whole list again each time a new row is inflated, each time
        // replacing the previous one. It passes the DetailInfo at the tapped position as the
        // "data" extra. That overload of putExtra requires DetailInfo to be Serializable or
        // Parcelable.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ExternalDocumentsActivity.this, ReceiveQueryResultActivity.class);
            intent.putExtra("data", (DetailInfo) getItem(position));
            startActivity(intent);
          }
        });
        holder.numberView = (TextView) view.findViewById(R.id.WjBh);
        holder.dateView = (TextView) view.findViewById(R.id.LrRq);
        view.setTag(holder);
      } else {
        holder = (ItemViewHolder) view.getTag();
      }

      DetailInfo document = documents.get(i);
      holder.titleView.setText(document.getDocumentTitle());
      // Unlike the undertaking screen's adapter, the second text view here shows the subject.
      holder.numberView.setText(document.getSubject());
      holder.dateView.setText(document.getReceivedDate() + "至" + document.getHandlingDeadline());
      return view;
    }
  }

  /**
   * Holds the three TextViews cached in each row's tag by DocumentAdapter.
   */
  public class ItemViewHolder {
    public TextView titleView;
    public TextView numberView;
    public TextView dateView;
  }
}
