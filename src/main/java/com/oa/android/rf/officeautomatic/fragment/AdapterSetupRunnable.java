/*
 * Builds a CompanyAdapter over the given list, stores it on the fragment, attaches it to the list
 * view and installs an ItemClickHandler that reads this runnable's list, type and fragment.
 * DeclareRecordBeginFragment.showList posts it to the UI thread.
 */
package com.oa.android.rf.officeautomatic.fragment;

import com.oa.android.rf.officeautomatic.adapter.CompanyAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

import java.util.List;

class AdapterSetupRunnable implements Runnable {
    final List list;
    final ListViewForScrollView listView;
    final String type;
    final DeclareRecordBeginFragment fragment;

    AdapterSetupRunnable(DeclareRecordBeginFragment fragment, List list, ListViewForScrollView listView, String type) {

        this.fragment = fragment;
        this.list = list;
        this.listView = listView;
        this.type = type;
    }

    @Override
    public void run() {
        fragment.listAdapter = new CompanyAdapter(fragment.getActivity(), list);
        listView.setAdapter(fragment.listAdapter);
        fragment.listAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new ItemClickHandler(this));
    }
}
