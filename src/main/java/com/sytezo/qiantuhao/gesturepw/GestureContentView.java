/*
 * Builds the nine points and the line view as children, then measures and places them. onMeasure
 * sizes each point to two thirds of a grid cell, and onLayout centres each point in its cell of
 * the largest square that fits. The line view shares the same point list, so points selected there
 * change state and redraw themselves.
 */
package com.sytezo.qiantuhao.gesturepw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture pad: nine points in a 3x3 square centred in the space the parent gives, with a
 * GestureDrawline on top that takes the touches and draws the line. Point n (1..9, row by row)
 * stands for the character 'n' of the gesture code.
 */
public class GestureContentView extends ViewGroup {

    /**
     * Index i holds the point for the character '1'+i, and onLayout relies on this order to put
     * index i at row i/3 and column i%3.
     */
    private final List<GesturePoint> points = new ArrayList<>();
    private final GestureDrawline drawline;

    /**
     * @param isVerify true: compare the drawn code with passWord; false: report each code drawn
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        for (int i = 0; i < 9; i++) {
            GesturePoint point = new GesturePoint(context, (char) ('1' + i));
            points.add(point);
            addView(point);
        }
        // Added after the points, so it is drawn over them and is the first child to receive
        // touches.
        drawline = new GestureDrawline(context, points, isVerify, passWord, callBack);
        addView(drawline);
    }

    /**
     * Puts the pad into the given container, filling it.
     */
    public void setParentView(ViewGroup parent) {
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Clears the drawn line and the point states after delayTime ms (at once for 0).
     */
    public void clearDrawlineState(long delayTime) {
        drawline.clearDrawlineState(delayTime);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY uses the given height. AT_MOST takes the width but no more than the limit, so
        // width 900 with a limit of 1200 gives 900. UNSPECIFIED gives a square of the width.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(width, heightSize) : width;
        setMeasuredDimension(width, height);
        int side = Math.min(width, height);
        // Two thirds of a cell, in integer steps: side 900 gives a cell of 300, then 600, then 200
        // pixels.
        int pointSize = side / 3 * 2 / 3;
        for (GesturePoint point : points) {
            point.measure(MeasureSpec.makeMeasureSpec(pointSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pointSize, MeasureSpec.EXACTLY));
        }
        // The line view gets the full pad size, so it can take touches and draw anywhere,
        // including outside the square.
        drawline.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int side = Math.min(width, height);
        int cell = side / 3;
        // These offsets centre the square. With 1080 by 1500, side is 1080, cell is 360, left is 0
        // and top is 210, so the middle point (i 4) centres at 540, 750.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int i = 0; i < points.size(); i++) {
            GesturePoint point = points.get(i);
            int cx = left + (i % 3) * cell + cell / 2;
            int cy = top + (i / 3) * cell + cell / 2;
            // Uses the measured size, so the middle point above is 240 pixels across and spans 420
            // to 660 across and 630 to 870 down.
            int half = point.getMeasuredWidth() / 2;
            point.layout(cx - half, cy - half, cx + half, cy + half);
        }
        drawline.layout(0, 0, width, height);
    }

    /**
     * One point of the pad; draws itself after its state (gesturepw.Constants.POINT_STATE_*).
     */
    static class GesturePoint extends View {
        final char num;
        private int state = Constants.POINT_STATE_NORMAL;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GesturePoint(Context context, char num) {
            super(context);
            this.num = num;
        }

        int getState() {
            return state;
        }

        void setState(int state) {
            if (this.state != state) {
                this.state = state;
                invalidate();
            }
        }

        int centerX() {
            return (getLeft() + getRight()) / 2;
        }

        int centerY() {
            return (getTop() + getBottom()) / 2;
        }

        /**
         * Hit test against the bounds set by layout. GestureDrawline passes its own touch
         * coordinates, which match these because the line view is laid out at 0,0 over the whole
         * pad.
         */
        boolean contains(float x, float y) {
            return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The ring is inset by its stroke: 240 pixels across gives r 120, a stroke of 8 and a
            // ring of radius 112. Selected or wrong points also get a filled dot of radius 40.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            float stroke = Math.max(2f, r / 15f);
            int color = state == Constants.POINT_STATE_WRONG ? GestureDrawline.COLOR_WRONG
                    : state == Constants.POINT_STATE_SELECTED ? GestureDrawline.COLOR_SELECTED : Color.LTGRAY;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - stroke, paint);
            if (state != Constants.POINT_STATE_NORMAL) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 3f, paint);
            }
        }
    }
}
