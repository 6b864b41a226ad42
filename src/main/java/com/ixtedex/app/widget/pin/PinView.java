package com.ixtedex.app.widget.pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Indoor map image with a location pin. The pin is given in image (source) pixels and drawn with
 * its tip on that point wherever the image is panned or zoomed.
 */
public class PinView extends SubsamplingScaleImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private PointF sPin;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setPin(PointF sPin) {
        this.sPin = sPin;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady() || sPin == null) {
            return;
        }
        PointF vPin = sourceToViewCoord(sPin);
        if (vPin == null) {
            return;
        }
        // A round head above a point whose tip is the location.
        float headY = vPin.y - radius * 2.2f;
        path.reset();
        path.moveTo(vPin.x, vPin.y);
        path.lineTo(vPin.x - radius * 0.8f, headY + radius * 0.5f);
        path.lineTo(vPin.x + radius * 0.8f, headY + radius * 0.5f);
        path.close();
        paint.setColor(0xFFE53935);
        canvas.drawPath(path, paint);
        canvas.drawCircle(vPin.x, headY, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(vPin.x, headY, radius * 0.4f, paint);
    }
}
