/*
 * Asks for the user's password before a gesture lock is set. The view is drawn under a transparent
 * status bar, ButterKnife binds the views, and Next runs a Saripaar validation of the password
 * field. If validation passes, the typed text goes to SetGestureLock2Activity as the "psw" extra.
 * If it fails, each error shows on its field or as a toast. Back and cancel both just close the
 * screen.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.SessionManager;

import java.util.List;

/**
 * 设置手势
 */
public class SetGestureLockActivity extends AppCompatActivity implements Validator.ValidationListener {
    /**
     * This is the only validated field, so an empty entry is the one case that reaches
     * onValidationFailed.
     */
    @BindView(R.id.password)
    @NotEmpty(message = "请输入旧密码", sequence = 1)
    @Order(1)
    EditText password;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.cancle)
    Button cancle;
    private Validator validator;
    private TUserInfo presenter;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    private String savedPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_modify_gesture);
        // Binding must come before the title, validator and listeners touch the annotated fields,
        // or they would still be null.
        ButterKnife.bind(this);
        presenter = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("设置手势密码");
        // The Validator reads the Saripaar annotations on this activity's fields and reports to
        // the listener registered next.
        validator = new Validator(this);
        validator.setValidationListener(this);
        bindClickListeners();
    }

    private void bindClickListeners() {
        back.setOnClickListener(new ButtonClickListener());
        cancle.setOnClickListener(new ButtonClickListener());
        next.setOnClickListener(new ButtonClickListener());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins every failed rule for that view into one string.
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        savedPassword = password.getText().toString();
        Intent intent = new Intent(this, SetGestureLock2Activity.class);
        intent.putExtra("psw", savedPassword);
        startActivity(intent);
    }

    /**
     * All three buttons share this logic: each click is matched by view identity, and only Next
     * does more than close the screen.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == back) {
                finish();
            }
            if (v == cancle) {
                finish();
            }
            if (v == next) {
                // The result arrives through onValidationSucceeded or onValidationFailed, so this
                // click starts no navigation of its own.
                validator.validate();
            }
        }
    }
}
