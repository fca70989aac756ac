/*
 * Draws a rim, a progress arc and centred text in the smaller padded side. setProgress only stores
 * the target, and each onDraw moves the shown angle a step toward it and asks for another frame
 * until it gets there, so the arc sweeps instead of jumping.
 */
package com.sytezo.qiantuhao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows progress in degrees (0 to 360), with a text in its middle. The bar sweeps up
 * to a new progress at the spin speed, in degrees per frame.
 */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float barWidth;
    private int progress;
    /**
     * shown is the angle drawn so far and only catches up with progress inside onDraw.
     */
    private float shown;
    private int spinSpeed = 6;
    private String text = "";

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is 3 dp wide, and the rim uses the same width so the arc covers it exactly.
        barWidth = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0xFFE5E5E5);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFFFF6633);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Empties the ring and its text. */
    public void resetCount() {
        progress = 0;
        shown = 0;
        text = "";
        invalidate();
    }

    /** Sets the progress in degrees and shows it as a percentage. */
    public void setProgress(int degrees) {
        // Degrees are clamped to 0..360 and the label is rounded, so 90 shows "25%" and 400 shows
        // "100%".
        progress = Math.max(0, Math.min(360, degrees));
        text = Math.round(progress * 100f / 360) + "%";
        invalidate();
    }

    public void incrementProgress() {
        setProgress(progress + 1);
    }

    public void setSpinSpeed(int degreesPerFrame) {
        spinSpeed = degreesPerFrame;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the bar width is taken off so the stroke, which is centred on the circle, stays
        // inside the padded area.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - barWidth / 2;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(bounds, rimPaint);
        // A higher target advances spinSpeed degrees per frame, and a lower one, as after
        // resetCount or setProgress with less, is shown at once.
        if (shown < progress) {
            shown = Math.min(progress, shown + spinSpeed);
            postInvalidateOnAnimation();
        } else {
            shown = progress;
        }
        // -90 starts the arc at the top, and it sweeps clockwise.
        canvas.drawArc(bounds, -90, shown, false, barPaint);
        // Shifting by half of ascent plus descent centres the text's glyph height on cy rather
        // than its baseline.
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
