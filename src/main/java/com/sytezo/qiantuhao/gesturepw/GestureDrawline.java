/*
 * Keeps the touch state of one gesture: the selected points in order, the code built from their
 * characters, and flags for drawing, wrong and touching. Touch events add points until finish
 * reports the code. drawEnable then stays false until clearNow resets points, code and flags
 * together, and onDraw reads the same state to draw the line.
 */
package com.sytezo.qiantuhao.gesturepw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the touches over the gesture pad: selects each point the finger passes over and draws the
 * line through them and on to the finger. When the finger lifts, verify mode compares the code
 * with the password (checkedSuccess / checkedFail, wrong points turn red) and edit mode reports it
 * (onGestureCodeInput). The pad then ignores touches until clearDrawlineState runs.
 */
public class GestureDrawline extends View {

    static final int COLOR_SELECTED = 0xFF3F8EF0;
    static final int COLOR_WRONG = 0xFFF04040;

    public interface GestureCallBack {
        /** Edit mode: the code just drawn. */
        void onGestureCodeInput(String inputCode);

        /** Verify mode: the code matched the password. */
        void checkedSuccess();

        /** Verify mode: the code did not match. */
        void checkedFail();
    }

    private final List<GestureContentView.GesturePoint> points;
    /**
     * selected and code grow together in select and are cleared together in clearNow, so code
     * always holds the characters of selected, in order.
     */
    private final List<GestureContentView.GesturePoint> selected = new ArrayList<>();
    private final StringBuilder code = new StringBuilder();
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept as one stored instance, so removeCallbacks in clearDrawlineState can cancel a clear
     * that is still pending.
     */
    private final Runnable clearRunnable = this::clearNow;

    private boolean drawEnable = true;
    private boolean wrong;
    private boolean touching;
    private float fingerX;
    private float fingerY;

    GestureDrawline(Context context, List<GestureContentView.GesturePoint> points, boolean isVerify,
                    String passWord, GestureCallBack callBack) {
        super(context);
        this.points = points;
        this.isVerify = isVerify;
        // A null password becomes "". A reported code always has at least one character, so it
        // never equals "", and verify then always calls checkedFail.
        this.passWord = passWord == null ? "" : passWord;
        this.callBack = callBack;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While drawing is disabled, events are consumed but ignored, so the finished pattern
        // stays on screen.
        if (!drawEnable) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                select(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                select(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // The lift point is tested once more before finishing, so a point under the finger
                // when it lifts still counts.
                select(fingerX, fingerY);
                finish(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                finish(false);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void select(float x, float y) {
        for (GestureContentView.GesturePoint point : points) {
            // Only normal points qualify, so each point joins the code at most once and a code is
            // at most nine characters long. The loop returns after the first hit, so one event
            // adds at most one point.
            if (point.getState() == Constants.POINT_STATE_NORMAL && point.contains(x, y)) {
                point.setState(Constants.POINT_STATE_SELECTED);
                selected.add(point);
                code.append(point.num);
                return;
            }
        }
    }

    private void finish(boolean report) {
        // An empty pattern or a cancel resets at once, fires no callback and leaves drawing
        // enabled.
        if (selected.isEmpty() || !report) {
            clearNow();
            return;
        }
        // Set before the callbacks run, so touches stay ignored until the caller clears the pad,
        // for example with clearDrawlineState after showing the result.
        drawEnable = false;
        String input = code.toString();
        if (isVerify) {
            if (input.equals(passWord)) {
                callBack.checkedSuccess();
            } else {
                // Switches the line to COLOR_WRONG in onDraw until clearNow resets it.
                wrong = true;
                for (GestureContentView.GesturePoint point : selected) {
                    point.setState(Constants.POINT_STATE_WRONG);
                }
                callBack.checkedFail();
            }
        } else {
            callBack.onGestureCodeInput(input);
        }
    }

    /**
     * Clears the line and the points after delayTime ms (at once for 0 or less), and takes touches
     * again.
     */
    public void clearDrawlineState(long delayTime) {
        removeCallbacks(clearRunnable);
        if (delayTime > 0) {
            postDelayed(clearRunnable, delayTime);
        } else {
            clearNow();
        }
    }

    private void clearNow() {
        for (GestureContentView.GesturePoint point : selected) {
            point.setState(Constants.POINT_STATE_NORMAL);
        }
        selected.clear();
        code.setLength(0);
        wrong = false;
        drawEnable = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected.isEmpty()) {
            return;
        }
        paint.setColor(wrong ? COLOR_WRONG : COLOR_SELECTED);
        // The stroke width scales with point size: a 240-pixel point gives 20, and 3 is the floor.
        paint.setStrokeWidth(Math.max(3f, selected.get(0).getWidth() / 12f));
        GestureContentView.GesturePoint last = selected.get(0);
        for (int i = 1; i < selected.size(); i++) {
            GestureContentView.GesturePoint p = selected.get(i);
            canvas.drawLine(last.centerX(), last.centerY(), p.centerX(), p.centerY(), paint);
            last = p;
        }
        // The segment from the last point to the finger is drawn only while the finger is down.
        if (touching) {
            canvas.drawLine(last.centerX(), last.centerY(), fingerX, fingerY, paint);
        }
    }
}
