/*
 * An ImageView that draws a bitmap drawable with rounded corners by masking a copy of the bitmap;
 * any other drawable uses the default drawing. The radius comes from a styleable integer in dp,
 * defaulting to 5, and is converted to pixels once in the constructor. onDraw builds the masked
 * copy on every draw through createBitMap and stretches it over the whole view. Both share one
 * Paint, so onDraw resets it after the mask is built.
 */
package com.dl.zuimei.desk.icon.setting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dl.zuimei.desk.R;

import app.widget.AppUtils;

@SuppressLint("AppCompatCustomView")
public class RoundRectImageView extends ImageView {
    public int radius;
    public Paint paint;
    public PaintFlagsDrawFilter mDrawFilter;


    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds anti-aliasing and bitmap filtering to the view canvas, which smooths the scaled
        // bitmap's edges.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.app_setting_round_rect_image);
        // Without a TypedArray the radius falls back to 5 dp.
        if (null == ta) {
            this.radius = AppUtils.dpToPx(getContext(), 5.0F);
        } else {
            // The attribute is read as an integer number of dp, 5 when unset, and converted to
            // pixels here.
            int intRadius = ta.getInt(R.styleable.app_setting_round_rect_image_radius, 5);
            this.radius = AppUtils.dpToPx(getContext(), intRadius);
        }
        if (null != ta) {
            ta.recycle();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            // A new masked bitmap is allocated on every draw. The radius is in source bitmap
            // pixels, so scaling to the view changes how round the corners look.
            Bitmap bitmap = createBitMap(source, radius);
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The destination is the whole view, so scaleType and aspect ratio are not applied.
            Rect dst = new Rect(0, 0, this.getWidth(), this.getHeight());
            // Clears the SRC_IN transfer mode that createBitMap left on the shared paint; without
            // the reset that mode would apply to this draw as well.
            paint.reset();
            //让它矩形四角绘制平滑
            canvas.setDrawFilter(mDrawFilter);
            canvas.drawBitmap(bitmap, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap createBitMap(Bitmap mBitmap, int roundPx) {
        // The copy is the same size as the source, in a config with an alpha channel so the
        // cut-off corners can be transparent.
        Bitmap output = Bitmap.createBitmap(mBitmap.getWidth(),
                mBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        final Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts from fully transparent pixels so everything outside the mask stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);

        // The opaque black round rect is the mask. SRC_IN keeps source pixels only where the mask
        // is opaque, which leaves the corners transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mBitmap, rect, rect, paint);
        return output;
    }

}
