package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveCheckedFragment_ViewBinding implements Unbinder {
  private ApproveCheckedFragment target;

  public ApproveCheckedFragment_ViewBinding(ApproveCheckedFragment target, View source) {
    this.target = target;

    target.mList = c_2.c(source, R.id.listview, "field 'mList'", ListView.class);
    target.springView = c_2.c(source, R.id.springview, "field 'springView'", SpringView.class);
  }
}
