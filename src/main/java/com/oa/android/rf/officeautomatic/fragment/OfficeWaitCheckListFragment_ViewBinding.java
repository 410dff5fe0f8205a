package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

/**
 * ButterKnife绑定控件
 */
public class OfficeWaitCheckListFragment_ViewBinding implements Unbinder {
    private OfficeWaitCheckListFragment target;

    public OfficeWaitCheckListFragment_ViewBinding(OfficeWaitCheckListFragment target, View view) {
        this.target = target;

        target.mList = Utils.c(view, R.id.listview, "field 'mList'", ListView.class);
        target.springView = Utils.c(view, R.id.springview, "field 'springView'", SpringView.class);

    }
}
