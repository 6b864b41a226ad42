/*
 * Draws an on/off switch whose state is kept in toggleOn. A click runs toggle, which flips the
 * state, redraws and calls the listener; setToggleOn and setToggleOff set the state and redraw
 * without calling the listener. onDraw derives the track and knob from the current padding box on
 * every pass, so the drawing follows whatever size the layout gives.
 */
package com.ixtedex.app.widget.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch drawn as a rounded track with a round knob: green with the knob right when on, grey with
 * the knob left when off. A click toggles it and tells the listener; setToggleOn/Off only change
 * what is shown.
 */
public class ToggleButton extends View {
    /**
     * Starts false, so a new switch shows as off until set.
     */
    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp; resolveSize keeps that within, or replaces it with, the size the
        // parent allows.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height makes the track ends semicircles and places the knob centre one
        // radius in from either end.
        float radius = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(toggleOn ? 0xFF4CD964 : 0xFFDADADA);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float knobX = toggleOn ? rect.right - radius : rect.left + radius;
        paint.setColor(0xFFFFFFFF);
        // A knob of 85% of the radius leaves a ring of track colour around it.
        canvas.drawCircle(knobX, rect.centerY(), radius * 0.85f, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
