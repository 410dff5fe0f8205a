/*
 * Builds one step of a multi-step record form: the user picks a radio-button route, then one qyxz
 * entry and one jylx entry, and one or more ywlx entries. For each ywlx entry the user then picks
 * a category and a comma-joined set of project kinds. The option lists arrive in one remote
 * response that parseResponse sorts by Lb. The setup methods bind those lists to drop-down
 * ListViews. Checking ywlx entries rebuilds one inflated row per checked entry inside select_type.
 * On save, the Saripaar validator checks the three required fields, and saveRecord reads the rows
 * back from the view tree into the shared RecordRegisterBean. selectedItems, the rows in
 * select_type and the three per-row view arrays must stay index-aligned, which rebuildTypeViews
 * guarantees by rebuilding them together.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.adapter.SelectAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

import app.ui.base.BaseFragment;
import app.bean.RecordRegisterBean;
import app.bean.CysqBean;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.PrefsUtil;
import app.office.SessionManager;
import app.office.ApiUrls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the validator callback so that validator.validate() in the save click ends in either
 * onValidationFailed or onValidationSucceeded.
 */
public class DeclareRecordScopeOfBusinessFragment extends BaseFragment implements Validator.ValidationListener {

    @BindView(R.id.mGroup)
    RadioGroup mGroup;
    @BindView(R.id.rb_sc)
    RadioButton mRbSc;
    @BindView(R.id.rb_bg)
    RadioButton mRbBg;

    @Order(1)
    @BindView(R.id.query_qyxz)
    @NotEmpty(message = "请选择企业性质!", sequence = 1)
    TextView query_qyxz;
    @BindView(R.id.edt_qyxz)
    EditText edt_qyxz;
    @BindView(R.id.qyxzListview)
    ListViewForScrollView qyxzListview;
    @BindView(R.id.qxzx_linear)
    LinearLayout qxzx_linear;
    @BindView(R.id.select_qyxz)
    LinearLayout select_qyxz;
    @BindView(R.id.linear_qyxz)
    LinearLayout linear_qyxz;
    @BindView(R.id.view1)
    View view1;

    @Order(2)
    @NotEmpty(message = "请选择经营类型!", sequence = 1)
    @BindView(R.id.query_jylx)
    TextView query_jylx;
    @BindView(R.id.edt_jylx)
    EditText edt_jylx;
    @BindView(R.id.jylx_listview)
    ListViewForScrollView jylx_listview;
    @BindView(R.id.jylx_linear)
    LinearLayout jylx_linear;
    @BindView(R.id.select_jylx)
    LinearLayout select_jylx;
    @BindView(R.id.linear_jylx)
    LinearLayout linear_jylx;
    @BindView(R.id.view2)
    View view2;

    @Order(3)
    @NotEmpty(message = "请选择业务类型!", sequence = 1)
    @BindView(R.id.query_ywlx)
    TextView query_ywlx;
    @BindView(R.id.mYwlxListView)
    ListViewForScrollView mYwlxListView;
    @BindView(R.id.ywlx_linear)
    LinearLayout ywlx_linear;
    @BindView(R.id.select_ywlx)
    LinearLayout select_ywlx;

    @BindView(R.id.select_type)
    LinearLayout select_type;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.save)
    TextView save;

    /**
     * Created in onCreateView after binding; bound to this fragment's annotated fields.
     */
    private Validator validator;
    /**
     * The stored record as last read in initScopeView or setUserVisibleHint. Restoring saved
     * category and project-kind slots reads from it, so it must be loaded before the non-fresh
     * path of rebuildTypeViews or setupYwlxList runs.
     */
    private RecordRegisterBean scopeData;
    private int scopeType = 0;//备案途径 选中rb_sc时为1，否则为0
    /**
     * onResponse only parses when this equals 1. It stays -1 until fetchScopeData sets it, so any
     * earlier response is ignored.
     */
    private int pendingRequest = -1;//请求码 1--经营范围基本信息
    /**
     * Tracks the ywlx drop-down as a flag instead of reading its visibility. Every path that hides
     * ywlx_linear also resets it to false, so the next select_ywlx click opens the drop-down
     * again.
     */
    private boolean ywlxOpen = false;

    /**
     * Display names for the qyxz and jylx drop-downs, filled by parseResponse from rows with Lb
     * QyXz and JyLx.
     */
    private List<String> qyxzNames = new ArrayList<>();
    private List<String> jylxNames = new ArrayList<>();
    /**
     * ywlxItems holds every YhLx option with its check flag. selectedItems holds the checked ones,
     * in ywlxItems order. Row i in select_type is built for selectedItems.get(i).
     */
    private List<CysqBean> ywlxItems = new ArrayList<>();
    private List<CysqBean> selectedItems = new ArrayList<>();

    /**
     * typeItems are YhLb rows, where Cs1 names the ywlx entry and Cs3 a category. projectItems are
     * XmZl rows, where Cs1 names a project kind and Cs3 the category it belongs to. The same bean
     * objects carry the check flags shown by the adapters.
     */
    private List<CysqBean> typeItems = new ArrayList<>();
    private List<CysqBean> projectItems = new ArrayList<>();
    private boolean isFreshRecord = true;//判断是否是新进件
    private boolean isEditable = true;//判断备案是否可以编辑
    /**
     * True until the first successful response. setUserVisibleHint uses it to choose between
     * fetching and rebinding cached lists. setupYwlxList uses it so the default first-entry
     * selection is applied only once.
     */
    private boolean needsFetch = true;

    /**
     * These arrays start at length 0 because selectedItems is empty when fields are initialised.
     * rebuildTypeViews reallocates all three to selectedItems.size(), and index i of each one
     * belongs to row i.
     */
    ListViewForScrollView[] itemListViews = new ListViewForScrollView[selectedItems.size()];
    ListViewForScrollView[] categoryListViews = new ListViewForScrollView[selectedItems.size()];
    /**
     * Holds the most recently created project-kind adapter; onSubItemToggled refreshes this one
     * after a tick.
     */
    private SelectAdapter subItemAdapter;
    TextView[] projectViews = new TextView[selectedItems.size()];
    SelectAdapter ywlxAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initScopeView, which reads and writes the bound views.
        View view = inflater.inflate(R.layout.fragment_delcare_record_scope_of_business, container, false);
        ButterKnife.bind(this, view);
        //初始化数据
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        initScopeView();
        validator = new Validator(this);
        validator.setValidationListener(this);
        return view;
    }

    /**
     * 初始化已有备案数据与备案途径选择
     */
    private void initScopeView() {
        // A "PassCheck" intent extra means an existing record is reopened. Any other value,
        // including null, treats the form as a fresh entry.
        type = getActivity().getIntent().getStringExtra("type");
        if ("PassCheck".equalsIgnoreCase(type)) {
            isFreshRecord = false;
            scopeData = RecordRegisterManager.getInstance().getRecord(getActivity());
            // When ZtIdx is "1" and BaLb is 0, the form becomes read-only. Save is made
            // unclickable and gray, inputs are disabled, and the three drop-down triggers are
            // hidden. isEditable=false later also hides the per-row pickers in rebuildTypeViews.
            if (scopeData.getZtIdx().equals("1") && scopeData.getBaLb() == 0) {
                isEditable = false;
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);

                setFieldsEnabled(false);

                select_qyxz.setVisibility(View.GONE);
                select_jylx.setVisibility(View.GONE);
                select_ywlx.setVisibility(View.GONE);
            }
            // A nonzero SfLs checks rb_sc and sets scopeType to 1; zero checks rb_bg. scopeType is
            // assigned directly because the change listener is only registered below.
            mRbSc.setChecked(scopeData.getSfLs() != 0);
            mRbBg.setChecked(!(scopeData.getSfLs() != 0));
            scopeType = scopeData.getSfLs() != 0 ? 1 : 0;
            query_qyxz.setText(scopeData.getQyXz());
            edt_qyxz.setText(scopeData.getGb());
            // linear_qyxz is shown only when a saved Gb value exists, and view1 is its opposite.
            // The same pairing applies to the jylx block and view2 below.
            linear_qyxz.setVisibility(TextUtils.isEmpty(edt_qyxz.getText()) ? View.GONE : View.VISIBLE);
            view1.setVisibility(TextUtils.isEmpty(edt_qyxz.getText()) ? View.VISIBLE : View.GONE);
            query_jylx.setText(scopeData.getJyLx());
            edt_jylx.setText(scopeData.getJyLxNr());
            edt_jylx.setVisibility(TextUtils.isEmpty(edt_jylx.getText()) ? View.GONE : View.VISIBLE);
            linear_jylx.setVisibility(TextUtils.isEmpty(edt_jylx.getText()) ? View.GONE : View.VISIBLE);
            view2.setVisibility(TextUtils.isEmpty(edt_jylx.getText()) ? View.VISIBLE : View.GONE);
            query_ywlx.setText(scopeData.getYhLx());
        } else {
            isFreshRecord = true;
        }
        // Keeps scopeType in step with the radio group for every later user change; saveRecord
        // stores it as SfLs.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sc) {
                    scopeType = 1;
                } else {
                    scopeType = 0;
                }
            }
        });
    }


    /**
     * 保存备案经营范围数据
     */
    private void saveRecord() {
        // Starts from the stored record rather than a new bean, so fields outside this step
        // survive the save.
        RecordRegisterBean registerBean = RecordRegisterManager.getInstance().getRecord(getActivity());
        registerBean.setQyXz(query_qyxz.getText().toString());// 企业性质
        registerBean.setGb(edt_qyxz.getText().toString());// 外资来源
        registerBean.setJyLx(query_jylx.getText().toString());// 经营类型
        registerBean.setJyLxNr(edt_jylx.getText().toString());// 经营类型其他

        registerBean.setSfLs(scopeType);//备案途径
        registerBean.setYhLx(query_ywlx.getText().toString());//业务类型

        List<Integer> positionList = new ArrayList<>();
        List<Integer> secondPositionList = new ArrayList<>();

        // All three YhLb/XmZl slots are blanked first, so a slot whose ywlx entry is unchecked or
        // has no row is stored empty.
        registerBean.setYhLb1("");
        registerBean.setYhLb2("");
        registerBean.setYhLb3("");
        registerBean.setXmZl1("");
        registerBean.setXmZl2("");
        registerBean.setXmZl3("");

        List<CysqBean> cys = new ArrayList<>();
        // Reads each generated row back from the view tree. It depends on the row layout ids used
        // in rebuildTypeViews (linear1, describe_txt, query_txt, xmzl_linear, query_xmzl).
        for (int i = 0; i < select_type.getChildCount(); i++) {
//大循环遍历子View
            View childView = select_type.getChildAt(i);
//在子View中查找控件
            LinearLayout mLinear1 = (LinearLayout) childView.findViewById(R.id.linear1);
            TextView describe_txt = (TextView) mLinear1.findViewById(R.id.describe_txt);//类别
            TextView query_txt = (TextView) mLinear1.findViewById(R.id.query_txt);
            LinearLayout xmzl_linear = (LinearLayout) childView.findViewById(R.id.xmzl_linear);
            TextView query_xmzl = (TextView) xmzl_linear.findViewById(R.id.query_xmzl);

            // A single row without a project kind aborts the whole save with a toast. Nothing is
            // written and progress is not marked.
            if (TextUtils.isEmpty(query_xmzl.getText())) {
                showToast("请选择项目种类！");
                return;
            }
            CysqBean item = new CysqBean();
            // Strips the last two characters that rebuildTypeViews appended to Cs1 when labelling
            // the row. For example, "X类别" becomes "X", which is then matched against ywlxItems
            // Cs1.
            item.setLb(describe_txt.getText().toString().substring(0, describe_txt.getText().toString().length() - 2));
            item.setCs1(query_txt.getText().toString().trim());
            item.setCs3(query_xmzl.getText().toString().trim());
            cys.add(item);
        }

        // Only ywlxItems positions 0, 1 and 2 map to slots 1, 2 and 3; checked entries further
        // down are never written. For example, with entries [A,B,C] and only B and C checked, the
        // rows for B and C fill slots 2 and 3, and slot 1 stays empty.
        for (int i = 0; i < cys.size(); i++) {
            for (int j = 0; j < ywlxItems.size(); j++) {
                if (j == 0 && ywlxItems.get(j).isCheck() && cys.get(i).getLb().equals(ywlxItems.get(j).getCs1())) {
                    registerBean.setYhLb1(cys.get(i).getCs1());
                    registerBean.setXmZl1(cys.get(i).getCs3());
                } else if (j == 1 && ywlxItems.get(j).isCheck() && cys.get(i).getLb().equals(ywlxItems.get(j).getCs1())) {
                    registerBean.setYhLb2(cys.get(i).getCs1());
                    registerBean.setXmZl2(cys.get(i).getCs3());
                } else if (j == 2 && ywlxItems.get(j).isCheck() && cys.get(i).getLb().equals(ywlxItems.get(j).getCs1())) {
                    registerBean.setYhLb3(cys.get(i).getCs1());
                    registerBean.setXmZl3(cys.get(i).getCs3());
                }
            }
        }
        // Persists the updated bean and then marks this step complete; both happen only when every
        // row passed the check above.
        RecordRegisterManager.getInstance().saveRecord(getActivity(), registerBean);

        markProgressDone();

    }

    /**
     * 重复提交类型生成对应的项目种类选项
     */
    private void rebuildTypeViews(boolean isOnlySelect) {
        //清除之前的View
        select_type.removeAllViews();
        // Reallocates all three arrays together with the rows, keeping the invariant that their
        // lengths equal selectedItems.size().
        categoryListViews = new ListViewForScrollView[selectedItems.size()];
        itemListViews = new ListViewForScrollView[selectedItems.size()];
        projectViews = new TextView[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            // One row is inflated per checked ywlx entry, in selectedItems order.
            View view = LinearLayout.inflate(getActivity(), R.layout.layout_delcare_record_scope_of_business, null);
            TextView describe_txt = (TextView) view.findViewById(R.id.describe_txt);//类别
            // The label is Cs1 followed by a two-character suffix; saveRecord removes exactly two
            // characters to recover Cs1.
            describe_txt.setText(selectedItems.get(i).getCs1() + "类别");
            TextView query_txt = (TextView) view.findViewById(R.id.query_txt);
            LinearLayout select_linear = (LinearLayout) view.findViewById(R.id.select_linear);
            // Tags store the row index, so the click handlers can find their row's entries in the
            // arrays.
            select_linear.setTag(i);
            categoryListViews[i] = view.findViewById(R.id.lb_listview);
            LinearLayout xmzl_linear = (LinearLayout) view.findViewById(R.id.xmzl_linear);
            LinearLayout select_xmzl = (LinearLayout) view.findViewById(R.id.select_xmzl);
            TextView xmzl_txt = (TextView) view.findViewById(R.id.xmzl_txt);
            projectViews[i] = (TextView) view.findViewById(R.id.query_xmzl);
            itemListViews[i] = view.findViewById(R.id.xmlb_listview);
            xmzl_linear.setTag(i);
            select_xmzl.setTag(i);
            // For a fresh record, each row gets the first typeItems category whose Cs1 matches the
            // entry, or "" if none matches. Its project kind starts blank.
            if (isFreshRecord) {
                String defaultLb = "";
                for (int j = 0; j < typeItems.size(); j++) {
                    if (typeItems.get(j).getCs1().equals(selectedItems.get(i).getCs1())) {
                        defaultLb = typeItems.get(j).getCs3();
                        break;
                    }
                }
                query_txt.setText(defaultLb);
                xmzl_linear.setVisibility(View.VISIBLE);
                // xmzl_txt holds Cs1 followed by the category. toggleProjectList later takes its
                // last two characters as the category to filter project kinds.
                xmzl_txt.setText(selectedItems.get(i).getCs1() + defaultLb);
                projectViews[i].setText("");
            } else {
                // For a saved record, the category is the typeItems row matching both Cs1 and the
                // entry's Cs3, which setupYwlxList copied from YhLb1 to YhLb3. If nothing matches,
                // the row shows no category and no restored project kind.
                for (int j = 0; j < typeItems.size(); j++) {
                    if (typeItems.get(j).getCs1().equals(selectedItems.get(i).getCs1()) && typeItems.get(j).getCs3().equals(selectedItems.get(i).getCs3())) {
                        query_txt.setText(typeItems.get(j).getCs3());
                        xmzl_linear.setVisibility(View.VISIBLE);
                        xmzl_txt.setText(selectedItems.get(i).getCs1() + typeItems.get(j).getCs3());

                        // Flags for which saved project-kind slots are nonempty, used to hand slot
                        // values to rows by position.
                        boolean dyIsNotEmpty = !TextUtils.isEmpty(scopeData.getXmZl1());
                        boolean dkIsNotEmpty = !TextUtils.isEmpty(scopeData.getXmZl2());
                        boolean cyIsNotEmpty = !TextUtils.isEmpty(scopeData.getXmZl3());

                        // isOnlySelect is true when a ywlx tick rebuilds the rows. In that case
                        // saved project kinds are not restored, and the rows keep their layout's
                        // empty text.
                        if (!isOnlySelect) {
                            // The branches give row i the i-th nonempty slot. For example, with
                            // slots 2 and 3 filled, row 0 gets XmZl2 and row 1 gets XmZl3. With a
                            // single nonempty slot, that value goes to any row that reaches it.
                            // With all slots empty, nothing is set.
                            if (dyIsNotEmpty && dkIsNotEmpty && cyIsNotEmpty) {
                                projectViews[i].setText(i == 0 ? scopeData.getXmZl1() : (i == 1 ? scopeData.getXmZl2() : scopeData.getXmZl3()));
                            } else if (dyIsNotEmpty && dkIsNotEmpty) {
                                if (i != 0) {
                                    if (i == 1) {
                                        projectViews[i].setText(scopeData.getXmZl2());
                                    }
                                } else {
                                    projectViews[i].setText(scopeData.getXmZl1());
                                }
                            } else if (dkIsNotEmpty && cyIsNotEmpty) {
                                if (i == 0) {
                                    projectViews[i].setText(scopeData.getXmZl2());
                                } else if (i == 1) {
                                    projectViews[i].setText(scopeData.getXmZl3());
                                }
                            } else if (dyIsNotEmpty && cyIsNotEmpty) {
                                if (i != 0) {
                                    if (i == 1) {
                                        projectViews[i].setText(scopeData.getXmZl3());
                                    }
                                } else {
                                    projectViews[i].setText(scopeData.getXmZl1());
                                }
                            } else if (!dyIsNotEmpty) {
                                if (dkIsNotEmpty) {
                                    projectViews[i].setText(scopeData.getXmZl2());
                                } else if (cyIsNotEmpty) {
                                    projectViews[i].setText(scopeData.getXmZl3());
                                }
                            } else {
                                projectViews[i].setText(scopeData.getXmZl1());
                            }
                        }
                        // Ticks the project kinds already in the row's text and binds this row's
                        // project-kind list for the category.
                        refreshProjectChecks(itemListViews[i], typeItems.get(j).getCs3(), projectViews[i]);

                    }
                }
                // Read-only records hide both per-row pickers, so saved choices can only be
                // viewed.
                if (!isEditable) {
                    select_linear.setVisibility(View.GONE);
                    select_xmzl.setVisibility(View.GONE);
                }
            }

            //选择类别
            select_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ywlx_linear.setVisibility(View.GONE);
                    ywlxOpen = false;
                    int position = (int) v.getTag();
                    showCategoryList(selectedItems.get(position).getCs1(), categoryListViews[position], query_txt, xmzl_linear, xmzl_txt, projectViews[position]);
                    if (categoryListViews[position].getVisibility() == View.VISIBLE) {
                        categoryListViews[position].setVisibility(View.GONE);
                    } else {
                        categoryListViews[position].setVisibility(View.VISIBLE);
                    }

                    for (int j = 0; j < itemListViews.length; j++) {
                        itemListViews[j].setVisibility(View.GONE);
                    }
                }
            });

            //选择项目种类
            select_xmzl.setOnClickListener(v -> toggleProjectList(xmzl_txt, v));
            select_type.addView(view);
        }

    }

    /**
     * 切换业务类型的选中状态，并重建对应的类别选项。
     */
    private void onYwlxItemToggled(List<CysqBean> items, int position, boolean isChecked) {
        // The tick is flipped on the stored bean itself, and the adapter's isChecked argument is
        // not used.
        ywlxItems.get(position).setCheck(!ywlxItems.get(position).isCheck());
        ywlxAdapter.notifyDataSetChanged();
        StringBuffer sb = new StringBuffer();
        // selectedItems is rebuilt in ywlxItems order while the display text is joined with
        // commas, so row order always follows list order, not click order.
        selectedItems.clear();
        for (int i = 0; i < ywlxItems.size(); i++) {
            if (ywlxItems.get(i).isCheck()) {
                sb.append(ywlxItems.get(i).getCs1() + ",");
                String string = sb.toString();
                CysqBean cysqBean = ywlxItems.get(i);
                selectedItems.add(cysqBean);
            }
        }
        // Drops the trailing comma; for example, "A,B," becomes "A,B". When nothing is checked the
        // text becomes empty, and query_ywlx then fails validation.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        query_ywlx.setText(sb.toString());

        // Every row is reinflated, so project kinds chosen in existing rows are not carried over.
        // Categories come from defaults for a fresh record, or from each entry's stored Cs3
        // otherwise.
        rebuildTypeViews(true);
    }

    /**
     * 按类别刷新项目种类列表，供项目种类下拉复用。
     */
    private void refreshProjectChecks(ListViewForScrollView listView, String typeValue, TextView targetProjectText) {
        // projectItems is shared by all rows, so every check is cleared before ticking the ones
        // for this row.
        for (int i = 0; i < projectItems.size(); i++) {
            projectItems.get(i).setCheck(false);
        }

        // Splits the row's comma-joined text and ticks entries whose Cs1 is listed and whose Cs3
        // is typeValue. For example, text "P1,P2" with category T ticks (P1,T) and (P2,T).
        String value = targetProjectText.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            String[] parts = value.split(",");
            for (int i = 0; i < parts.length; i++) {
                for (int j = 0; j < projectItems.size(); j++) {
                    if (projectItems.get(j).getCs1().equals(parts[i]) && projectItems.get(j).getCs3().equals(typeValue)) {
                        projectItems.get(j).setCheck(true);
                    }
                }
            }
        }

        SelectAdapter adapter = createProjectAdapter(typeValue, targetProjectText);
        listView.setAdapter(adapter);
    }

    /**
     * Keeps only projectItems whose Cs3 equals typeValue, and an empty typeValue gives an empty
     * list. The filtered list holds the same beans, so the ticks set by refreshProjectChecks show
     * up.
     */
    private SelectAdapter createProjectAdapter(String typeValue, TextView targetProjectText) {
        List<CysqBean> types = new ArrayList<>();
        if (!TextUtils.isEmpty(typeValue)) {
            for (int i = 0; i < projectItems.size(); i++) {
                if (projectItems.get(i).getCs3().equals(typeValue)) {
                    types.add(projectItems.get(i));
                }
            }
        }
        // Replaces subItemAdapter with this adapter. Its callback updates targetProjectText for
        // the row whose list was bound most recently.
        subItemAdapter = new SelectAdapter(getActivity(), types, (item, position, isChecked) ->
                onSubItemToggled(types, targetProjectText, item, position, isChecked));
        return subItemAdapter;
    }

    /**
     * 切换项目种类的选中状态，并把多选结果写入文本框。
     */
    private void onSubItemToggled(List<CysqBean> items, TextView targetProjectText, List<CysqBean> item, int position, boolean isChecked) {
        // Flips the tapped bean in the filtered list, then writes all ticked Cs1 values in list
        // order, comma-joined, into the row's project-kind text.
        items.get(position).setCheck(!items.get(position).isCheck());
        subItemAdapter.notifyDataSetChanged();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                sb.append(items.get(i).getCs1() + ",");
                String string = sb.toString();
            }
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        targetProjectText.setText(sb.toString());
    }

    /**
     * 按业务类型填充类别列表，并处理类别的选择。
     */
    private void showCategoryList(String listType, ListViewForScrollView categoryListView,
                                  TextView categoryText, LinearLayout selectedProjectContainer,
                                  TextView selectedProjectText, TextView targetProjectText) {
        // Options are the Cs3 values of typeItems whose Cs1 equals the row's ywlx entry; an empty
        // listType yields an empty list.
        List<String> xnames = new ArrayList<String>();
        if (!TextUtils.isEmpty(listType)) {
            for (int i = 0; i < typeItems.size(); i++) {
                if (typeItems.get(i).getCs1().equals(listType)) {
                    xnames.add(typeItems.get(i).getCs3());
                }
            }
        }
        SelectStringAdapter adapter = new SelectStringAdapter(getActivity(), xnames);
        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a category closes the list, shows the project-kind block labelled Cs1
                // plus category, and clears the project kind. Kinds chosen under the previous
                // category would no longer match.
                categoryText.setText(xnames.get(position));
                categoryListView.setVisibility(View.GONE);
                selectedProjectContainer.setVisibility(View.VISIBLE);
                selectedProjectText.setText(listType + xnames.get(position));
                targetProjectText.setText("");
            }
        });
    }

    /**
     * 展开或收起项目种类列表，并收起其他下拉列表。
     */
    private void toggleProjectList(TextView selectedProjectText, View view) {
        // Opening one row's project list closes every category list and the other rows' project
        // lists, so at most one per-row list is open.
        int position = (int) view.getTag();
        for (int j = 0; j < categoryListViews.length; j++) {
            categoryListViews[j].setVisibility(View.GONE);
        }
        for (int n = 0; n < itemListViews.length; n++) {
            if (position != n) {
                itemListViews[n].setVisibility(View.GONE);
            }
        }
        String selectValue = selectedProjectText.getText().toString();
        String lbValue;
        // The category is taken as the last two characters of Cs1 plus category, which recovers it
        // only when the category name is exactly two characters. For example, "XYAB" gives "AB".
        // Text of two characters or fewer is used as it is.
        if (!TextUtils.isEmpty(selectValue) && selectValue.length() > 2) {
            lbValue = selectValue.substring(selectValue.length() - 2);
        } else {
            lbValue = selectValue;
        }
        // Rebinds before showing so the ticks mirror the row's current text, including kinds
        // cleared by a category change.
        refreshProjectChecks(itemListViews[position], lbValue, projectViews[position]);
        ywlx_linear.setVisibility(View.GONE);
        ywlxOpen = false;
        if (itemListViews[position].getVisibility() == View.VISIBLE) {
            itemListViews[position].setVisibility(View.GONE);
        } else {
            itemListViews[position].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 企业性质选择
     */
    private void setupQyxzList() {
        // The names list is rebound on every call, and a pick closes the drop-down.
        if (qyxzNames == null) {
            return;
        }
        SelectStringAdapter adapter = new SelectStringAdapter(getActivity(), qyxzNames);
        qyxzListview.setAdapter(adapter);
        qyxzListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                query_qyxz.setText(qyxzNames.get(position));
                qxzx_linear.setVisibility(View.GONE);
                // A name containing 外资 reveals linear_qyxz and prefills edt_qyxz with a fixed
                // default for editing. Any other pick hides the block and clears the text, so Gb
                // is saved empty.
                if (qyxzNames.get(position).contains("外资")) {
                    linear_qyxz.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);

                    edt_qyxz.setText("中国");
                    edt_qyxz.setFocusable(true);
                    edt_qyxz.setFocusableInTouchMode(true);
                    edt_qyxz.setClickable(true);
                    edt_qyxz.requestFocus();
                } else {
                    linear_qyxz.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);

                    edt_qyxz.setText("");

                    edt_qyxz.setFocusable(false);
                    edt_qyxz.setFocusableInTouchMode(false);
                    edt_qyxz.setClickable(false);
                    edt_qyxz.clearFocus();
                }
            }
        });
    }

    /**
     * 经营类型种类
     */
    private void setupJylxList() {
        if (jylxNames == null) {
            return;
        }
        SelectStringAdapter adapter = new SelectStringAdapter(getActivity(), jylxNames);
        jylx_listview.setAdapter(adapter);
        jylx_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                query_jylx.setText(jylxNames.get(position));
                jylx_linear.setVisibility(View.GONE);
                // A name containing 其他 reveals edt_jylx for free text. Any other pick hides and
                // clears it, so JyLxNr is saved empty.
                if (jylxNames.get(position).contains("其他")) {
                    edt_jylx.setVisibility(View.VISIBLE);
                    edt_jylx.setFocusable(true);
                    edt_jylx.setFocusableInTouchMode(true);
                    edt_jylx.setClickable(true);
                    linear_jylx.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    edt_jylx.requestFocus();
                } else {
                    edt_jylx.setVisibility(View.GONE);
                    edt_jylx.setText("");
                    edt_jylx.setFocusable(false);
                    edt_jylx.setFocusableInTouchMode(false);
                    edt_jylx.setClickable(false);
                    linear_jylx.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    edt_qyxz.clearFocus();
                }
            }
        });
    }

    /**
     * 业务类型
     */
    private void setupYwlxList() {

        // With no ywlx options nothing is bound, and ywlxAdapter keeps its previous value.
        if (ywlxItems == null || ywlxItems.size() == 0) {
            return;
        }

        // A fresh record gets the first entry checked and one row built only on the first
        // response. On later calls, selections and rows already on screen are left as they are.
        if (isFreshRecord) {
            if (needsFetch) {
                selectedItems.clear();
                ywlxItems.get(0).setCheck(true);
                query_ywlx.setText(ywlxItems.get(0).getCs1());
                CysqBean cysqBean = ywlxItems.get(0);
                selectedItems.add(cysqBean);

                rebuildTypeViews(false);
            }

        } else {
            // A saved record rebuilds selectedItems from the comma-split query_ywlx text. Matching
            // entries at positions 0 to 2 receive YhLb1 to YhLb3 as Cs3, so rebuildTypeViews can
            // find their saved categories.
            selectedItems.clear();
            if (!TextUtils.isEmpty(query_ywlx.getText())) {
                String text1 = query_ywlx.getText().toString();
                String[] ywlxs = text1.split(",");
                for (int i = 0; i < ywlxItems.size(); i++) {
                    ywlxItems.get(i).setCheck(false);
                    for (int n = 0; n < ywlxs.length; n++) {
                        if (ywlxs[n].equals(ywlxItems.get(i).getCs1())) {
                            ywlxItems.get(i).setCheck(true);
                            if (i == 0) {
                                ywlxItems.get(i).setCs3(scopeData.getYhLb1());
                            } else if (i == 1) {
                                ywlxItems.get(i).setCs3(scopeData.getYhLb2());
                            } else if (i == 2) {
                                ywlxItems.get(i).setCs3(scopeData.getYhLb3());
                            }
                            CysqBean cysqBean = ywlxItems.get(i);
                            selectedItems.add(cysqBean);
                        }
                    }
                }
            }
            rebuildTypeViews(false);
        }

        // A new adapter is created on every call; its tick callback routes to onYwlxItemToggled.
        ywlxAdapter = new SelectAdapter(getActivity(), ywlxItems, (items, position, isChecked) ->
                onYwlxItemToggled(items, position, isChecked));
        mYwlxListView.setAdapter(ywlxAdapter);
        ywlxAdapter.notifyDataSetChanged();
    }

    public void showMessage(String message) {
    }

    /**
     * Each drop-down trigger toggles its own panel and closes the others and every per-row list.
     * Save closes everything before validating.
     */
    @OnClick({R.id.save, R.id.select_qyxz, R.id.select_jylx, R.id.select_ywlx})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                qxzx_linear.setVisibility(View.GONE);
                ywlxOpen = false;
                jylx_linear.setVisibility(View.GONE);
                ywlx_linear.setVisibility(View.GONE);
                hideAllLists();
                validator.validate();
                break;
            case R.id.select_qyxz:
                if (qxzx_linear.getVisibility() == View.VISIBLE) {
                    qxzx_linear.setVisibility(View.GONE);
                } else {
                    qxzx_linear.setVisibility(View.VISIBLE);
                }
                ywlx_linear.setVisibility(View.GONE);
                ywlxOpen = false;
                jylx_linear.setVisibility(View.GONE);
                hideAllLists();
                break;
            case R.id.select_jylx:
                if (jylx_linear.getVisibility() == View.VISIBLE) {
                    jylx_linear.setVisibility(View.GONE);
                } else {
                    jylx_linear.setVisibility(View.VISIBLE);
                }
                ywlx_linear.setVisibility(View.GONE);
                ywlxOpen = false;
                qxzx_linear.setVisibility(View.GONE);
                hideAllLists();
                break;
            case R.id.select_ywlx:
                // Uses the ywlxOpen flag rather than visibility to decide whether to close or
                // open.
                if (ywlxOpen) {
                    ywlx_linear.setVisibility(View.GONE);
                    ywlxOpen = false;
                } else {
                    ywlx_linear.setVisibility(View.VISIBLE);
                    jylx_linear.setVisibility(View.GONE);
                    qxzx_linear.setVisibility(View.GONE);
                    ywlxOpen = true;
                    hideAllLists();
                }
                break;
        }
    }

    /**
     * 隐藏所有类别与项目种类列表
     */
    private void hideAllLists() {
        // Category lists are walked by selectedItems.size(). This relies on the arrays having been
        // rebuilt from the current selectedItems, which rebuildTypeViews does every time
        // selectedItems changes.
        for (int i = 0; i < itemListViews.length; i++) {
            itemListViews[i].setVisibility(View.GONE);
        }

        if (selectedItems != null) {
            for (int j = 0; j < selectedItems.size(); j++) {
                categoryListViews[j].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResponse(Object obj) {
        // Only request code 1 is parsed; other codes are ignored.
        switch (pendingRequest) {
            case 1:
                parseResponse(obj.toString());
                break;
        }
    }

    private void parseResponse(String response) {

        // The four lists are emptied before the rows are sorted in, so a repeated fetch replaces
        // their contents.
        qyxzNames.clear();
        jylxNames.clear();
        ywlxItems.clear();
        typeItems.clear();

        try {
            JSONObject resObj = new JSONObject(response);
            // The "data" field is read as a string and parsed again as a JSON array of rows, each
            // carrying lb, cs1 and cs3.
            if ("success".equalsIgnoreCase(resObj.getString("status"))) {
                JSONArray jsonArray = new JSONArray(resObj.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    if (json.optString("lb").equals("QyXz")) {
                        qyxzNames.add(json.optString("cs1"));
                    } else if (json.optString("lb").equals("JyLx")) {
                        jylxNames.add(json.optString("cs1"));
                    } else if (json.optString("lb").equals("YhLx")) {
                        CysqBean yhBean = new CysqBean();
                        yhBean.setCs1(json.optString("cs1"));
                        ywlxItems.add(yhBean);
                    } else if (json.optString("lb").equals("YhLb")) {
                        CysqBean bean = new CysqBean();
                        bean.setCs1(json.optString("cs1"));
                        bean.setCs3(json.optString("cs3"));
                        typeItems.add(bean);
                    } else if (json.optString("lb").equals("XmZl")) {
                        CysqBean providentFundsBean = new CysqBean();
                        providentFundsBean.setCs1(json.optString("cs1"));
                        providentFundsBean.setCs3(json.optString("cs3"));
                        projectItems.add(providentFundsBean);
                    }
                }
                // The lists are bound and needsFetch is cleared only for a "success" status;
                // otherwise setUserVisibleHint will fetch again on the next show.
                setupQyxzList();
                setupJylxList();
                setupYwlxList();

                needsFetch = false;
            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void markProgressDone() {
        // The stored progress is a JSON list of strings; index 1 is set to "1" for this step. It
        // must already exist with at least two entries for the set call to succeed.
        String progressValue = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        List<String> json1 = (List<String>) parser.fromJson(progressValue, new TypeToken<List<String>>() {
        }.getType());
        json1.set(1, "1");
        String json2 = parser.toJson(json1);
        PrefsUtil.putString(getActivity(), "recordProgress", json2);
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "1");
        // Posting the "recordProgress" string lets subscribers react to the updated progress.
        EventBus.getDefault().post("recordProgress");
    }

    private void fetchScopeData() {
        // Set before sending so onResponse routes the reply to parseResponse.
        pendingRequest = 1;//经营范围基本情况
        String requestUrl = ApiUrls.remoteDataUrl(getActivity());
        try {
            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("view", "sys_param");
            // Requests the sys_param rows for the five Lb values that parseResponse sorts into
            // lists.
            queryMap.put("filter", "Lb='QyXz' or Lb='JyLx' or Lb='YhLx' or Lb='YhLb' or Lb='XmZl'" + "FILTER_KEY_PLACEHOLDER");
            queryMap.put("user", userInfo.getUserName());
            // parseResponse calls hideLoading after parsing.
            showLoading();
            sendRequest(pendingRequest, requestUrl, queryMap);
        } catch (Exception e) {
            showMessage("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Toggles the radio buttons and the clickable and focusable state of the qyxz and jylx inputs
     * and all three drop-down triggers. It is called with false for read-only records.
     */
    private void setFieldsEnabled(boolean enabled) {
        mRbSc.setEnabled(enabled);
        mRbBg.setEnabled(enabled);

        select_qyxz.setClickable(enabled);
        select_qyxz.setFocusable(enabled);
        select_qyxz.setFocusableInTouchMode(enabled);
        linear_qyxz.setClickable(enabled);
        linear_qyxz.setFocusable(enabled);
        linear_qyxz.setFocusableInTouchMode(enabled);
        edt_qyxz.setClickable(enabled);
        edt_qyxz.setFocusable(enabled);
        edt_qyxz.setFocusableInTouchMode(enabled);

        query_jylx.setClickable(enabled);
        query_jylx.setFocusable(enabled);
        query_jylx.setFocusableInTouchMode(enabled);
        edt_jylx.setClickable(enabled);
        edt_jylx.setFocusable(enabled);
        edt_jylx.setFocusableInTouchMode(enabled);
        linear_jylx.setClickable(enabled);
        linear_jylx.setFocusable(enabled);
        linear_jylx.setFocusableInTouchMode(enabled);

        select_jylx.setClickable(enabled);
        select_jylx.setFocusable(enabled);
        select_jylx.setFocusableInTouchMode(enabled);

        select_ywlx.setClickable(enabled);
        select_ywlx.setFocusable(enabled);
        select_ywlx.setFocusableInTouchMode(enabled);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText views show the message inline; for any other view the message is shown as a
        // long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when all three required fields are nonempty; saveRecord then applies its
        // own per-row project-kind check.
        saveRecord();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time this page becomes visible. It reloads the stored record and, when
        // isValid() is true, refills the fields so changes made in other steps appear.
        if (isVisibleToUser) {
            scopeData = RecordRegisterManager.getInstance().getRecord(getActivity());
            if (scopeData.isValid()) {
                isFreshRecord = false;
                mRbSc.setChecked(scopeData.getSfLs() != 0);
                mRbBg.setChecked(!(scopeData.getSfLs() != 0));
                query_qyxz.setText(scopeData.getQyXz());
                edt_qyxz.setText(scopeData.getGb());
                linear_qyxz.setVisibility(TextUtils.isEmpty(edt_qyxz.getText()) ? View.GONE : View.VISIBLE);
                view1.setVisibility(TextUtils.isEmpty(edt_qyxz.getText()) ? View.VISIBLE : View.GONE);
                query_jylx.setText(scopeData.getJyLx());
                edt_jylx.setText(scopeData.getJyLxNr());
                edt_jylx.setVisibility(View.VISIBLE);
                linear_jylx.setVisibility(TextUtils.isEmpty(edt_jylx.getText()) ? View.GONE : View.VISIBLE);
                view2.setVisibility(TextUtils.isEmpty(edt_jylx.getText()) ? View.VISIBLE : View.GONE);
                query_ywlx.setText(scopeData.getYhLx());

                // Moves focus to the outer layout so no edit field keeps it after the refill.
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
            }
            // The first visit fetches the options; later visits rebind the cached lists and
            // rebuild selections from the refreshed fields.
            if (needsFetch) {
                fetchScopeData();
            } else {
                setupQyxzList();
                setupJylxList();
                setupYwlxList();
            }
        }
    }
}
