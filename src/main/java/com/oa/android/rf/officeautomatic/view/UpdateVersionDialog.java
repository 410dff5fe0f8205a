/*
 * Asks the user to install an update, in a dialog three quarters of the screen wide that back and
 * outside taps cannot close, with the release notes one item per line. setContent must come before
 * the first show, as onCreate reads content and forceUp then. The positive and cancel buttons each
 * call their listener, if set, and then dismiss; the close icon only dismisses and is hidden when
 * forced.
 */
package com.oa.android.rf.officeautomatic.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.util.ScreenToolUtil;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View.OnClickListener confimListener;
    private View.OnClickListener cancelListener;
    private TextView cancel;
    private TextView positive;
    private ImageView close;
    private TextView tv_content;
    private boolean forceUp;

    public UpdateVersionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateVersionDialog(Context context) {
        this(context, R.style.LodingDialog);
    }

    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        setContentView(R.layout.dialog_up_version);
        setCancelable(false);
        setLocation();
        cancel = (TextView) findViewById(R.id.cancel);
        close = (ImageView) findViewById(R.id.iv_close);
        positive = (TextView) findViewById(R.id.positive);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancel.setOnClickListener(this);
        positive.setOnClickListener(this);
        close.setOnClickListener(this);
        // A forced update relabels cancel as 退出应用 and hides the close icon, leaving only the two
        // buttons; otherwise cancel reads 暂时忽略.
        if (forceUp){
            cancel.setText("退出应用");
            close.setVisibility(View.GONE);
        }else {
            cancel.setText("暂时忽略");
        }
        // Semicolons become line breaks, so "fix A;fix B" shows on two lines; without setContent
        // the text stays empty.
        tv_content.setText(content.replaceAll(";","\n"));
    }

    private void setLocation() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (ScreenToolUtil.getScreenWidth(context) * 0.75);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);
    }

    public void setPositiveListener(View.OnClickListener confimListener) {
        this.confimListener = confimListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
        public void setContent(String content,boolean forceUp){
        this.content = content;
        this.forceUp = forceUp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // The listener runs before dismiss, while the dialog is still showing.
                if (cancelListener != null) cancelListener.onClick(v);
                dismiss();
                break;
            case R.id.iv_close:
                // Calls neither listener, so the caller is not told of this close.
                dismiss();
                break;
            case R.id.positive:
                if (confimListener != null) confimListener.onClick(v);
                dismiss();
                break;
        }
    }
}
