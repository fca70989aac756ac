/*
 * Draws a square 3x3 grid of dots centred in the view, filled for each digit that appears in the
 * current code and outlined otherwise. setPath stores the code and asks for a redraw, and onDraw
 * reads it again on each pass.
 */
package com.sytezo.qiantuhao.gesturepw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 preview of a gesture code: the points the code names ('1'..'9', row by row) are
 * filled, the others drawn as rings.
 */
public class LockIndicator extends View {

    private String path = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 36 dp on each side, and resolveSize lets an exact or smaller size
        // from the parent win over it.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid uses the shorter side, so a non-square view gets a square grid centred by the
        // left and top offsets, and each dot's radius is a third of a cell.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2;
        float top = (getHeight() - cell * 3) / 2;
        float r = cell / 3f;
        paint.setStrokeWidth(Math.max(1f, r / 4f));
        for (int i = 0; i < 9; i++) {
            // Adding i to '1' gives the code of digit i+1, so i=4 tests for '5', the centre dot.
            boolean on = path.indexOf('1' + i) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? GestureDrawline.COLOR_SELECTED : Color.LTGRAY);
            // i % 3 is the column and i / 3 the row, so i=5 is drawn at column 2, row 1.
            canvas.drawCircle(left + (i % 3) * cell + cell / 2, top + (i / 3) * cell + cell / 2, r, paint);
        }
    }
}
