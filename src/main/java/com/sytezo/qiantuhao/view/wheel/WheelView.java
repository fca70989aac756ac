/*
 * Draws a vertical list of adapter texts that the user drags or flings, and settles with one row
 * centred between two divider lines. A single float offset holds the scroll in pixels. Touch moves
 * change it directly, clamped to [0, maxOffset]. Flings and snaps go through the OverScroller,
 * which computeScroll reads each frame until the scroller stops and the offset sits exactly on a
 * row. getCurrentItem rounds the offset to the nearest row, so the row drawn dark is the one
 * nearest the centre, and setViewAdapter resets the wheel to its first row.
 */
package com.sytezo.qiantuhao.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.sytezo.qiantuhao.view.wheel.adapters.ArrayWheelAdapter;

/**
 * A vertical wheel picker: the items scroll by drag or fling and come to rest with one item
 * between the two lines in the middle; that item is the current one.
 */
public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    /**
     * Height of one row, 40dp, fixed at construction; offsets, measuring and drawing all step by
     * it.
     */
    private final int itemHeight;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private ArrayWheelAdapter<?> adapter;
    /**
     * Only onMeasure reads this; it sets how many rows tall the wheel asks to be.
     */
    private int visibleItems = 5;
    /** Scroll position in pixels: the current item times itemHeight when at rest. */
    private float offset;
    private float lastY;
    /**
     * Set from ACTION_DOWN until up or cancel, so computeScroll does not snap the wheel while the
     * finger holds it between rows.
     */
    private boolean touching;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font-size setting.
        textPaint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /** Shows the adapter's items, the first one current. */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Stops a running fling or snap, which would otherwise write a position from the old items
        // over the reset offset.
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest row, then clamps to [0, count-1]; with itemHeight 120 and offset
        // 190, 190/120 = 1.58 rounds to 2. With no items count-1 is -1, and max(0, ...) returns 0.
        return Math.max(0, Math.min(count() - 1, Math.round(offset / itemHeight)));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxOffset() {
        // Offset that centres the last row; 5 rows of 120 give 480. It is 0 when there are no rows
        // or one row.
        return Math.max(0, count() - 1) * itemHeight;
    }

    private void snap() {
        // Scrolls over 200 ms from the current offset to the nearest row's position; offset 190
        // with row 2 at 240 gives dy 50. The fraction of the offset is dropped by the int cast.
        scroller.startScroll(0, (int) offset, 0, getCurrentItem() * itemHeight - (int) offset, 200);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows plus vertical padding; resolveSize lets an exact or smaller
        // parent spec win.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Distance from a row's centre to its text baseline that centres the glyphs vertically;
        // ascent is negative.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        int current = getCurrentItem();
        for (int i = 0; i < count(); i++) {
            // Row i's centre; the row at offset/itemHeight lands on centerY, so offset 240 with
            // height 120 puts row 2 in the middle.
            float y = centerY + i * itemHeight - offset;
            // Draws only rows within one item of the view, though the loop still visits every
            // index.
            if (y > -itemHeight && y < getHeight() + itemHeight) {
                textPaint.setColor(i == current ? 0xFF333333 : 0xFFAAAAAA);
                canvas.drawText(adapter.getItemText(i), getWidth() / 2f, y + baseline, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel leaves the touch unconsumed, so the parent gets it.
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // The tracker is fed every event of a gesture and is released at up or cancel; the next
        // gesture obtains a new one.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scroller.forceFinished(true);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger moving up lowers y, which raises the offset toward later rows.
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Only a real ACTION_UP faster than the system's fling threshold flings; a cancel
                // or a slow release snaps.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because a finger moving down must lower the offset.
                    // The fling may stop between rows, and computeScroll snaps it afterwards.
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The offset takes the scroller's whole-pixel position.
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (!touching && offset != getCurrentItem() * itemHeight) {
            // A fling ended between two items: settle on the nearer one.
            snap();
        }
    }
}
