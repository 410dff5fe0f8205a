/*
 * A TextView whose setText turns a null text into an empty string before handing it to the base
 * class, so null never reaches TextView as content.
 */
package com.oa.android.rf.officeautomatic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {
    public HandyTextView(final Context context) {
        super(context);
    }

    public HandyTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HandyTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only null is replaced; an empty or non-null text passes through unchanged, and so does
        // the buffer type.
        super.setText(text == null ? "" : text, type);
    }



}
