/*
 * Shows the approval details of one record in one of three layouts, chosen by the intent extra
 * "type": "wyc", "jsy" or "entity". initView shows the matching section and sends a query for the
 * main record. Each query first sets searchType, and _onResponse uses that single field to route
 * the reply to its parser. The wyc and entity parsers fill the views, read a key back out of a
 * view and start the attachment query. The jsy parser starts the attachment query with the PxZh
 * from the intent. parseFile then builds the attachment list, and a click on a row opens the file
 * in the app or in a browser.
 */
package com.oa.android.rf.officeautomatic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.ShowFileAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.bean.TaxiListBean;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.util.WpsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网约车、从业人员信息、从业人员信息（个人许可办理）审批详情
 */
public class ApproveTaxiCarDetailActivity extends BaseActivity implements WpsUtil.WpsInterface{
	/**
	 * Holds the attachment rows; its adapter and item-click handler are set again on every
	 * successful parseFile.
	 */
	@BindView(R.id.file_listView)
	ListView    fileListView;
	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.tv_title)
	TextView titleName;

	/**
	 * These collapsible sections are shown or hidden by cbClxx and cbCzxx in OnClick.
	 */
	@BindView(R.id.ll_clxx)
	LinearLayout llClxx;
	@BindView(R.id.ll_czxx)
	LinearLayout llCzxx;
	@BindView(R.id.tv_clhm)
	TextView cph;
	@BindView(R.id.tv_cpxh)
	 TextView cpxh;
	@BindView(R.id.tv_hzrs)
	 TextView hzrs;
	@BindView(R.id.tv_clys)
	 TextView clys;
	@BindView(R.id.tv_fdjh)
	 TextView fdjh;
	@BindView(R.id.tv_cjh)
	 TextView cjh;
	@BindView(R.id.tv_djrq)
	 TextView djrq;
	@BindView(R.id.tv_czmc)
	 TextView czmc;
	@BindView(R.id.tv_czsfzh)
	 TextView zjhm;
	@BindView(R.id.tv_zgzh)
	 TextView zgzh;
	@BindView(R.id.tv_czdh)
	 TextView czdh;
	@BindView(R.id.tv_hjdz)
	 TextView hjdz;
	@BindView(R.id.tv_xzdz)
	 TextView xzdz;
	/**
	 * The sl, cb and bj approval views are shared by all three forms. The wyc parser fills them
	 * from keys such as SlSpr, and the other two parsers use the same keys with a D suffix, such
	 * as SlSprD.
	 */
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
	@BindView(R.id.cb_clxx)
	CheckBox cbClxx;
	@BindView(R.id.cb_czxx)
	CheckBox cbCzxx;
	@BindView(R.id.tv_ssdw)
	TextView ssdw;
	/**
	 * Each branch of initView makes one of wycLine, jsyLine and entityLine visible and hides the
	 * other two.
	 */
	@BindView(R.id.wycLine)
	LinearLayout wycLine;

	@BindView(R.id.jsyLine)
	LinearLayout jsyLine;
	@BindView(R.id.jsy_cb_sjxx)
	CheckBox jsy_cbSjxx;
	@BindView(R.id.jsy_ll_sjxx)
	LinearLayout jsy_llSjxx;
	@BindView(R.id.jsy_tv_sjxm)
	TextView jsy_xm;
	@BindView(R.id.jsy_tv_sjxb)
	TextView jsy_xb;
	@BindView(R.id.jsy_tv_zzmm)
	TextView jsy_zzmm;
	@BindView(R.id.jsy_tv_whcd)
	TextView jsy_whcd;
	@BindView(R.id.jsy_tv_sfzh)
	TextView jsy_sfzh;
	@BindView(R.id.jsy_tv_lxdh)
	TextView jsy_lxdh;
	@BindView(R.id.jsy_tv_jszh)
	TextView jsy_jszh;
	@BindView(R.id.jsy_tv_jzrq)
	TextView jsy_jzrq;
	@BindView(R.id.jsy_tv_xybh)
	TextView jsy_xybh;
	@BindView(R.id.jsy_tv_gqzw)
	TextView jsy_gqzw;
	@BindView(R.id.jsy_tv_cylb)
	TextView jsy_cylb;
	@BindView(R.id.jsy_tv_xzdz)
	TextView jsy_xzdz;
	/**
	 * Filled from the Base64 "pic" field of the jsy record.
	 */
	@BindView(R.id.jsy_iv_image)
	ImageView jsy_image;

	@BindView(R.id.entityLine)
	LinearLayout entityLine;
	@BindView(R.id.entity_tv_cph)
	TextView entity_cph;
	@BindView(R.id.entity_tv_yhmc)
	TextView entity_yhmc;
	@BindView(R.id.entity_tv_xkzh)
	TextView entity_xkzh;
	@BindView(R.id.entity_tv_jyqh)
	TextView entity_jyqh;
	@BindView(R.id.entity_tv_zczj)
	TextView entity_zczj;
	@BindView(R.id.entity_tv_ldzj)
	TextView entity_ldzj;
	@BindView(R.id.entity_tv_zcdz)
	TextView entity_zcdz;
	@BindView(R.id.entity_tv_frmc)
	TextView entity_frmc;
	@BindView(R.id.entity_tv_frsfzh)
	TextView entity_sfzh;
	@BindView(R.id.entity_tv_jjxz)
	TextView entity_jjxz;
	@BindView(R.id.entity_tv_frdh)
	TextView entity_lxdh;
	@BindView(R.id.entity_tv_jydz)
	TextView entity_jydz;
	@BindView(R.id.entity_cb_frxx)
	CheckBox entity_cbfrxx;
	@BindView(R.id.entity_ll_frxx)
	LinearLayout entity_frxx;
	@BindView(R.id.entity_cb_jyxkxx)
	CheckBox entity_cbjyxkxx;
	@BindView(R.id.entity_ll_jyxkxx)
	LinearLayout entity_jyxkxx;

	/**
	 * parseFile replaces this whole list, and the item-click handler reads from the current list,
	 * which is the same one passed to the adapter.
	 */
	private List<FileInfo> fileInfoList=new ArrayList<>();
	private int index=1;

	/**
	 * Cph keys the wyc and entity queries and pxzh keys the jsy query. wjBh and jyqh are read back
	 * from views after parsing and key the attachment query.
	 */
	private String type,Cph,pxzh,wjBh,qyxkzh,jyqh;//type控制接口请求和界面显示
	private WpsUtil wpsUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taxi_ysp_detail);
		ButterKnife.bind(this);
		context = this;
		user = StoreMember.getInstance().getMember(this);
		// initView runs after ButterKnife.bind, so every bound view is already set when it starts.
		initView();
	}

	@Override
	public void initView() {
		// If type matches none of the three values, no section is toggled and no query is sent.
		type = getIntent().getStringExtra("type");
		if(type.equals("wyc")){
			titleName.setText("网约车审批详情");
			Cph=getIntent().getStringExtra("Cph");
			wycLine.setVisibility(View.VISIBLE);
			jsyLine.setVisibility(View.GONE);
			entityLine.setVisibility(View.GONE);
			fileListView.setFocusable(false);
			getTaxiInfo();
		}else if(type.equals("jsy")){
			titleName.setText("驾驶员审批详情");
			pxzh=getIntent().getStringExtra("PxZh");
			wycLine.setVisibility(View.GONE);
			jsyLine.setVisibility(View.VISIBLE);
			entityLine.setVisibility(View.GONE);
			fileListView.setFocusable(false);
			getJsyInfo();
		}else if(type.equals("entity")){
			titleName.setText("个人许可审批详情");
			Cph=getIntent().getStringExtra("Cph");
			wycLine.setVisibility(View.GONE);
			jsyLine.setVisibility(View.GONE);
			entityLine.setVisibility(View.VISIBLE);
			fileListView.setFocusable(false);
			getEntityInfo();
		}
	}

	/**
	 * searchType is set before sending so the reply goes to parseTaxiwycsl. The body is one form
	 * field, "jo", holding JSON whose "filter" is itself a JSON string: a Cph of A1 gives the
	 * filter {"Cph":"A1"}, with fields "*" from view RFV_Wyc_XzXk. Any exception while building
	 * the body is dropped silently, and then nothing is sent.
	 */
	private void getTaxiInfo() {
		searchType=1;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jo1 = new JSONObject();
			jo1.put("Cph",Cph);
			jsonObject1.put("filter", jo1.toString());
			jsonObject1.put("fields", "*");
			jsonObject1.put("view", "RFV_Wyc_XzXk");
			map.put("jo", jsonObject1.toString());
			showLodingDialog();
			SendStringRequest(1, url, map);
		}catch (Exception e){}
	}

	/**
	 * Same request shape as getTaxiInfo, filtered by PxZh on view RFV_PxXy_XzXk; searchType 2
	 * sends the reply to parseTaxijsysl.
	 */
	private void getJsyInfo() {
		searchType=2;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jo1 = new JSONObject();
			jo1.put("PxZh",pxzh);
			jsonObject1.put("filter", jo1.toString());
			jsonObject1.put("fields", "*");
			jsonObject1.put("view", "RFV_PxXy_XzXk");
			map.put("jo", jsonObject1.toString());
			showLodingDialog();
			SendStringRequest(1, url, map);
		}catch (Exception e){}
	}

	/**
	 * Builds the same request as getJsyInfo, with the same searchType.
	 */
	private void getJsyInfo2() {
		searchType=2;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jo1 = new JSONObject();
			jo1.put("PxZh",pxzh);
			jsonObject1.put("filter", jo1.toString());
			jsonObject1.put("fields", "*");
			jsonObject1.put("view", "RFV_PxXy_XzXk");
			map.put("jo", jsonObject1.toString());
			showLodingDialog();
			SendStringRequest(1, url, map);
		}catch (Exception e){}
	}

	/**
	 * searchType 3 sends the reply to parseTaxientitysl; it filters view RFQyDl_Gt by the same Cph
	 * extra that the wyc form uses.
	 */
	private void getEntityInfo() {
		searchType=3;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jo1 = new JSONObject();
			jo1.put("Cph",Cph);
			jsonObject1.put("filter", jo1.toString());
			jsonObject1.put("fields", "*");
			jsonObject1.put("view", "RFQyDl_Gt");
			map.put("jo", jsonObject1.toString());
			showLodingDialog();
			SendStringRequest(1, url, map);
		}catch (Exception e){}
	}
	/*********
	 * 查询附件
	 ********/
	private void getFileInfo() {
		// Attachments come from view RFGw_Fj, keyed by a table name plus WjBh. The WjBh value
		// depends on the form: wjBh (taken from the wyc cjh view), pxzh, or jyqh (taken from the
		// entity jyqh view). For any other type the filter is an empty object.
		searchType=4;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> map = new HashMap<>();
			JSONObject jsonObject1 = new JSONObject();
			JSONObject jo1 = new JSONObject();
			if(type.equals("wyc")){
				jo1.put("TblName","RFWyClxx");
				jo1.put("WjBh", wjBh);
			}else if(type.equals("jsy")){
				jo1.put("TblName","RFPxXy");
				jo1.put("WjBh", pxzh);
			}else if(type.equals("entity")){
				jo1.put("TblName","RFQYDL_GT");
				jo1.put("WjBh", jyqh);
			}
			jsonObject1.put("filter", jo1.toString());
			jsonObject1.put("fields", "*");
			jsonObject1.put("view", "RFGw_Fj");
			map.put("jo", jsonObject1.toString());
			showLodingDialog();
			SendStringRequest(1, url, map);
		}catch (Exception e){}
	}
	/**
	 * A single field tracks the pending query, so each reply is routed by whichever query was sent
	 * last. While it is still -1, _onResponse ignores the reply.
	 */
	private int searchType=-1;
	@Override
	protected void _onResponse(Object object) {
		if(searchType==1){
			parseTaxiwycsl(object.toString());
		}else if(searchType==2){
			parseTaxijsysl(object.toString());
		}else if(searchType==3){
			parseTaxientitysl(object.toString());
		}else if(searchType==4){
			parseFile(object.toString());
		}
	}
	/**
	 * Both callbacks are empty, so on an error no parser runs and closeLodingDialog is not called
	 * from here.
	 */
	@Override
	protected void _onMessage(Bundle bundle) {}

	@Override
	protected void _onError(String message) {}
	/********************查询网约车******************/
	private void parseTaxiwycsl(String object) {
		closeLodingDialog();
		try {
			JSONObject result = new JSONObject(object);
			if ("success".equalsIgnoreCase(result.optString("status"))){
				// Only the first row of data is used. An empty array makes getJSONObject(0) throw
				// JSONException, which the catch below handles, so the attachment query is then
				// never sent.
				JSONObject  data = result.optJSONArray("data").getJSONObject(0);
				TaxiListBean sLBean = new TaxiListBean();
				sLBean.setLsh(data.optString("Lsh"));
				ssdw.setText(data.optString("QyMc"));
				cph.setText(data.optString("Cph"));
				cpxh.setText(data.optString("Cx"));
				hzrs.setText(data.optString("Zw"));
				clys.setText(data.optString("Ys"));
				fdjh.setText(data.optString("FdJh"));
				cjh.setText(data.optString("Cjh"));
				djrq.setText(data.optString("ClDjRq"));
				czmc.setText(data.optString("CzName"));

				zjhm.setText(data.optString("CzSfZh"));
				zgzh.setText(data.optString("CzZgZh"));
				czdh.setText(data.optString("CzDh"));
				hjdz.setText(data.optString("CzHj"));
				xzdz.setText(data.optString("CzAddr"));

				slSpr.setText(data.optString("SlSpr"));
				slSpdate.setText(data.optString("SlSpRq"));
				slSpyj.setText(data.optString("SlSpNr"));
				cbSpr.setText(data.optString("CbSpr"));
				cbSpdate.setText(data.optString("CbSpRq"));
				cbSpyj.setText(data.optString("CbSpNr"));
				bjSpr.setText(data.optString("BjSpr"));
				bjSpdate.setText(data.optString("BjSpRq"));
				bjSpyj.setText(data.optString("BjSpNr"));
			} else {
				showShortToast(result.optString("reason"));
			}
			// This runs whether or not the status was success, so on failure the attachment key is
			// whatever text the cjh view already held.
			wjBh=cjh.getText().toString();
			getFileInfo();
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/********************查询驾驶员******************/
	private void parseTaxijsysl(String object) {
		// The attachment query goes out first, keyed by pxzh from the intent, so it does not
		// depend on this reply. It also sets searchType to 4 before this parser goes on.
		getFileInfo();
		closeLodingDialog();
		try{
			JSONObject result = new JSONObject(object);
			if ("success".equalsIgnoreCase(result.optString("status"))){
				JSONObject  data = result.optJSONArray("data").getJSONObject(0);
				jsy_xm.setText(data.optString("SjName"));
				jsy_xb.setText(data.optString("Sex"));
				jsy_zzmm.setText(data.optString("ZzMm"));
				jsy_whcd.setText(data.optString("WhCd"));
				jsy_sfzh.setText(data.optString("SfZh"));
				jsy_lxdh.setText(data.optString("LxDh"));
				jsy_jszh.setText(data.optString("JsZh"));
				jsy_jzrq.setText(data.optString("JzRq"));
				jsy_xybh.setText(data.optString("PxZh"));
				jsy_gqzw.setText(data.optString("GqZy"));
				jsy_cylb.setText(data.optString("PxLb"));
				jsy_xzdz.setText(data.optString("SjZz"));
				// The photo arrives as a Base64 string and is decoded to a Bitmap before it is
				// displayed.
				String bitmapStr = data.optString("pic");
				Bitmap bitmap = BitmapUtil.base64ToBitmap(bitmapStr);
				jsy_image.setImageBitmap(bitmap);

				slSpr.setText(data.optString("SlSprD"));
				slSpdate.setText(data.optString("SlSpRqD"));
				slSpyj.setText(data.optString("SlSpNrD"));
				cbSpr.setText(data.optString("CbSprD"));
				cbSpdate.setText(data.optString("CbSpRqD"));
				cbSpyj.setText(data.optString("CbSpNrD"));
				bjSpr.setText(data.optString("BjSprD"));
				bjSpdate.setText(data.optString("BjSpRqD"));
				bjSpyj.setText(data.optString("BjSpNrD"));
			} else {
				showShortToast(result.optString("reason"));
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/********************查询从业人员主体信息（个人许可）******************/
	private void parseTaxientitysl(String object) {
		closeLodingDialog();
		try {
			JSONObject result = new JSONObject(object);
			if ("success".equalsIgnoreCase(result.optString("status"))){
				// Same single-row rule as the wyc parser: an empty data array throws, and no
				// attachment query follows.
				JSONObject  data = result.optJSONArray("data").getJSONObject(0);
				entity_yhmc.setText(data.optString("QyMc"));
				entity_xkzh.setText(data.optString("QyXkZh"));
				entity_jyqh.setText(data.optString("Jyq_Bh"));
				entity_cph.setText(data.optString("Cph"));
				entity_zczj.setText(data.optString("ZcZj"));
				entity_ldzj.setText(data.optString("LdZj"));
				entity_zcdz.setText(data.optString("QyZcDz"));

				entity_frmc.setText(data.optString("FrDb"));
				entity_sfzh.setText(data.optString("FrSfZh"));
				entity_jjxz.setText(data.optString("QyJjXz"));
				entity_lxdh.setText(data.optString("QyLxDh"));
				entity_jydz.setText(data.optString("QyJyDz"));

				slSpr.setText(data.optString("SlSprD"));
				slSpdate.setText(data.optString("SlSpRqD"));
				slSpyj.setText(data.optString("SlSpNrD"));
				cbSpr.setText(data.optString("CbSprD"));
				cbSpdate.setText(data.optString("CbSpRqD"));
				cbSpyj.setText(data.optString("CbSpNrD"));
				bjSpr.setText(data.optString("BjSprD"));
				bjSpdate.setText(data.optString("BjSpRqD"));
				bjSpyj.setText(data.optString("BjSpNrD"));
			} else {
				showShortToast(result.optString("reason"));
			}
			// jyqh is read back from the view just filled from Jyq_Bh. As in the wyc parser, this
			// also runs when the status is not success.
			jyqh=entity_jyqh.getText().toString();
			getFileInfo();
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/****************查询附件***************/
	private void parseFile(String object) {
		closeLodingDialog();
		try {
			JSONObject result = new JSONObject(object);
			// On a non-success status nothing changes and no toast is shown, so the previous list
			// stays on screen.
			if ("success".equalsIgnoreCase(result.optString("status"))){
				JSONArray data = result.optJSONArray("data");
				List<FileInfo> fileInfoList2 = new ArrayList<>();
				// Each row maps to one FileInfo. Lsh is read with optInt, so a missing or
				// non-numeric Lsh becomes 0.
				for (int i = 0; i < data.length(); i++) {
					JSONObject jsonObject4 = data.getJSONObject(i);
					FileInfo item = new FileInfo();
					item.setLsh(jsonObject4.optInt("Lsh"));
					item.setWjBh(jsonObject4.optString("WjBh"));
					item.setWjLb(jsonObject4.optString("WjLb"));
					item.setFileName(jsonObject4.optString("FileName"));
					item.setFilePath(jsonObject4.optString("FilePath"));
					item.setLrr(jsonObject4.optString("Lrr"));
					fileInfoList2.add(item);
				}

				// The new list is built separately and swapped in only at the end, so a
				// JSONException partway through leaves fileInfoList and the adapter as they were.
				fileInfoList = fileInfoList2;
				setListenerAdapter();
			}
		}catch (JSONException e){
			e.printStackTrace();
		}

	}

	@OnClick({R.id.back,R.id.cb_clxx,R.id.cb_czxx,R.id.jsy_cb_sjxx,R.id.entity_cb_frxx,R.id.entity_cb_jyxkxx})
	public void OnClick(View view) {
		// A CheckBox flips its checked state before the click listener runs, so isChecked gives
		// the new state. Checked shows the section, and unchecked hides it with GONE so it takes
		// no space.
		switch (view.getId()) {
			case R.id.back:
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

	/*****************附件设置*******************/
	private void setListenerAdapter() {
		// A new adapter is made on every call, from the list that parseFile just assigned.
		ShowFileAdapter showFileAdapter = new ShowFileAdapter(this, fileInfoList);
		fileListView.setAdapter(showFileAdapter);
		setListViewHeightBasedOnChildren(fileListView);

		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes fileInfoList, the same list that was handed to the adapter
				// above.
				FileInfo fileInfo = fileInfoList.get(position);
				String path=fileInfo.getFilePath();
				// The extension test is case-sensitive, so a path ending in .JPG or .doc goes to
				// the browser branch.
				if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".mp4") || path.endsWith(".tif")||path.endsWith(".pdf")) {
					FileUtil.LookFiles(context,fileInfo);
				} else {
					// The browser address is a fixed server prefix plus the path from its first
					// "GwFj" onward: files/GwFj/2/a.doc gives the prefix plus GwFj/2/a.doc. A path
					// without "GwFj" gives indexOf -1, and substring then throws
					// StringIndexOutOfBoundsException.
					String url="http://oa-server.example:8080/zzhy/"+path.substring(path.indexOf("GwFj"),path.length());
					FileUtil.openBrowser(context,url);
				}
			}
		});
	}

	/**
	 * doFinish and doRequest are the WpsUtil.WpsInterface callbacks; both are empty here.
	 */
	@Override
	public void doFinish() {

	}

	@Override
	public void doRequest(String msg) {

	}
}
