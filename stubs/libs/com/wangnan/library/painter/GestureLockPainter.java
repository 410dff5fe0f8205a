// Stand-in for the GestureLockView library (com.wangnan.library), not served by Maven Central: the default painter, grey rings, blue selected points and lines.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GestureLockPainter extends Painter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void drawPoint(Canvas canvas, float cx, float cy, float radius, boolean selected) {
        paint.setStrokeWidth(radius / 8);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(selected ? Color.rgb(0x30, 0x8C, 0xF0) : Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius / 3, paint);
        }
    }

    @Override
    public void drawLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0x30, 0x8C, 0xF0));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
}
