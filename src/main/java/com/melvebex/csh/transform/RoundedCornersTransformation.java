/*
 * Glide transformation that centre-crops to the requested size and paints the crop through a
 * bitmap shader inside a rounded rectangle, returning the intermediate crop to the pool.
 */
package com.melvebex.csh.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Centre-crops the image to the target size and rounds its corners (radius in px; 4dp when not
 * given).
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final float DEFAULT_RADIUS_DP = 4f;
    private final int radius;

    public RoundedCornersTransformation(Context context) {
        // Converts 4dp to pixels and truncates: density 2.625 gives 10.5, stored as 10.
        this(context, (int) (DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density));
    }

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Passing null lets centerCrop allocate its own bitmap; when the source already has the
        // target size, it returns the source itself.
        Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // Only a newly made intermediate goes back to the pool; the source bitmap is not pooled
        // here.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the id, so each radius is cached separately.
        return "RoundedCornersTransformation(" + radius + ")";
    }
}
