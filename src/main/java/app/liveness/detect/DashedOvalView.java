/*
 * Draws a dashed oval outline, white unless strokeColor is changed, sized from the view's measured
 * width. The oval appears only while showOval is true.
 */
package app.liveness.detect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DashedOvalView extends View {
  public final DashPathEffect DASH;
  public boolean showOval = false;
  public RectF ovalRect;
  public final Paint paint = new Paint();
  public int strokeColor;

  public DashedOvalView(Context context) {
    super(context);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    strokeColor = Color.WHITE;
    paint.setColor(Color.WHITE);
    DASH = new DashPathEffect(new float[]{8, 8}, 0);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(strokeColor);

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();

    paint.setPathEffect(DASH);
    // The stroke is 1% of the width, so a 600-pixel-wide view gets a 6-pixel stroke.
    paint.setStrokeWidth(0.01f * width);
    // The rectangle is built on the first draw and kept after that. It is sized from the width
    // alone, so a width of 600 gives top 100, bottom 500, left about 157 and right about 443.
    if (ovalRect == null) {
      ovalRect = new RectF();

      // 上下边只要留出1/6边距即可
      ovalRect.top = width * 1f / 6f;
      ovalRect.bottom = width - width * 1f / 6f;

      ovalRect.left = width * 0.2616f;
      ovalRect.right = width - width * 0.2616f;
    }
    if (showOval) {
      canvas.drawOval(ovalRect, paint);
    }
    paint.setPathEffect(null);
  }
}
