/*
 * Runs one search screen whose title and input hint depend on the type string passed in the
 * starting intent. onCreate sets the layout, binds the views and then calls onInitViews, which
 * reads the type, adjusts the title, hint and query button, and calls onInitData to attach a text
 * watcher. The watcher enables the query button while the input holds text. A query click with
 * non-empty text starts QueryCityDriverListActivity with the type and the text as extras, and an
 * empty input shows an error toast instead.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;

public class QueryCityDriverActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.content)
    @NotEmpty(sequence = 1, message = "请输入至少一个查询条件")
    @Order(value = 1)
    EditText content;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Read once in onInitViews and forwarded unchanged to the list screen under the same "type"
     * key.
     */
    private String queryType;
    private String queryContent;

    /**
     * Reached only through the binding class for the back and query views, each through its
     * debouncing listener.
     */
    @OnClick({R.id.back, R.id.query})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query:
                // The text is not trimmed, so an input of two spaces has length 2 and still starts
                // the list screen.
                queryContent = content.getText().toString();
                if (queryContent.length() > 0) {
                    Intent intent = new Intent(QueryCityDriverActivity.this, QueryCityDriverListActivity.class);
                    intent.putExtra("type", queryType);
                    intent.putExtra("queryContent", queryContent);
                    startActivity(intent);
                } else {
                    showErrorToast("请输入至少一个查询条件");
                }
                break;
        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {

    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // onInitViews must come after bind, because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_city_driver);
        ButterKnife.bind(this);
        onInitViews();
    }

    @Override
    public void onInitData() {
        //内容输入框
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deleting back to empty text, so once the user has
                // typed, the hint stays cleared.
                content.setHint("");
                String text = s.toString();
                updateQueryButton(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        content.addTextChangedListener(tw);
    }

    /**
     * Keeps the query button enabled only while the input is non-empty, for example disabled again
     * after the last character is deleted.
     */
    private void updateQueryButton(String text){
        query.setEnabled(text.length() > 0);
    }

    @Override
    public void onInitViews() {
        // Needs the starting intent to carry a "type" extra. The comparisons below ignore case, so
        // "TAXIDRIVER" selects the same branch as "taxiDriver", and a type matching none of them
        // leaves the layout's title and hint unchanged.
        queryType = getIntent().getStringExtra("type");
        if (queryType.equalsIgnoreCase("taxiDriver")) {
            titleName.setText("巡游驾驶员");
            query.setEnabled(true);
            content.setHint("请输入驾驶员身份证号、手机号、姓名等查询");
        } else if (queryType.equalsIgnoreCase("wyDriver")) {
            titleName.setText("网约驾驶员");
            query.setEnabled(true);
            content.setHint("请输入驾驶员身份证号、手机号、姓名等查询");
        } else if (queryType.equalsIgnoreCase("taxiCompany")) {
            titleName.setText("巡游车企业");
            content.setHint("请输入企业名称或经营许可证号查询");
        } else if (queryType.equalsIgnoreCase("wyCompany")) {
            titleName.setText("网约车平台");
            content.setHint("请输入企业名称或经营许可证号查询");
        } else if (queryType.equalsIgnoreCase("qxCompany")) {
            titleName.setText("汽修企业");
            content.setHint("请输入维修企业名称或社会信用代码查询");
        }

        // Each call adds another watcher, so calling onInitViews again would attach a second
        // listener to the same input.
        onInitData();
    }
}
