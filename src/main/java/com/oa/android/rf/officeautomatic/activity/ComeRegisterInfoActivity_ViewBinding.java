/*
 * Binds the detail activity's header, document fields and attachment list to views in the inflated
 * layout, and routes back clicks to its OnClick method. The back view is the only one with a
 * listener, so unbind detaches just that listener after clearing every bound field.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ComeRegisterInfoActivity_ViewBinding implements Unbinder {
  private ComeRegisterInfoActivity target;

  private View backView;

  public ComeRegisterInfoActivity_ViewBinding(ComeRegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is looked up once and then cast
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each remaining lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.comeLwdw = Utils.findRequiredViewAsType(source, R.id.come_lwdw, "field 'comeLwdw'", TextView.class);
    target.comeDate = Utils.findRequiredViewAsType(source, R.id.come_date, "field 'comeDate'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.ywh = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'ywh'", TextView.class);
    target.comeNum = Utils.findRequiredViewAsType(source, R.id.come_num, "field 'comeNum'", TextView.class);
    target.comeWjbt = Utils.findRequiredViewAsType(source, R.id.come_Wjbt, "field 'comeWjbt'", TextView.class);
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ComeRegisterInfoActivity target = this.target;
    // A second unbind is rejected because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.comeLwdw = null;
    target.comeDate = null;
    target.num = null;
    target.ywh = null;
    target.comeNum = null;
    target.comeWjbt = null;
    target.fileListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
