/*
 * Connects the three buttons in the bound view to QueryOfficeFragment.OnClick. For each required
 * id, the constructor looks up the view, keeps it in a field and attaches a ButterKnife
 * DebouncingOnClickListener that forwards the clicked view, so the fragment's switch sees the real
 * id.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryOfficeFragment_ViewBinding implements Unbinder {
    private QueryOfficeFragment target;

    private View fwcxView;
    private View lwcxView;
    private View txlView;

    public QueryOfficeFragment_ViewBinding(final QueryOfficeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so every id here must exist in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.query_office_fwcx, "method 'OnClick'");
        fwcxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_office_lwcx, "method 'OnClick'");
        lwcxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_office_txl, "method 'OnClick'");
        txlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

  @Override
  public void unbind() {
    // unbind may run once; a second call throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
