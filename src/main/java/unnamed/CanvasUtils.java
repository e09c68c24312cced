package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing helper.
 */
public class CanvasUtils {

    /**
     * Draws a filled circle of the given radius, colour and alpha centred on (x, y).
     */
    public static void draw(Canvas canvas, float x, float y, int color, float radius, int alpha, Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawCircle(x, y, radius, paint);
    }
}
