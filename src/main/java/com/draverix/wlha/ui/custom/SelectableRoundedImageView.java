package com.draverix.wlha.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView whose picture has rounded corners (the complaint thumbnails). The image is drawn as
 * usual, whatever sets it (Picasso), and then masked with a rounded rectangle.
 */
public class SelectableRoundedImageView extends ImageView {

    /** Corner radius, 6dp. */
    private final float radius;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        // DST_IN keeps the image only where the rounded rectangle is drawn.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The flags form of saveLayer, as the app also runs on API levels before 21.
        int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        bounds.set(0, 0, width, height);
        canvas.drawRoundRect(bounds, radius, radius, maskPaint);
        canvas.restoreToCount(layer);
    }
}
