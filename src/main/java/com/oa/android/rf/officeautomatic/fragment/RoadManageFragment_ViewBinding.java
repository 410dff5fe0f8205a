/*
 * Connects all twenty-one road approval buttons to RoadManageFragment.OnClick. The constructor
 * repeats one pattern per id: find the required view, keep it in a field, and attach a
 * DebouncingOnClickListener that forwards the clicked view. Every id here has a case in the
 * fragment's switch, fifteen showing a toast and six opening the approval activity.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class RoadManageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there to reject a second call; the listeners call the
     * constructor's final target parameter instead of this field.
     */
    private RoadManageFragment target;

    /**
     * One field per bound view, grouped by the sl, cb and bj suffixes; the constructor assigns
     * each exactly once.
     */
    private View khyyhslView;
    private View wxpyhslView;
    private View khyjsyslView;
    private View wxpjsyslView;
    private View kyclslView;
    private View hyclslView;
    private View wxpclslView;
    private View khyyhcbView;
    private View wxpyhcbView;
    private View khyjsycbView;
    private View wxpjsycbView;
    private View kyclcbView;
    private View khyyhbjView;
    private View wxpyhbjView;
    private View khyjsybjView;
    private View wxpjsybjView;
    private View kyclbjView;
    private View hyclbjView;
    private View hyclcbView;
    private View wxpclcbView;
    private View wxpclbjView;

    /**
     * Binding runs through the sl group, then cb, then bj, which is not the order of the
     * fragment's switch. The first missing id stops the constructor with an exception and leaves
     * the later views without listeners.
     */
    public RoadManageFragment_ViewBinding(final RoadManageFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup; each listener receives the clicked view from the
        // framework, not this local.
        View view;
        // khyyhsl, wxpyhsl, kyclsl, hyclsl and wxpclsl only reach the fragment's toast case.
        view = Utils.findRequiredView(source, R.id.road_approve_khyyhsl, "method 'OnClick'");
        khyyhslView = view;
        // DebouncingOnClickListener drops clicks that arrive before the current click's frame
        // finishes, across all debounced views. Two fast taps therefore produce one OnClick and
        // one delayed handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the bound view itself, so v.getId() in the fragment equals the id
                // looked up above.
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpyhsl, "method 'OnClick'");
        wxpyhslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // khyjsysl and wxpjsysl lead to openIfPermitted with code 142 in the fragment.
        view = Utils.findRequiredView(source, R.id.road_approve_khyjsysl, "method 'OnClick'");
        khyjsyslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpjsysl, "method 'OnClick'");
        wxpjsyslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_kyclsl, "method 'OnClick'");
        kyclslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_hyclsl, "method 'OnClick'");
        hyclslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpclsl, "method 'OnClick'");
        wxpclslView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // khyyhcb, wxpyhcb, kyclcb, hyclcb and wxpclcb start the cb group and likewise only reach
        // the toast case.
        view = Utils.findRequiredView(source, R.id.road_approve_khyyhcb, "method 'OnClick'");
        khyyhcbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpyhcb, "method 'OnClick'");
        wxpyhcbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // khyjsycb and wxpjsycb lead to code 143.
        view = Utils.findRequiredView(source, R.id.road_approve_khyjsycb, "method 'OnClick'");
        khyjsycbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpjsycb, "method 'OnClick'");
        wxpjsycbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_kyclcb, "method 'OnClick'");
        kyclcbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_hyclcb, "method 'OnClick'");
        hyclcbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpclcb, "method 'OnClick'");
        wxpclcbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // khyyhbj, wxpyhbj, kyclbj, hyclbj and wxpclbj in the bj group also only reach the toast
        // case.
        view = Utils.findRequiredView(source, R.id.road_approve_khyyhbj, "method 'OnClick'");
        khyyhbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpyhbj, "method 'OnClick'");
        wxpyhbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // khyjsybj and wxpjsybj lead to code 144.
        view = Utils.findRequiredView(source, R.id.road_approve_khyjsybj, "method 'OnClick'");
        khyjsybjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_wxpjsybj, "method 'OnClick'");
        wxpjsybjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_kyclbj, "method 'OnClick'");
        kyclbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_approve_hyclbj, "method 'OnClick'");
        hyclbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Last binding; once it returns, every one of the twenty-one fields holds a view, since
        // findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.road_approve_wxpclbj, "method 'OnClick'");
        wxpclbjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

  /**
   * Only resets target; a second call throws because the field is already null.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
