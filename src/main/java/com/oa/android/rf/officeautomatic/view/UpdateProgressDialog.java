/*
 * Shows update release notes, the new version name and a download progress bar in a dialog three
 * quarters of the screen wide that back and outside taps cannot close. The caller sets content,
 * force flag and version before the first show, because onCreate copies them into the views then.
 * setProgress must only be called after that, since the views are found in onCreate. When the
 * update is not forced, the close icon calls the close listener and then dismisses.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.util.ScreenToolUtil;

public class UpdateProgressDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View.OnClickListener cancelListener;
    private ImageView close;
    private boolean forceUp;
    private TextView tv_content;
    private TextView tvNewVersion;
    private ProgressBar mProgress;
    private TextView tvProgress;

    public UpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateProgressDialog(Context context) {
        this(context, R.style.LodingDialog);
    }

    private String content = "";
    private String version = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before setLocation uses it for the screen width.
        context = getContext();
        setContentView(R.layout.dialog_up_version_progress);
        setCancelable(false);
        setLocation();
        close = (ImageView) findViewById(R.id.iv_close);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tvNewVersion = (TextView) findViewById(R.id.tv_new_version);
        mProgress = (ProgressBar) findViewById(R.id.update_progress);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        close.setOnClickListener(this);
        // The icon is hidden only if forceUp was set before the first show; a later setContent
        // does not change it.
        if (forceUp){
            close.setVisibility(View.GONE);
        }
        // Semicolons become line breaks: "fix A;fix B" shows on two lines.
        tv_content.setText(content.replaceAll(";","\n"));
        tvNewVersion.setText(version);
    }

    private void setLocation() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // On a 1080 px wide screen this is 810 px; the cast drops any fraction.
        attributes.width = (int) (ScreenToolUtil.getScreenWidth(context) * 0.75);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attributes);
    }

    public void setCloseListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
        public void setContent(String content,boolean forceUp){
        this.content = content;
        this.forceUp = forceUp;
    }
    public void setProgress(int progress){
        mProgress.setProgress(progress);
        // The value is shown as given, for example 42 gives "正在下载 42%".
        tvProgress.setText("正在下载 "+progress+"%");
    }
    public void setNewVersion(String newVersion){
        this.version = newVersion;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (cancelListener != null) cancelListener.onClick(v);
                dismiss();
                break;
        }
    }
}
