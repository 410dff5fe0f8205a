/*
 * Binds five fields of DeclareRoadTestResultActivity from its layout and sends clicks on back and
 * enter to the activity's OnClick. The two-argument constructor does the lookups, and unbind
 * reverses them. unbind may run only once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareRoadTestResultActivity_ViewBinding implements Unbinder
{
    private DeclareRoadTestResultActivity target;

    /**
     * Kept so unbind can remove the listener on back.
     */
    private View view2131296424;

    /**
     * Kept so unbind can remove the listener on enter.
     */
    private View view2131296610;

    @UiThread
    public DeclareRoadTestResultActivity_ViewBinding(DeclareRoadTestResultActivity target)
    {
        // The whole window is searched, so the activity must have set its content view first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareRoadTestResultActivity_ViewBinding(final DeclareRoadTestResultActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if back is missing from source.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131296424 = view;
        // The listener captures target, and unbind removes it to release the activity.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        // score and result are display-only, so they get a typed lookup with no listener and no
        // stored reference.
        target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.ks_result, "field 'result'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'OnClick'");
        // castView fails if the view with id enter is not a Button.
        target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DeclareRoadTestResultActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all five fields before detaching the listeners.
        target.back = null;
        target.titleName = null;
        target.score = null;
        target.result = null;
        target.enter = null;

        // Both stored views lose their listeners, and the references are then dropped.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
    }
}
