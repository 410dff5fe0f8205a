/*
 * Collects a free-text search term for one of four lookup kinds, chosen by the "type" extra, and
 * hands it to QueryCityDriverListActivity. initView sets the title and hint for that kind. It then
 * installs a text watcher that enables the query button only while the field holds text. A query
 * click re-reads the field and forwards the kind and the term as extras, so the list screen
 * repeats the same type check.
 */
package com.oa.android.rf.officeautomatic;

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
import com.oa.android.rf.base.BaseActivity;

public class QueryCityDriverActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    @NotEmpty(sequence = 1, message = "请输入至少一个查询条件")
    @Order(1)
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.query)
    Button query;
    private String type;
    private String queryContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_city_driver);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // type comes from the launching intent; a value other than the four handled strings leaves
        // the title and hint untouched, and it is still passed on unchanged to the list screen.
        type = getIntent().getStringExtra("type");
        if (type.equalsIgnoreCase("taxiDriver")) {
            titleName.setText("巡游驾驶员");
            // Driver kinds enable the button up front; company kinds leave it untouched here, so
            // typing is what sets its state for them.
            query.setEnabled(true);
            content.setHint("请输入驾驶员身份证号、手机号、姓名等查询");

        } else if (type.equalsIgnoreCase("wyDriver")) {
            titleName.setText("网约驾驶员");
            query.setEnabled(true);
            content.setHint("请输入驾驶员身份证号、手机号、姓名等查询");
        } else if (type.equalsIgnoreCase("taxiCompany")) {
            titleName.setText("巡游车企业");
            content.setHint("请输入企业名称或经营许可证号查询");

        } else if (type.equalsIgnoreCase("wyCompany")) {
            titleName.setText("网约车平台");
            content.setHint("请输入企业名称或经营许可证号查询");
        }
        initListener();
    }

    @Override
    public void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is cleared on the first change and never restored, so deleting all text
                // leaves the field empty without a hint.
                content.setHint("");
                // This local String shadows the EditText field of the same name for the rest of
                // the callback.
                String content = s.toString();
                checkViewState(content);
            }

            public void afterTextChanged(Editable s) {

            }
        };
        content.addTextChangedListener(textWatcher);

    }

    /**
     * Enables the query button for any non-empty text: "a" enables it and "" disables it, and
     * whitespace-only text counts as non-empty.
     */
    private void checkViewState(String content) {
        if (content.length() > 0) {
            query.setEnabled(true);
        } else {
            query.setEnabled(false);
        }
    }

    @Override
    protected void _onResponse(Object r) {
    }

    @Override
    protected void _onError(String e) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @OnClick({R.id.back, R.id.query})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.query:
                // The text is re-read at click time rather than taken from the watcher, and the
                // length check repeats checkViewState's rule, so an empty term shows a toast
                // instead of opening the list.
                queryContent = content.getText().toString();
                if (queryContent.length() > 0) {
                    Intent intent = new Intent(QueryCityDriverActivity.this, QueryCityDriverListActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("queryContent", queryContent);
                    startActivity(intent);
                } else {
                    showCustomToast("请输入至少一个查询条件");
                }
                break;
        }
    }
}
