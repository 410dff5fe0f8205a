/*
 * A single-button dialog built from R.layout.dialog that reports to an OnConfirmListner how it was
 * closed. A caller opens it with show, which sets title and content, or with showCallBack, which
 * sets content only. A click on the confirm button reports true, clears the listener and
 * dismisses. Closing it any other way, such as with the back key, reports false through onDismiss.
 * The view fields are filled in onCreate, which runs during the first show, so each show method
 * calls super.show() before touching them.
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

/**
 * @desc: 我知道了dialog
 */
public class OtherDialog extends AlertDialog implements
        View.OnClickListener, DialogInterface.OnDismissListener {
    private Context context;
    private TextView titleTv;
    private TextView contentTv;
    private Button ok;
    /**
     * Set by each show method and held until the dialog closes; a null value means nothing is
     * reported.
     */
    private OnConfirmListner onConfirmListner;

    public void setOnConfirmListner(OnConfirmListner onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
    }

    public OtherDialog(Context context) {
        this(context, 0);
    }

    public OtherDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    //软键盘弹出的时候可以整体上移
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        setContentView(R.layout.dialog);
        setCanceledOnTouchOutside(false);
        // Clearing these flags lets views in the dialog take focus and receive keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleTv = (TextView) findViewById(R.id.dialog_tips_title);
        contentTv = (TextView) findViewById(R.id.dialog_tips_content);
        ok = (Button) findViewById(R.id.dialog_tips_confirm);
        ok.setOnClickListener(this);
        setOnDismissListener(this);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onConfirmListner != null) {
            onConfirmListner.onConfirm(false);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener, but any click still clears the
        // listener and dismisses below.
        switch (v.getId()) {
            case R.id.dialog_tips_confirm:
                if (onConfirmListner != null) {
                    onConfirmListner.onConfirm(true);
                }
                break;
        }
        // This must come before dismiss(). dismiss() triggers onDismiss, which would otherwise
        // send a second, false report right after the true one.
        onConfirmListner = null;
        dismiss();
    }

    /**
     * 显示对话框
     */
    public void show(String title, String content, OnConfirmListner onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
        // super.show() must run first. On the first call it triggers onCreate, and until then
        // titleTv, contentTv and ok are still null.
        super.show();
        titleTv.setText(title);
        contentTv.setText(content);
        ok.setText("我知道了");
    }

    /**
     * 显示对话框
     */
    public void showCallBack(String content, OnConfirmListner onConfirmListner) {
        this.onConfirmListner = onConfirmListner;
        super.show();
        // The title and button text are not set here. They keep the layout's values, or whatever
        // an earlier show call on this instance set.
        contentTv.setText(content);
    }

    public interface OnConfirmListner {
        void onConfirm(boolean _ok);
    }
}
