/*
 * Connects DeclareRecordSpecialFilingMaterialsFragment to a layout with seven repeated attachment
 * rows and a save button. For each row N, the constructor fetches a container LineN, a label
 * fjlxN, a file-name text, a delete icon and an add_file container. Only the seven add containers
 * and save get a debounced listener, and all eight forward to target.OnClick, so that method
 * distinguishes them by view id. Any missing or mistyped id throws during construction and leaves
 * the remaining fields unset. unbind clears target once; a second call throws.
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

public class DeclareRecordSpecialFilingMaterialsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what makes a repeated unbind throw.
   */
  private DeclareRecordSpecialFilingMaterialsFragment target;

  /**
   * addFileView through addFile7View and saveView each keep one clickable view, in the order their
   * listeners are attached.
   */
  private View addFileView;

  private View addFile2View;

  private View addFile3View;

  private View addFile4View;

  private View addFile5View;

  private View addFile6View;

  private View addFile7View;

  private View saveView;

  /**
   * Row 1 fetches its file name and delete icon before its add container, while rows 2 to 7 fetch
   * them after it; this order changes only which missing id gets reported first, not what ends up
   * bound.
   */
  public DeclareRecordSpecialFilingMaterialsFragment_ViewBinding(
      final DeclareRecordSpecialFilingMaterialsFragment target, View source) {
    this.target = target;

    View view;
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    // The id is fj_lx but the field is fjlx; the quoted text names the field, so a lookup failure
    // for this id mentions fjlx.
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    // Each delete icon is bound as an ImageView with no click listener from this binding.
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // The field is addfile while the id is add_file; the same split holds for add_file2 through
    // add_file7. The description covers both the field and the click method that share this id.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    addFileView = view;
    // The debouncing listener swallows a repeat tap that arrives before the previous one is
    // handled, so one tap on an add row reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Rows 2 to 7 repeat row 1 with a numeric suffix on every id and field. An eighth row would
    // need new layout ids, new fragment fields, a new *View field here and its own lookup and
    // listener block below.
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
    target.Line5 = Utils.findRequiredViewAsType(source, R.id.Line5, "field 'Line5'", LinearLayout.class);
    target.fjlx5 = Utils.findRequiredViewAsType(source, R.id.fj_lx5, "field 'fjlx5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file5, "field 'addfile5' and method 'OnClick'");
    target.addfile5 = Utils.castView(view, R.id.add_file5, "field 'addfile5'", LinearLayout.class);
    addFile5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name5 = Utils.findRequiredViewAsType(source, R.id.file_name5, "field 'file_name5'", TextView.class);
    target.delete_file5 = Utils.findRequiredViewAsType(source, R.id.delete_file5, "field 'delete_file5'", ImageView.class);
    target.Line6 = Utils.findRequiredViewAsType(source, R.id.Line6, "field 'Line6'", LinearLayout.class);
    target.fjlx6 = Utils.findRequiredViewAsType(source, R.id.fj_lx6, "field 'fjlx6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file6, "field 'addfile6' and method 'OnClick'");
    target.addfile6 = Utils.castView(view, R.id.add_file6, "field 'addfile6'", LinearLayout.class);
    addFile6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name6 = Utils.findRequiredViewAsType(source, R.id.file_name6, "field 'file_name6'", TextView.class);
    target.delete_file6 = Utils.findRequiredViewAsType(source, R.id.delete_file6, "field 'delete_file6'", ImageView.class);
    // Row 7 is the last repeated row; nothing after it is indexed, so row count is fixed by these
    // blocks rather than by a loop or constant.
    target.Line7 = Utils.findRequiredViewAsType(source, R.id.Line7, "field 'Line7'", LinearLayout.class);
    target.fjlx7 = Utils.findRequiredViewAsType(source, R.id.fj_lx7, "field 'fjlx7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file7, "field 'addfile7' and method 'OnClick'");
    target.addfile7 = Utils.castView(view, R.id.add_file7, "field 'addfile7'", LinearLayout.class);
    addFile7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name7 = Utils.findRequiredViewAsType(source, R.id.file_name7, "field 'file_name7'", TextView.class);
    target.delete_file7 = Utils.findRequiredViewAsType(source, R.id.delete_file7, "field 'delete_file7'", ImageView.class);
    // save is the eighth and final listener, and it is attached only if all seven rows bound
    // without error.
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
    // Only the target reference is cleared; the eight listeners keep the constructor's final
    // target parameter and still reach OnClick.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
