// Stand-in for the GestureLockView library (com.wangnan.library), not served by Maven Central: how GestureLockView draws its points and lines.
package com.wangnan.library.painter;

import android.graphics.Canvas;

public abstract class Painter {
    /** Draws one of the 9 points; selected = part of the current pattern. */
    public abstract void drawPoint(Canvas canvas, float cx, float cy, float radius, boolean selected);

    /** Draws one segment of the pattern. */
    public abstract void drawLine(Canvas canvas, float x1, float y1, float x2, float y2);
}
