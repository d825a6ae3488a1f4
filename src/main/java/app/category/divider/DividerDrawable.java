/*
 * Draws straight lines along any chosen sides of its bounds, to act as a divider. The edge flags,
 * color and width are plain fields that the setters change and draw reads on every call, so a
 * change shows on the next redraw; nothing is drawn while all four edges are off.
 */
package app.category.divider;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DividerDrawable extends Drawable {

    private boolean leftEdge = false;
    private boolean rightEdge = false;
    private boolean topEdge = false;
    private boolean bottomEdge = false;
    /**
     * Color and width stay 0 until setColorAndWidth runs; color 0 is fully transparent, so lines
     * are invisible before then.
     */
    private int color;
    private int strokeWidth;


    public void setEdges(boolean left, boolean top, boolean right, boolean bottom) {
        leftEdge = left;
        topEdge = top;
        rightEdge = right;
        bottomEdge = bottom;
    }

    public void setBottomEdge(boolean edge) {
        bottomEdge = edge;
    }

    public void setLeftEdge(boolean edge) {
        leftEdge = edge;
    }

    public void setColorAndWidth(int color, int width) {
        this.color = color;
        strokeWidth = width;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        // The stroke is twice the given width and is centred on the edge line, so width 2 gives a
        // 4-pixel line with 2 pixels on each side of the edge.
        paint.setStrokeWidth(strokeWidth * 2.0F);

        Rect rect = getBounds();
        if (leftEdge) {
            canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, paint);
        }

        if (rightEdge) {
            canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
        }

        if (topEdge) {
            canvas.drawLine(rect.left, rect.top, rect.right, rect.top, paint);
        }

        if (bottomEdge) {
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }


    public void setRightEdge(boolean rightEdge) {
        this.rightEdge = rightEdge;
    }

    public void setTopEdge(boolean topEdge) {
        this.topEdge = topEdge;
    }

}
