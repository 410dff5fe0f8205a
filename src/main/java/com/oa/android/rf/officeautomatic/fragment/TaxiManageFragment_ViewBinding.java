/*
 * Connects twenty-one clickable views in a fragment's layout to the fragment's single OnClick
 * handler, and later disconnects them. The constructor finds each view by resource id under the
 * given root view, stores it in a field and gives it a debouncing click listener that passes the
 * clicked view to target.OnClick. The handler receives only the view, so it must tell the entries
 * apart by that view's id. unbind is meant to run once after construction; it removes every
 * listener and clears the stored references.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class TaxiManageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the clicks; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TaxiManageFragment target;

  /**
   * These view fields exist only so that unbind can reach each view again to remove its listener;
   * nothing else in this class reads them.
   */
  private View taxiApproveWycslView;
  private View taxiApproveXycslView;
  private View taxiApproveJsyslView;
  private View taxiApproveGtxkslView;
  private View taxiApproveWyptslView;
  private View taxiApproveXyptslView;
  private View taxiApproveWyccbView;
  private View taxiApproveXyccbView;
  private View taxiApproveJsycbView;
  private View taxiApproveGtxkcbView;
  private View taxiApproveWyptcbView;
  private View taxiApproveXyptcbView;
  private View taxiApproveWycbjView;
  private View taxiApproveXycbjView;
  private View taxiApproveJsybjView;
  private View taxiApproveGtxkbjView;
  private View taxiApproveWyptbjView;
  private View taxiApproveXyptbjView;
  private View taxiApproveWyptbgslView;
  private View taxiApproveWyptbgcbView;
  private View taxiApproveWyptbgbjView;

  @UiThread
  public TaxiManageFragment_ViewBinding(final TaxiManageFragment target, View source) {
    this.target = target;

    // A single local is reused for every lookup; the lasting reference for each view is the field
    // assigned right after.
    View view;
    //网约车受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wycsl, "method 'OnClick'");
    // The view is stored before its listener is attached, so that unbind can later find and clear
    // this listener.
    taxiApproveWycslView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted reset runs,
    // so a fast double tap produces one doClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This anonymous listener captures the constructor parameter target, not the field, so
        // setting the field to null later does not release the fragment from it.
        target.OnClick(v);
      }
    });

    //巡游车受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xycsl, "method 'OnClick'");
    taxiApproveXycslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //驾驶员受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_jsysl, "method 'OnClick'");
    taxiApproveJsyslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //个体许可受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_gtxksl, "method 'OnClick'");
    taxiApproveGtxkslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptsl, "method 'OnClick'");
    taxiApproveWyptslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //巡游平台受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xyptsl, "method 'OnClick'");
    taxiApproveXyptslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约车承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyccb, "method 'OnClick'");
    taxiApproveWyccbView = view;
    // Each block differs only in its resource id and field. Adding an entry needs a new id, a new
    // field, a block like this one and a matching pair of lines in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //巡游车承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xyccb, "method 'OnClick'");
    taxiApproveXyccbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //驾驶员承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_jsycb, "method 'OnClick'");
    taxiApproveJsycbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //个体许可承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_gtxkcb, "method 'OnClick'");
    taxiApproveGtxkcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptcb, "method 'OnClick'");
    taxiApproveWyptcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //巡游平台承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xyptcb, "method 'OnClick'");
    taxiApproveXyptcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约车办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wycbj, "method 'OnClick'");
    taxiApproveWycbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //巡游车办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xycbj, "method 'OnClick'");
    taxiApproveXycbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //驾驶员办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_jsybj, "method 'OnClick'");
    taxiApproveJsybjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //个体许可办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_gtxkbj, "method 'OnClick'");
    taxiApproveGtxkbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptbj, "method 'OnClick'");
    taxiApproveWyptbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //巡游平台办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_xyptbj, "method 'OnClick'");
    taxiApproveXyptbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台变更受理审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptbgsl, "method 'OnClick'");
    taxiApproveWyptbgslView = view;
    // The three entries from here on follow the same pattern. Without a matching pair in unbind,
    // such an entry's listener would stay attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台变更承办审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptbgcb, "method 'OnClick'");
    taxiApproveWyptbgcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    //网约平台变更办结审批
    view = Utils.findRequiredView(source, R.id.taxi_approve_wyptbgbj, "method 'OnClick'");
    taxiApproveWyptbgbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard relies on target being non-null from construction until the first unbind, so a
    // repeated call fails at once, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field stops this binding object from holding the fragment.
    target = null;

    // Removing the listener is what actually releases the fragment, because each listener holds
    // the captured target. A view that outlives the fragment would otherwise keep the fragment
    // alive.
    taxiApproveWycslView.setOnClickListener(null);
    // Setting the field to null drops this binding's reference to the view once its listener is
    // gone.
    taxiApproveWycslView = null;
    taxiApproveXycslView.setOnClickListener(null);
    taxiApproveXycslView = null;
    taxiApproveJsyslView.setOnClickListener(null);
    taxiApproveJsyslView = null;
    taxiApproveGtxkslView.setOnClickListener(null);
    taxiApproveGtxkslView = null;
    taxiApproveWyptslView.setOnClickListener(null);
    taxiApproveWyptslView = null;
    taxiApproveXyptslView.setOnClickListener(null);
    taxiApproveXyptslView = null;
    taxiApproveWyccbView.setOnClickListener(null);
    taxiApproveWyccbView = null;
    taxiApproveXyccbView.setOnClickListener(null);
    taxiApproveXyccbView = null;
    taxiApproveJsycbView.setOnClickListener(null);
    taxiApproveJsycbView = null;
    taxiApproveGtxkcbView.setOnClickListener(null);
    taxiApproveGtxkcbView = null;
    taxiApproveWyptcbView.setOnClickListener(null);
    taxiApproveWyptcbView = null;
    taxiApproveXyptcbView.setOnClickListener(null);
    taxiApproveXyptcbView = null;
    taxiApproveWycbjView.setOnClickListener(null);
    taxiApproveWycbjView = null;
    taxiApproveXycbjView.setOnClickListener(null);
    taxiApproveXycbjView = null;
    taxiApproveJsybjView.setOnClickListener(null);
    taxiApproveJsybjView = null;
    taxiApproveGtxkbjView.setOnClickListener(null);
    taxiApproveGtxkbjView = null;
    taxiApproveWyptbjView.setOnClickListener(null);
    taxiApproveWyptbjView = null;
    taxiApproveXyptbjView.setOnClickListener(null);
    taxiApproveXyptbjView = null;
    taxiApproveWyptbgslView.setOnClickListener(null);
    taxiApproveWyptbgslView = null;
    taxiApproveWyptbgcbView.setOnClickListener(null);
    taxiApproveWyptbgcbView = null;
    // This is the last pair. Every field assigned in the constructor has a matching pair of lines
    // here, in the same order as the lookups.
    taxiApproveWyptbgbjView.setOnClickListener(null);
    taxiApproveWyptbgbjView = null;
  }
}
