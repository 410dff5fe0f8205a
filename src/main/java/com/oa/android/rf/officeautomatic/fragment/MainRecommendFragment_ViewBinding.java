package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.oa.android.rf.officeautomatic.R;

public class MainRecommendFragment_ViewBinding implements Unbinder {
  private MainRecommendFragment target;

  private View mainNewMoreView;

  public MainRecommendFragment_ViewBinding(final MainRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.banner_home = c_2.c(source, R.id.banner_home, "field 'banner_home'", ConvenientBanner.class);
    target.listView = c_2.c(source, R.id.listview, "field 'listView'", ListView.class);
    view = c_2.b(source, R.id.main_new_more, "method 'OnClick'");
    mainNewMoreView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.listView = null;

    mainNewMoreView.setOnClickListener(null);
    mainNewMoreView = null;
  }
}
