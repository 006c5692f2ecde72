/*
 * Draws a gray cover bitmap over the view and clears it along finger strokes with a round
 * clear-mode paint, while a 20 by 20 grid records which cells the strokes passed over.
 * onSizeChanged makes the bitmap and calls cover(), so wipes before the first layout do nothing.
 * onTouchEvent turns down, move and up events into segments that start at the last point. On lift,
 * the listener gets the wiped share of the grid as a fraction from 0 to 1. cover() resets the grid
 * and the bitmap together, so that share starts again at 0.
 */
package spin.towin.xxvi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * The scratch card: a solid cover over the prize that finger strokes wipe off in a round trail.
 * The share wiped is counted on a grid of cells that the strokes crossed.
 */
public class Activity_ScratchView extends View {

    public interface OnScratchListener {
        void onScratch(Activity_ScratchView scratchView, float visiblePercent);
    }

    /**
     * Cells per side, which makes 400 cells, each a twentieth of the width and of the height.
     */
    private static final int GRID = 20;

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[][] wiped = new boolean[GRID][GRID];
    private Bitmap cover;
    private Canvas coverCanvas;
    private OnScratchListener listener;
    private float lastX;
    private float lastY;

    public Activity_ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 30 dp wide, converted to pixels: at density 2 it is 60 px wide with a 30
        // px radius.
        eraser.setStrokeWidth(30 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    /** Covers the whole card again. */
    public void cover() {
        for (boolean[] column : wiped) {
            Arrays.fill(column, false);
        }
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.GRAY);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cover always matches the view's size, and it is made anew on each size change, so
        // any wiping done before is lost; cover() then repaints it and clears the grid to match.
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        cover();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true for the down event keeps the move and up events coming; any other action,
        // such as cancel, returns false and leaves lastX and lastY as they were.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tap wipes a round dot, because a zero-length line is drawn with a round cap.
                wipe(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                wipe(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                wipe(lastX, lastY, x, y);
                // The wiped share is reported only when the finger lifts, not while it moves.
                if (listener != null) {
                    listener.onScratch(this, visiblePercent());
                }
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Wipes the line from one point to the other off the cover and marks the cells under it. */
    private void wipe(float fromX, float fromY, float toX, float toY) {
        if (cover == null) {
            return;
        }
        coverCanvas.drawLine(fromX, fromY, toX, toY, eraser);
        float radius = eraser.getStrokeWidth() / 2;
        // Samples the segment every half radius: with a 30 px radius and a 100 px segment, 100 /
        // 15 = 6.67 gives 6 + 1 = 7 steps, so points 0 to 7 are visited. Each point marks the
        // square of cells around it, which reaches past the round stroke at the corners.
        int steps = (int) (Math.hypot(toX - fromX, toY - fromY) / (radius / 2)) + 1;
        for (int step = 0; step <= steps; step++) {
            float x = fromX + (toX - fromX) * step / steps;
            float y = fromY + (toY - fromY) * step / steps;
            for (int column = cell(x - radius, getWidth()); column <= cell(x + radius, getWidth()); column++) {
                for (int row = cell(y - radius, getHeight()); row <= cell(y + radius, getHeight()); row++) {
                    wiped[column][row] = true;
                }
            }
        }
        invalidate();
    }

    private static int cell(float position, int size) {
        // Maps a pixel to a cell index clamped to 0..19: x = 55 on a 200 px width gives 55 * 20 /
        // 200 = 5.5, which becomes 5. Positions that fall off the edges clamp to the first or last
        // cell.
        return Math.max(0, Math.min(GRID - 1, (int) (position * GRID / size)));
    }

    private float visiblePercent() {
        int count = 0;
        for (boolean[] column : wiped) {
            for (boolean cell : column) {
                if (cell) {
                    count++;
                }
            }
        }
        // A fraction, not a percent: for example, 100 marked cells give 100 / 400 = 0.25.
        return count / (float) (GRID * GRID);
    }
}
