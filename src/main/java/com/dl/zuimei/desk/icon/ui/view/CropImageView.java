/*
 * The frame is recomputed from the view size on each draw. The picture is scaled to cover the
 * frame, and its drawn position is clamped so the picture always fills it. getCropImage maps the
 * frame back into bitmap pixels through the same scale; while the view is unmeasured, it takes a
 * centred region of the crop aspect instead.
 */
package com.dl.zuimei.desk.icon.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Shows a picture under a fixed crop frame of the crop size's aspect; dragging moves the picture, and
// getCropImage() returns the framed part scaled to cropWidth x cropHeight.
public class CropImageView extends View {
    private Bitmap bitmap;
    private Drawable drawable;
    /**
     * Output size in pixels, which also sets the frame's aspect ratio.
     */
    private int cropWidth = 320;
    private int cropHeight = 320;
    private boolean autoCrop;
    /**
     * Summed drag distance, which is never clamped itself; only the position imageRect draws is
     * clamped.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Updated on every event, so each move adds only the step since the previous event.
     */
    private float lastX;
    private float lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        maskPaint.setColor(0x99000000);
    }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }

    public void setDrawable(Drawable drawable) { this.drawable = drawable; }

    public Drawable getDrawable() { return drawable; }

    public void setCropWidth(int cropWidth) { this.cropWidth = cropWidth; }

    public int getCropWidth() { return cropWidth; }

    public void setCropHeight(int cropHeight) { this.cropHeight = cropHeight; }

    public int getCropHeight() { return cropHeight; }

    public void setAutoCrop(boolean autoCrop) { this.autoCrop = autoCrop; }

    public boolean getAutoCrop() { return autoCrop; }

    // The crop frame in view coordinates: as large as fits in 80% of the view.
    private RectF frame() {
        // Example: a 1000 x 800 view with a 320 x 320 crop gives limits of 800 x 640 and s =
        // min(2.5, 2) = 2, so the frame is 640 x 640 at left 180, top 80.
        float w = getWidth() * 0.8f, h = getHeight() * 0.8f;
        float s = Math.min(w / cropWidth, h / cropHeight);
        float fw = cropWidth * s, fh = cropHeight * s;
        float l = (getWidth() - fw) / 2f, t = (getHeight() - fh) / 2f;
        return new RectF(l, t, l + fw, t + fh);
    }

    // Scale of the picture so that it covers the frame.
    private float scale(RectF frame) {
        // The larger ratio covers both sides. A 2000 x 1000 bitmap on that frame gets max(0.32,
        // 0.64) = 0.64 and is drawn at 1280 x 640.
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    private RectF imageRect(RectF frame) {
        float s = scale(frame);
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        float l = frame.centerX() - w / 2f + offsetX, t = frame.centerY() - h / 2f + offsetY;
        // Keeps the picture's edges outside the frame: left stays between frame.right - w and
        // frame.left, which in the example above is 820 - 1280 = -460 to 180.
        l = Math.min(frame.left, Math.max(frame.right - w, l));
        t = Math.min(frame.top, Math.max(frame.bottom - h, t));
        return new RectF(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) return;
        RectF frame = frame();
        canvas.drawBitmap(bitmap, null, imageRect(frame), null);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and up events only record the position below, so a new drag starts where the finger
        // lands.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public Bitmap getCropImage() {
        if (bitmap == null) return null;
        int x, y, w, h;
        // Example: a 1000 x 500 bitmap with a 320 x 320 crop gives s = min(3.125, 1.5625), so the
        // region is 500 x 500 at x 250, y 0.
        if (getWidth() == 0 || getHeight() == 0) {
            float s = Math.min((float) bitmap.getWidth() / cropWidth, (float) bitmap.getHeight() / cropHeight);
            w = Math.max(1, (int) (cropWidth * s));
            h = Math.max(1, (int) (cropHeight * s));
            x = (bitmap.getWidth() - w) / 2;
            y = (bitmap.getHeight() - h) / 2;
        } else {
            RectF frame = frame();
            RectF image = imageRect(frame);
            float s = scale(frame);
            // The frame's distance from the picture's corner, divided by the draw scale, gives
            // bitmap pixels. The clamps keep the region inside the bitmap and at least 1 pixel in
            // size.
            x = Math.max(0, (int) ((frame.left - image.left) / s));
            y = Math.max(0, (int) ((frame.top - image.top) / s));
            w = Math.max(1, Math.min(bitmap.getWidth() - x, (int) (frame.width() / s)));
            h = Math.max(1, Math.min(bitmap.getHeight() - y, (int) (frame.height() / s)));
        }
        Bitmap part = Bitmap.createBitmap(bitmap, x, y, w, h);
        return Bitmap.createScaledBitmap(part, cropWidth, cropHeight, true);
    }
}
