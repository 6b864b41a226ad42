/*
 * Draws a battery icon from the view size and the value last given to setPower. Each setPower call
 * clamps the value and invalidates the view, and onDraw scales every shape from the width and
 * height.
 */
package com.ixtedex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon: an outline with a cap, filled from the left to the power level (0..100). The fill
 * is red up to 20, orange up to 50 and green above.
 */
public class ViewDevicePower extends View {
    private int power;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ViewDevicePower(Context context) {
        this(context, null);
    }

    public ViewDevicePower(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power) {
        // For example, 150 becomes 100 and -5 becomes 0; the field starts at 0.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 120×60 view gets a stroke of 5, a cap width of 10 and a body right edge
        // at 110.
        float stroke = Math.max(1, getHeight() / 12f);
        float capWidth = getWidth() / 12f;
        float bodyRight = getWidth() - capWidth;
        paint.setStrokeWidth(stroke);

        // Outline and cap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF666666);
        // The outline is inset by half the stroke so that the stroke stays inside the view.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);

        // Level.
        float inset = stroke * 2;
        // Continuing the example: inset is 10 and fullWidth is 90, so power 50 fills from 10 to 55
        // in orange.
        float fullWidth = bodyRight - inset * 2;
        paint.setColor(power <= 20 ? 0xFFE53935 : power <= 50 ? 0xFFFFA000 : 0xFF43A047);
        canvas.drawRect(inset, inset, inset + fullWidth * power / 100f, getHeight() - inset, paint);
    }
}
