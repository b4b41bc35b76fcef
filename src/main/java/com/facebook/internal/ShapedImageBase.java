/*
 * Base of the shaped image views. It reads the border attributes, fits the drawable's bitmap into
 * the view (inside the border) by centre-crop through a BitmapShader and the matrix, and leaves
 * the shape to the subclass: updateShader gets the chosen fit (reset when there is no bitmap),
 * then drawShape draws with the fill and border paints.
 */
package com.facebook.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.ad.R;

public abstract class ShapedImageBase extends ImageView {
    protected final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int borderWidth;
    protected final Matrix matrix = new Matrix();
    protected int width;
    protected int height;
    private Bitmap shaderBitmap;

    public ShapedImageBase(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public ShapedImageBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public ShapedImageBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Reads siBorderWidth (a dimension, default 0) and siBorderColor (default black).
     */
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        int borderColor = Color.BLACK;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyleAttr, 0);
            borderWidth = array.getDimensionPixelSize(R.styleable.ShaderImageView_siBorderWidth, borderWidth);
            borderColor = array.getColor(R.styleable.ShaderImageView_siBorderColor, borderColor);
            array.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onSizeChanged(w, h);
    }

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        int innerWidth = width - 2 * borderWidth;
        int innerHeight = height - 2 * borderWidth;
        if (bitmap == null || innerWidth <= 0 || innerHeight <= 0) {
            fillPaint.setShader(null);
            shaderBitmap = null;
            reset();
        } else {
            if (bitmap != shaderBitmap) {
                shaderBitmap = bitmap;
                fillPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scale = Math.max(innerWidth / (float) bitmapWidth, innerHeight / (float) bitmapHeight);
            // Offsets of the fit in view pixels; the subclass gets them in bitmap pixels.
            float dx = (innerWidth - bitmapWidth * scale) / 2f;
            float dy = (innerHeight - bitmapHeight * scale) / 2f;
            matrix.setScale(scale, scale);
            matrix.postTranslate(borderWidth + dx, borderWidth + dy);
            updateShader(bitmapWidth, bitmapHeight, scale, dx / scale, dy / scale);
        }
        drawShape(canvas, fillPaint, borderPaint);
    }

    public abstract void drawShape(Canvas canvas, Paint fill, Paint border);

    public abstract void updateShader(int bitmapWidth, int bitmapHeight, float scale, float dx, float dy);

    public abstract void reset();
}
