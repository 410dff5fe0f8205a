/*
 * Binds the views of QueryYzwWsActivity to its fields: the title, three LinearLayouts, five
 * EditTexts and a ListView. Taps on the back and query views go to the screen's single OnClick.
 * Each lookup throws if the layout lacks the id or the view has another type, so the layout and
 * these fields change together. unbind nulls the ten fields, removes both listeners, and throws if
 * it is called twice.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryYzwWsActivity_ViewBinding implements Unbinder {
  private QueryYzwWsActivity target;

  /**
   * backView and queryView are kept only so that unbind can remove their listeners; the screen has
   * no field for either view.
   */
  private View backView;

  private View queryView;

  public QueryYzwWsActivity_ViewBinding(final QueryYzwWsActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.CyryLine = Utils.findRequiredViewAsType(source, R.id.CyryLine, "field 'CyryLine'", LinearLayout.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.JyyhLine = Utils.findRequiredViewAsType(source, R.id.JyyhLine, "field 'JyyhLine'", LinearLayout.class);
    target.yhmc = Utils.findRequiredViewAsType(source, R.id.yhmc, "field 'yhmc'", EditText.class);
    target.jyxkzh = Utils.findRequiredViewAsType(source, R.id.jyxkzh, "field 'jyxkzh'", EditText.class);
    target.CarLine = Utils.findRequiredViewAsType(source, R.id.CarLine, "field 'CarLine'", LinearLayout.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    // The id lv_ListView fills the field mListView, so the names differ from the id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // Debounced: a second tap before the main looper re-enables clicks is dropped, so one fast
    // double tap on query sends one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'OnClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
  }

  @Override
  public void unbind() {
    QueryYzwWsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleName = null;
    target.CyryLine = null;
    target.sfzh = null;
    target.name = null;
    target.JyyhLine = null;
    target.yhmc = null;
    target.jyxkzh = null;
    target.CarLine = null;
    target.etPlateNumber = null;
    target.mListView = null;

    // Without this the views would keep calling OnClick on the released screen.
    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
