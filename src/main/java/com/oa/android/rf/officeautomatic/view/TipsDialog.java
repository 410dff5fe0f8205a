/*
 * A prompt dialog built from R.layout.dialog_tips that reports the user's choice through
 * ResultListener. showConfirm and showTip set a title and content on the two-button layout.
 * showAcknowledge and showSingleCallBack hide the cancel button to give a single-button notice.
 * Confirm reports true, cancel reports false, and any other way of closing reports false through
 * onDismiss. Because the view fields are filled in onCreate during the first show, each show
 * method calls super.show() before setting any text.
 */
package com.oa.android.rf.officeautomatic.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

public class TipsDialog extends AlertDialog implements
        View.OnClickListener, DialogInterface.OnDismissListener {
    private Context context;
    private TextView titleTv;
    private TextView contentTv;
    private Button ok;
    private Button cancel;
    /**
     * Receives every outcome, from both buttons and from onDismiss; null means nothing is
     * reported.
     */
    private ResultListener onConfirmListner;

    public void setOnConfirmListner(ResultListener onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
    }

    public TipsDialog(Context context) {
        this(context, 0);
    }

    public TipsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    //软键盘弹出的时候可以整体上移
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        setContentView(R.layout.dialog_tips);
        setCanceledOnTouchOutside(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleTv = (TextView) findViewById(R.id.dialog_tips_title);
        contentTv = (TextView) findViewById(R.id.dialog_tips_content);
        ok = (Button) findViewById(R.id.dialog_tips_confirm);
        cancel = (Button) findViewById(R.id.dialog_tips_cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setOnDismissListener(this);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onConfirmListner != null) {
            onConfirmListner.onResult(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel reports false, the same value as closing by back key or touch, so a listener
            // cannot tell these apart.
            case R.id.dialog_tips_cancel:
                if (onConfirmListner != null) {
                    onConfirmListner.onResult(false);
                }
                break;
            case R.id.dialog_tips_confirm:
                if (onConfirmListner != null) {
                    onConfirmListner.onResult(true);
                }
                break;
        }
        // This is cleared before dismiss() because dismiss() fires onDismiss. Without this step, a
        // button's result would be followed by a second, false result.
        onConfirmListner = null;
        dismiss();
    }

    /**
     * 显示对话框
     */
    public void showAcknowledge(String title, String content, ResultListener onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
        // super.show() comes first because onCreate, which looks up titleTv, contentTv, ok and
        // cancel, runs during the first show.
        super.show();
        titleTv.setText(title);
        contentTv.setText(content);
        ok.setText("我知道了");
        // No show method sets cancel back to VISIBLE. Once this runs, later shows of the same
        // instance keep a single button, and ok keeps this text.
        cancel.setVisibility(View.GONE);
    }

    /**
     * 显示对话框
     */
    public void showSingleCallBack(String content, ResultListener onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
        super.show();
        cancel.setVisibility(View.GONE);
        // The ok button text is not set here. It keeps the layout's value, or "我知道了" if
        // showAcknowledge ran earlier on this instance.
        titleTv.setText("提示");
        contentTv.setText(content);
    }
    public void showTip(String content, ResultListener onConfirmListner) {
        showConfirm("提示",content,onConfirmListner);
    }

    /**
     * 显示对话框
     */
    public void showConfirm(String title,String content, ResultListener onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
        super.show();
        titleTv.setText(title);
        // Button texts and cancel visibility are left as they are, so a dialog that was earlier
        // used in single-button mode still shows one button.
        contentTv.setText(content);
    }

    public interface ResultListener {
        void onResult(boolean _ok);
    }
}
