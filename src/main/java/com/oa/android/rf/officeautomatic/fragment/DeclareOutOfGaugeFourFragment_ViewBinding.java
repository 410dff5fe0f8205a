/*
 * A ButterKnife binder that connects the fragment's annotated fields to views of the inflated
 * layout and routes the five clickable views to the fragment's OnClick. The constructor runs once
 * per bind, looking up each view by id, casting it and assigning it to the target. The clickable
 * views are also kept in fields here so that unbind can later detach their listeners and drop the
 * references.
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

public class DeclareOutOfGaugeFourFragment_ViewBinding implements Unbinder {
    private DeclareOutOfGaugeFourFragment target;

    private View addFileView;
    private View addFile2View;
    private View addFile3View;
    private View addFile4View;
    private View saveView;

    public DeclareOutOfGaugeFourFragment_ViewBinding(final DeclareOutOfGaugeFourFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception quoting the description text when the id is
        // absent or the view has another type, so a layout mismatch shows up at bind time rather
        // than as a null later.
        target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
        target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
        target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
        target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
        // Looked up untyped first because the same view is both cast into the field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
        target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
        addFileView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens
        // one chooser. The clicked view is passed on so that OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
        target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
        target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
        addFile2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.file_name2 = Utils.findRequiredViewAsType(source, R.id.file_name2, "field 'file_name2'", TextView.class);
        target.delete_file2 = Utils.findRequiredViewAsType(source, R.id.delete_file2, "field 'delete_file2'", ImageView.class);
        target.Line3 = Utils.findRequiredViewAsType(source, R.id.Line3, "field 'Line3'", LinearLayout.class);
        target.fjlx3 = Utils.findRequiredViewAsType(source, R.id.fj_lx3, "field 'fjlx3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_file3, "field 'addfile3' and method 'OnClick'");
        target.addfile3 = Utils.castView(view, R.id.add_file3, "field 'addfile3'", LinearLayout.class);
        addFile3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.file_name3 = Utils.findRequiredViewAsType(source, R.id.file_name3, "field 'file_name3'", TextView.class);
        target.delete_file3 = Utils.findRequiredViewAsType(source, R.id.delete_file3, "field 'delete_file3'", ImageView.class);
        target.Line4 = Utils.findRequiredViewAsType(source, R.id.Line4, "field 'Line4'", LinearLayout.class);
        target.fjlx4 = Utils.findRequiredViewAsType(source, R.id.fj_lx4, "field 'fjlx4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_file4, "field 'addfile4' and method 'OnClick'");
        target.addfile4 = Utils.castView(view, R.id.add_file4, "field 'addfile4'", LinearLayout.class);
        addFile4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.file_name4 = Utils.findRequiredViewAsType(source, R.id.file_name4, "field 'file_name4'", TextView.class);
        target.delete_file4 = Utils.findRequiredViewAsType(source, R.id.delete_file4, "field 'delete_file4'", ImageView.class);
        // Save goes through the same OnClick entry point, which dispatches it to saveFiles.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
                target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
                saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target = null;

        addFileView.setOnClickListener(null);
        addFileView = null;
        addFile2View.setOnClickListener(null);
        addFile2View = null;
        addFile3View.setOnClickListener(null);
        addFile3View = null;
        addFile4View.setOnClickListener(null);
        addFile4View = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
