/*
 * Attaches a debounced click listener to the taxi inspection entry that calls the fragment's
 * Onclick, and removes it in unbind, which may run only once.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class TaxiInspectionFragment_ViewBinding implements Unbinder {
  private TaxiInspectionFragment target;

  private View viewEnforceTaxiInspection;

  @UiThread
  public TaxiInspectionFragment_ViewBinding(final TaxiInspectionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enforce_taxi_inspection, "method 'Onclick'");
    viewEnforceTaxiInspection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the binding is already cleared, and the exception stops a second call
    // from dereferencing the cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the fragment it captures.
    viewEnforceTaxiInspection.setOnClickListener(null);
    viewEnforceTaxiInspection = null;
  }
}
