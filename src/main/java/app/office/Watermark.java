/*
 * Overlays an activity's content with repeated, rotated text. showWatermark copies the text plus
 * the singleton's colour and angle into a WatermarkDrawable, then adds a full-size FrameLayout
 * with that drawable as background as the last child of android.R.id.content, so it is drawn above
 * the existing views; each call adds another layer.
 */
package app.office;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// 水印类
public class Watermark {

    private static Watermark instance;
    private String watermarkText;
    private int color;
    private float textSize;
    private float angle;

    private Watermark() {
        watermarkText = "";
        // ARGB value: alpha 0xae, about 68% opaque, over grey.
        color = 0xaeaeaeae;
        textSize = 18;
        // Degrees passed to Canvas.rotate; a negative value tilts the text counter-clockwise.
        angle = -25;
    }

    public static Watermark getInstance() {
        if (instance == null) {
            synchronized (Watermark.class) {
                instance = new Watermark();
            }
        }
        return instance;
    }

    public void showWatermark(Activity activity, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.text = text;
        drawable.color = color;
        drawable.textSize = textSize;
        drawable.angle = angle;

        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout watermarkLayout = new FrameLayout(activity);
        watermarkLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        watermarkLayout.setBackground(drawable);
        decorView.addView(watermarkLayout);
    }


    private class WatermarkDrawable extends Drawable {
        private Paint paint;
        private String text;
        private int color;
        private float textSize;
        private float angle;

        public WatermarkDrawable() {
            paint = new Paint();
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().right;
            int height = getBounds().bottom;
            // The diagonal serves as the tiling extent so text still covers the corners after
            // rotation.
            int mLenth = (int) Math.sqrt(width * width + height * height);
            paint.setColor(color);
            paint.setTextSize(45);
            paint.setAntiAlias(true);
            float textWidth = paint.measureText(text);
            // 文字宽度或行距为0时无法平铺，避免死循环
            if (textWidth <= 0 || mLenth / 6 <= 0) {
                return;
            }
            canvas.drawColor(Color.TRANSPARENT);

            canvas.rotate(angle);//旋转角度
            int a = 0, b = mLenth / 6;//调整水印的密度
            // Rows are one sixth of the diagonal apart; for 600x800 bounds the diagonal is 1000
            // and the step 166, giving rows at y 166 up to 996, six in all.
            for (int positionY = mLenth / 6; positionY <= mLenth; positionY += b) { //循环 上到下
                // Every other row starts one text width further right and columns step by two
                // widths, so rows are staggered.
                float fromX = -width + (a++ % 2) * textWidth;//调整水印的密度--左到右 每列文字开始的X坐标
                for (float positionX = fromX; positionX < width; positionX += 2 * textWidth)
                    //左到右
                    canvas.drawText(text, positionX, positionY, paint);//左到右写水印 text--水印内容
            }
            canvas.save();
            canvas.restore();
        }

        public void setAlpha(int alpha) {
        }

        public void setColorFilter(ColorFilter colorFilter) {
        }

        public int getOpacity() {
            // -3 is PixelFormat.TRANSLUCENT, as the drawable leaves most pixels see-through.
            return -3;
        }
    }
}
