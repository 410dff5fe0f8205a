/*
 * Connects DeclareRoadBeingTestActivity's fields to the views in its layout, sends clicks from
 * five of those views to the activity's OnClick, and undoes both in unbind. The two-argument
 * constructor looks up each id in the source view, casts the view to the field's type and stores
 * it on the target. Clickable views are also kept in private fields so unbind can later remove
 * their listeners. The one-argument constructor uses the activity window's decor view as the
 * source. unbind may run only once; a second call throws.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareRoadBeingTestActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private DeclareRoadBeingTestActivity target;

    /**
     * Holds a clickable view only so unbind can detach its listener; the next four fields serve
     * the same purpose for the other clickable views.
     */
    private View view2131296424;

    private View view2131297339;

    private View view2131297260;

    private View view2131297730;

    private View view2131297739;

    @UiThread
    public DeclareRoadBeingTestActivity_ViewBinding(DeclareRoadBeingTestActivity target)
    {
        // Searches the whole window, so the activity must already have set its content view, or
        // the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareRoadBeingTestActivity_ViewBinding(final DeclareRoadBeingTestActivity target, View source)
    {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is absent from source; the description string
        // only names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131296424 = view;
        // A DebouncingOnClickListener drops a click that arrives right after another one. All five
        // listeners call the same target.OnClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
        // Views bound without a listener need only a typed lookup, and no reference is kept for
        // unbind.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_button, "field 'button' and method 'OnClick'");
        target.button = Utils.castView(view, R.id.right_button, "field 'button'", TextView.class);
        view2131297339 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
        target.sysj = Utils.findRequiredViewAsType(source, R.id.sysj, "field 'sysj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_dtk, "field 'finish' and method 'OnClick'");
        target.finish = Utils.castView(view, R.id.finish_dtk, "field 'finish'", LinearLayout.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
        target.ivDtk = Utils.findRequiredViewAsType(source, R.id.iv_dtk, "field 'ivDtk'", ImageView.class);
        target.ywcnum = Utils.findRequiredViewAsType(source, R.id.ywcnum, "field 'ywcnum'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalnum, "field 'totalNum'", TextView.class);
        target.tvTg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tvTg'", TextView.class);
        // Each RadioButton and CheckBox below is found by its own id in source, not through its
        // group, so every one of these ids must exist in the layout.
        target.rgOption = Utils.findRequiredViewAsType(source, R.id.option_single, "field 'rgOption'", RadioGroup.class);
        target.ans1 = Utils.findRequiredViewAsType(source, R.id.ans1, "field 'ans1'", RadioButton.class);
        target.ans2 = Utils.findRequiredViewAsType(source, R.id.ans2, "field 'ans2'", RadioButton.class);
        target.ans3 = Utils.findRequiredViewAsType(source, R.id.ans3, "field 'ans3'", RadioButton.class);
        target.ans4 = Utils.findRequiredViewAsType(source, R.id.ans4, "field 'ans4'", RadioButton.class);
        target.ans5 = Utils.findRequiredViewAsType(source, R.id.ans5, "field 'ans5'", RadioButton.class);
        target.llOptionMutu = Utils.findRequiredViewAsType(source, R.id.option_mutu, "field 'llOptionMutu'", LinearLayout.class);
        target.cbox1 = Utils.findRequiredViewAsType(source, R.id.cbox1, "field 'cbox1'", CheckBox.class);
        target.cbox2 = Utils.findRequiredViewAsType(source, R.id.cbox2, "field 'cbox2'", CheckBox.class);
        target.cbox3 = Utils.findRequiredViewAsType(source, R.id.cbox3, "field 'cbox3'", CheckBox.class);
        target.cbox4 = Utils.findRequiredViewAsType(source, R.id.cbox4, "field 'cbox4'", CheckBox.class);
        target.cbox5 = Utils.findRequiredViewAsType(source, R.id.cbox5, "field 'cbox5'", CheckBox.class);
        // syt and xyt are bound the same way as back: typed field, stored reference, and a click
        // forwarded to OnClick.
        view = Utils.findRequiredView(source, R.id.syt, "field 'syt' and method 'OnClick'");
        target.syt = Utils.castView(view, R.id.syt, "field 'syt'", TextView.class);
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xyt, "field 'xyt' and method 'OnClick'");
        target.xyt = Utils.castView(view, R.id.xyt, "field 'xyt'", TextView.class);
        view2131297739 = view;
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
        DeclareRoadBeingTestActivity target = this.target;
        // Reading target into a local and nulling the field first makes any later call fail here
        // instead of clearing an activity twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity stops referring to views from the layout it has
        // unbound.
        target.back = null;
        target.titleName = null;
        target.button = null;
        target.sysj = null;
        target.finish = null;
        target.ivDtk = null;
        target.ywcnum = null;
        target.totalNum = null;
        target.tvTg = null;
        target.rgOption = null;
        target.ans1 = null;
        target.ans2 = null;
        target.ans3 = null;
        target.ans4 = null;
        target.ans5 = null;
        target.llOptionMutu = null;
        target.cbox1 = null;
        target.cbox2 = null;
        target.cbox3 = null;
        target.cbox4 = null;
        target.cbox5 = null;
        target.syt = null;
        target.xyt = null;

        // Each listener captures target, so removing the listeners stops the views from keeping
        // the activity reachable.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131297739.setOnClickListener(null);
        view2131297739 = null;
    }
}
