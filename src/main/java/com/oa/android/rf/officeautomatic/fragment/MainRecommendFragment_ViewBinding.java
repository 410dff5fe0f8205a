/*
 * Connects MainRecommendFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up banner_home and listview by id,
 * failing if either is missing or of another type. It wires main_new_more to target.OnClick
 * through a debouncing listener. unbind clears those fields and the listener and may run only
 * once.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.oa.android.rf.officeautomatic.R;

public class MainRecommendFragment_ViewBinding implements Unbinder {
  private MainRecommendFragment target;

  private View mainNewMoreView;

  public MainRecommendFragment_ViewBinding(final MainRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", ConvenientBanner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.main_new_more, "method 'OnClick'");
    mainNewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainRecommendFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.listView = null;

    mainNewMoreView.setOnClickListener(null);
    mainNewMoreView = null;
  }
}
