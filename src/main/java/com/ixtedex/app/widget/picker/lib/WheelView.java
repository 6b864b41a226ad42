/*
 * Draws the adapter's items as a vertical wheel whose scroll position is the pixel offset, and
 * turns drags, flings and taps into changes of that offset. A move event shifts offset directly.
 * On release, either the Scroller flings or settle starts a short scroll to the nearest item, and
 * computeScroll copies the Scroller's position into offset each frame. When a scroll finishes,
 * settle runs again, and once offset lands exactly on an item it reports getCurrentItem to the
 * listener. clamp maps any position to a valid index, wrapping when cyclic, and onDraw uses it to
 * pick the text for each row near the centre.
 */
package com.ixtedex.app.widget.picker.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixtedex.app.widget.picker.adapter.ArrayWheelAdapter;
import com.ixtedex.app.widget.picker.listener.OnItemSelectedListener;

/**
 * A wheel of the adapter's items. The user drags or flings it; it then settles on the item nearest
 * the centre line and reports that index. offset is the scroll distance in pixels, item i sits at
 * the centre when offset == i * itemHeight.
 */
public class WheelView extends View {
    /**
     * Number of rows the preferred height is sized for; onMeasure asks for itemHeight times this.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int offset;
    /**
     * Row height in pixels, 2.2 times the scaled text size; e.g. at scaledDensity 2 the text is
     * 36px and rows are 79px after the cast truncates 79.2.
     */
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * Obtained on the first touch event of a gesture, then recycled and set back to null on up or
     * cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Where the gesture began; on release it tells a tap from a drag by comparing with the touch
     * slop.
     */
    private float downY;
    /**
     * Finger position already applied to offset, so each move adds only the new distance.
     */
    private float lastY;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (18 * density * 2.2f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        // Snaps the old offset to a whole row within the new adapter's range, so a shorter list
        // cannot leave the wheel past its end; e.g. offset 250 with rows of 79 rounds to row 3,
        // and with 2 items (not cyclic) it becomes row 1, offset 79.
        offset = clamp(Math.round((float) offset / itemHeight)) * itemHeight;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        offset = clamp(index) * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds offset to the nearest row, so during a scroll this returns the row closest to the
        // centre rather than the last reported one.
        return clamp(Math.round((float) offset / itemHeight));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Maps a position to an item index: around the list when cyclic, else into 0..count-1.
     */
    private int clamp(int position) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            // Adding count before the second modulo keeps negative positions in range: with 5
            // items, -1 gives ((-1 % 5) + 5) % 5 = 4.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        // Entries such as ResponseRegion give their display text through getPickerViewText().
        try {
            // Looked up by reflection, so any item type with a public getPickerViewText method
            // works; if the method is absent or the call throws, toString is used instead.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (count == 0) {
            return;
        }
        // First and last rows whose centres lie within half the view height of offset, widened by
        // one row on each side so partly visible rows at the edges are drawn too.
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        // Half of descent plus ascent is the distance from the baseline to the middle of the text;
        // subtracting it centres each row's text vertically on y.
        float textShift = (paint.descent() + paint.ascent()) / 2;
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            // Row i's centre in view coordinates: it sits on centerY exactly when offset equals i
            // * itemHeight. In cyclic mode i can fall outside 0..count-1, and clamp wraps it to
            // the item shown there.
            float y = centerY + i * itemHeight - offset;
            // Only the row lying between the two centre lines gets the darker colour.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(getContentText(adapter.getItem(clamp(i))), getWidth() / 2f, y - textShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view declines the gesture, so the touch goes to other views.
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the vertical drag once it has
                    // started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Truncated to whole pixels; lastY then moves by exactly that amount, so the
                // leftover fraction carries into the next move instead of being lost.
                int dy = (int) (lastY - event.getY());
                moveBy(dy);
                lastY -= dy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Cyclic flings get very wide bounds, halved so that offset plus the fling
                    // distance stays inside int; non-cyclic flings stop at the first and last
                    // rows.
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
                    // The velocity is negated because a finger moving down (positive velocity)
                    // must lower offset to show earlier items.
                    scroller.fling(0, offset, 0, -velocity, 0, 0, min, max);
                    invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap scrolls the tapped item to the centre.
                    settle((int) (event.getY() - getHeight() / 2f));
                } else {
                    // A slow release after a drag, or a cancel, snaps to the nearest row; a tap,
                    // in the branch above, passes its distance from the centre instead, so the
                    // tapped row becomes the target.
                    settle(0);
                }
                break;
        }
        return true;
    }

    private void moveBy(int dy) {
        offset += dy;
        if (!cyclic) {
            // Without wrapping, offset stays between row 0 and the last row.
            offset = Math.max(0, Math.min((count() - 1) * itemHeight, offset));
        }
        invalidate();
    }

    /**
     * Scrolls to the item nearest offset + extra; once there, reports it.
     */
    private void settle(int extra) {
        // e.g. rows of 79, offset 100 and extra 0: 100 / 79 = 1.27 rounds to row 1, so the target
        // is 79.
        int position = Math.round((float) (offset + extra) / itemHeight);
        if (!cyclic) {
            position = clamp(position);
        }
        int target = position * itemHeight;
        // The listener is only called when the wheel is already aligned. Otherwise a 200 ms scroll
        // starts, and when it ends computeScroll calls settle again, which then finds target ==
        // offset and reports.
        if (target == offset) {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(getCurrentItem());
            }
        } else {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // A finished fling or snap hands over to settle: after a fling it aligns the end
            // position to a row, and after a snap it reports the item.
            if (scroller.isFinished()) {
                settle(0);
            }
            invalidate();
        }
    }
}
