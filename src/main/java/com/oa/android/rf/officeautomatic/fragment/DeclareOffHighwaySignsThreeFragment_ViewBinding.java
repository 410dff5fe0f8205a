/*
 * Binds the step-three fragment's views by id into its fields and routes clicks on the two add
 * rows and the save button to the fragment's OnClick. Required lookups fail at bind time if an id
 * is missing or the view has the wrong type. unbind reverses the bindings and may run only once
 * per binding object.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareOffHighwaySignsThreeFragment_ViewBinding implements Unbinder {

    private DeclareOffHighwaySignsThreeFragment target;
    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment
     * fields are cleared.
     */
    private android.view.View addFileView;
    private android.view.View addFileView2;
    private android.view.View saveView;

    public DeclareOffHighwaySignsThreeFragment_ViewBinding(final DeclareOffHighwaySignsThreeFragment target, View source) {
        this.target = target;

        target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
        target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
        target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
        target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
        // Looked up as a plain View first, so the same reference serves both the click wiring and
        // the cast into the fragment field.
        addFileView = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
        target.addfile = Utils.castView(addFileView, R.id.add_file, "field 'addfile'", LinearLayout.class);
        // The debouncing listener suppresses repeat taps delivered in quick succession before
        // forwarding the view to the fragment's OnClick switch.
        addFileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.OnClick(view);
            }
        });

        target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
        target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
        addFileView2 = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
        target.addfile2 = Utils.castView(addFileView2, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
        addFileView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.OnClick(view);
            }
        });

        target.file_name2 = Utils.findRequiredViewAsType(source, R.id.file_name2, "field 'file_name2'", TextView.class);
        target.delete_file2 = Utils.findRequiredViewAsType(source, R.id.delete_file2, "field 'delete_file2'", ImageView.class);

        // Save has no field in the fragment, only the click route, which is why the description
        // names just the method.
        saveView = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                 target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field first makes a second unbind throw
        // instead of clearing again.
        DeclareOffHighwaySignsThreeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.Line1 = null;
        target.fjlx = null;
        target.file_name = null;
        target.delete_file = null;
        target.addfile = null;

        target.Line2 = null;
        target.fjlx2 = null;
        target.addfile2 = null;
        target.file_name2 = null;
        target.delete_file2 = null;

        // Listeners are removed from the held views so they stop calling into the fragment after
        // unbind.
        addFileView.setOnClickListener(null);
        addFileView = null;
        addFileView2.setOnClickListener(null);
        addFileView2 = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
