/*
 * Builds a themed Context for a view from its styled attributes. c reads an overlay style id
 * through b and wraps the context in a ContextThemeWrapper for that overlay. It then re-applies
 * any theme set on the view itself, read through a, so that theme takes precedence over the
 * overlay. When the overlay id is 0, or the context is already a wrapper with that theme, c
 * returns the original context.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import d.d.a.a.b_2;

public class a_2 {
   private static final int[] a = new int[]{android.R.attr.theme, b_2.D};
   private static final int[] b = new int[]{b_2.t};

   private static int a(Context context, AttributeSet set) {
      TypedArray array = context.obtainStyledAttributes(set, a);
      int androidThemeId = array.getResourceId(0, 0);
      int appThemeId = array.getResourceId(1, 0);
      array.recycle();
      // android:theme wins over the second attribute in the array: ids (0, X) give X, (Y, X) give
      // Y, and (0, 0) give 0.
      return androidThemeId != 0 ? androidThemeId : appThemeId;
   }

   private static int b(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(set, b, defStyleAttr, defStyleRes);
      int overlayId = array.getResourceId(0, 0);
      array.recycle();
      return overlayId;
   }

   // Wraps the context in the overlay theme unless it already carries that theme.
   public static Context c(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      int overlayId = b(context, set, defStyleAttr, defStyleRes);
      boolean hasOverlay;
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         hasOverlay = true;
      } else {
         hasOverlay = false;
      }

      if (overlayId != 0 && !hasOverlay) {
         Context wrapped = new ContextThemeWrapper(context, overlayId);
         int themeId = a(context, set);
         if (themeId != 0) {
            // Passing force=true lets values from the view's own theme overwrite the overlay's.
            wrapped.getTheme().applyStyle(themeId, true);
         }

         return wrapped;
      } else {
         return context;
      }
   }
}
