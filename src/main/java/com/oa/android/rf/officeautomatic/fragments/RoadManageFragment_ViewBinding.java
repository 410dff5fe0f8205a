/*
 * Wires twenty-one clickable views of a RoadManageFragment layout to the fragment's single OnClick
 * method, and later detaches them. The constructor finds each view by id in the inflated source
 * view and keeps it in a field. It then installs a debouncing listener that forwards the clicked
 * view, so OnClick has to tell the views apart by id. unbind reverses this by dropping the
 * fragment reference and clearing each listener and field, and it may run only once per binding.
 * Both steps run on the main thread, and unbind needs the constructor to have completed.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * Implements ButterKnife's Unbinder so the holder can release the bindings through unbind. No view
 * is handed to the fragment as a field; only click handling is bound.
 */
public class RoadManageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the clicks. It is non-null from construction until unbind, and its null
   * value is what marks the binding as already cleared.
   */
  private RoadManageFragment target;

  /**
   * Each of these fields keeps one bound view only so that unbind can remove its listener later.
   */
  private View viewKhyyhsl;

  private View viewWxpyhsl;

  private View viewKhyjsysl;

  private View viewWxpjsysl;

  private View viewKyclsl;

  private View viewHyclsl;

  private View viewWxpclsl;

  private View viewKhyyhcb;

  private View viewWxpyhcb;

  private View viewKhyjsycb;

  private View viewWxpjsycb;

  private View viewKyclcb;

  private View viewHyclcb;

  private View viewWxpclcb;

  private View viewKhyyhbj;

  private View viewWxpyhbj;

  private View viewKhyjsybj;

  private View viewWxpjsybj;

  private View viewKyclbj;

  private View viewHyclbj;

  private View viewWxpclbj;

  /**
   * Must run on the main thread. Every lookup is required: if the source layout lacks one of the
   * ids, Utils.findRequiredView throws an IllegalStateException whose message names the method
   * binding. Views bound before that point keep their listeners.
   */
  @UiThread
  public RoadManageFragment_ViewBinding(final RoadManageFragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup, so each block stores the found view in its
    // own field before the next lookup overwrites it.
    View view;
    // The description string is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.road_approve_khyyhsl, "method 'OnClick'");
    viewKhyyhsl = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it after the last
    // accepted click, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on rather than the field, so the fragment's OnClick must
        // switch on its id to learn which of the twenty-one views fired.
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpyhsl, "method 'OnClick'");
    viewWxpyhsl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_khyjsysl, "method 'OnClick'");
    viewKhyjsysl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpjsysl, "method 'OnClick'");
    viewWxpjsysl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_kyclsl, "method 'OnClick'");
    viewKyclsl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_hyclsl, "method 'OnClick'");
    viewHyclsl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpclsl, "method 'OnClick'");
    viewWxpclsl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The same find, store and listen pattern repeats for the next seven ids. The order has no
    // effect on behaviour; what matters is that every id is present.
    view = Utils.findRequiredView(source, R.id.road_approve_khyyhcb, "method 'OnClick'");
    viewKhyyhcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpyhcb, "method 'OnClick'");
    viewWxpyhcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_khyjsycb, "method 'OnClick'");
    viewKhyjsycb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpjsycb, "method 'OnClick'");
    viewWxpjsycb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_kyclcb, "method 'OnClick'");
    viewKyclcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_hyclcb, "method 'OnClick'");
    viewHyclcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpclcb, "method 'OnClick'");
    viewWxpclcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_khyyhbj, "method 'OnClick'");
    viewKhyyhbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpyhbj, "method 'OnClick'");
    viewWxpyhbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_khyjsybj, "method 'OnClick'");
    viewKhyjsybj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpjsybj, "method 'OnClick'");
    viewWxpjsybj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_kyclbj, "method 'OnClick'");
    viewKyclbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_hyclbj, "method 'OnClick'");
    viewHyclbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_approve_wxpclbj, "method 'OnClick'");
    viewWxpclbj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran. The exception stops the
    // setOnClickListener calls below from running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer references the fragment, although the anonymous
    // listeners still capture it until they are removed below.
    target = null;

    // Removing each listener makes the view drop the anonymous listener that holds the fragment.
    // Nulling the field then lets this binding drop the view, and the pairs follow the
    // constructor's order.
    viewKhyyhsl.setOnClickListener(null);
    viewKhyyhsl = null;
    viewWxpyhsl.setOnClickListener(null);
    viewWxpyhsl = null;
    viewKhyjsysl.setOnClickListener(null);
    viewKhyjsysl = null;
    viewWxpjsysl.setOnClickListener(null);
    viewWxpjsysl = null;
    viewKyclsl.setOnClickListener(null);
    viewKyclsl = null;
    viewHyclsl.setOnClickListener(null);
    viewHyclsl = null;
    viewWxpclsl.setOnClickListener(null);
    viewWxpclsl = null;
    viewKhyyhcb.setOnClickListener(null);
    viewKhyyhcb = null;
    viewWxpyhcb.setOnClickListener(null);
    viewWxpyhcb = null;
    viewKhyjsycb.setOnClickListener(null);
    viewKhyjsycb = null;
    viewWxpjsycb.setOnClickListener(null);
    viewWxpjsycb = null;
    viewKyclcb.setOnClickListener(null);
    viewKyclcb = null;
    viewHyclcb.setOnClickListener(null);
    viewHyclcb = null;
    viewWxpclcb.setOnClickListener(null);
    viewWxpclcb = null;
    viewKhyyhbj.setOnClickListener(null);
    viewKhyyhbj = null;
    viewWxpyhbj.setOnClickListener(null);
    viewWxpyhbj = null;
    viewKhyjsybj.setOnClickListener(null);
    viewKhyjsybj = null;
    viewWxpjsybj.setOnClickListener(null);
    viewWxpjsybj = null;
    viewKyclbj.setOnClickListener(null);
    viewKyclbj = null;
    viewHyclbj.setOnClickListener(null);
    viewHyclbj = null;
    // After this last pair, this object keeps no reference to the layout or the fragment.
    viewWxpclbj.setOnClickListener(null);
    viewWxpclbj = null;
  }
}
