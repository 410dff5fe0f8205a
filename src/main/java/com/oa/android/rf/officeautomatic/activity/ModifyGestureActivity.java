/*
 * Collects the current password as the first step of resetting the gesture password. onCreate
 * binds the layout, creates the Saripaar validator and attaches the button listeners. Tapping next
 * validates the annotated field. On success the entered text is passed to ModifyGesture2Activity
 * under the "psw" extra. On failure the message appears on the field itself or as a toast, and
 * back and cancel just close the screen.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.List;

public class ModifyGestureActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * NotEmpty has sequence 1 and Pattern has sequence 2, so the empty check is ordered first.
     * After it the text must be 4 to 10 ASCII letters or digits: "ab12" passes, while "ab1" and
     * "ab_12" fail.
     */
    @BindView(R.id.password)
    @NotEmpty(sequence = 1,message = "请输入旧密码(4到10位)")
    @Order(1)
    @Pattern(sequence = 2,message ="密码为4到10位数字或字母!" ,regex = "^[A-Z0-9a-z]{4,10}$")
    EditText password;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.cancle)
    Button cancle;

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.next)
    Button next;
    private String savedPassword;
    private Validator validator;
    private TUserInfo presenter;
    @Override
    protected void onError2(String errorMsg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture);
        ButterKnife.bind(this);
        presenter=SessionManager.getInstance().getUserInfo(this);
        titleName.setText("重置手势密码");
        // The listener is registered here, and validate() is only ever triggered from the next
        // button, so every result arrives in the two callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);
        onInitData();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the view it belongs to. EditText fields show the collated message
        // inline, and any other view falls back to a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The text is read only after validation passed, so what goes out as "psw" is 4 to 10
        // letters or digits.
        savedPassword=password.getText().toString();
        Intent intent=new Intent(this,ModifyGesture2Activity.class);
        intent.putExtra("psw",savedPassword);
        startActivity(intent);

    }


    @Override
    public void onInitData() {
        back.setOnClickListener((new ButtonClickListener()));
        cancle.setOnClickListener((new ButtonClickListener()));
        next.setOnClickListener(new ButtonClickListener());

    }
    /**
     * One listener class serves all three buttons by comparing the clicked view with the bound
     * fields. The checks are separate ifs, but a view can match at most one field.
     */
    class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if (view==back){
                finish();
            }
            if (view==cancle){
                finish();
            }
            if (view==next){
                validator.validate();

            }
        }
    }
}
