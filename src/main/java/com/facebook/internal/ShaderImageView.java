/*
 * An image view that draws its bitmap as a rounded rectangle with a border. The base class
 * provides the paints, matrix, size and bitmap fitting. This class keeps two rectangles: outerRect
 * holds the border in view coordinates, and innerRect holds the fill in bitmap coordinates, drawn
 * through the base's matrix. updateShader recomputes the fill for each bitmap, and reset clears
 * it.
 */
package com.facebook.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.example.ad.R;

public final class ShaderImageView extends ShapedImageBase {
    private final RectF innerRect = new RectF();
    private int innerRadius;
    private final RectF outerRect = new RectF();
    // No initializer: initAttrs runs from the base constructor, before this class's initializers,
    // and one would overwrite the siRadius it read.
    public int radius;

    public ShaderImageView(Context context) {
        super(context);
    }

    public ShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initAttrs(context, attrs, defStyleAttr);
        // The stroke is centred on outerRect, which is inset by borderWidth. With borderWidth 4
        // the stroke is 8 wide, so half of it reaches exactly to the view edge.
        this.borderPaint.setStrokeWidth(2 * this.borderWidth);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyleAttr, 0);
            // siRadius is read in pixels. If the attribute is absent, the current value (default
            // 0) is kept.
            this.radius = array.getDimensionPixelSize(R.styleable.ShaderImageView_siRadius, this.radius);
            array.recycle();
        }
    }

    @Override
    public final void drawShape(Canvas canvas, Paint fillPaint, Paint borderPaint) {
        // The border is drawn first, in view coordinates, before the bitmap matrix is applied.
        canvas.drawRoundRect(this.outerRect, this.radius, this.radius, borderPaint);
        // save and restore keep the bitmap matrix from affecting anything drawn after this shape.
        canvas.save();
        canvas.concat(this.matrix);
        canvas.drawRoundRect(this.innerRect, this.innerRadius, this.innerRadius, fillPaint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h) {
        super.onSizeChanged(w, h);
        this.outerRect.set(this.borderWidth, this.borderWidth, this.width - this.borderWidth, this.height - this.borderWidth);
    }

    @Override
    public final void updateShader(int bitmapWidth, int bitmapHeight, float scale, float dx, float dy) {
        // For a 200×100 bitmap with dx 10 and dy 0, the rectangle runs from -10,0 to 210,100. For
        // radius 20 at scale 2, innerRadius becomes 10.
        this.innerRect.set(-dx, -dy, bitmapWidth + dx, bitmapHeight + dy);
        // corner radius in bitmap coordinates, since the matrix scales it back
        this.innerRadius = Math.round(this.radius / scale);
    }

    @Override
    public final void reset() {
        // With an empty rectangle and zero radius, drawShape draws no visible fill until
        // updateShader runs again.
        this.innerRect.set(0.0f, 0.0f, 0.0f, 0.0f);
        this.innerRadius = 0;
    }
}
