/*
 * Draws a ShaderImageView into a 100 by 100 bitmap. The view has a 30px corner radius and a 2px
 * blue border, and its image is a solid red 50 by 25 bitmap. The test then reads single pixels:
 * the centre and a row near the top are red, the top edge row is the blue border, and the top-left
 * corner pixel is fully transparent. NATIVE graphics mode makes Robolectric paint real pixels,
 * which getPixel needs.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShaderImageViewTest {

    @Test
    public void drawsTheImageAsARoundedRectangleWithItsCornerClear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.siRadius, "30px")
                .addAttribute(R.attr.siBorderWidth, "2px")
                .addAttribute(R.attr.siBorderColor, "#0000ff")
                .build();
        ShaderImageView view = new ShaderImageView(activity, attrs);
        Bitmap image = Bitmap.createBitmap(50, 25, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        view.setImageBitmap(image);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);

        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));

        assertEquals(Color.RED, out.getPixel(50, 50));
        // The image is cropped to fill the view inside the border: its edge rows are red too.
        assertEquals(Color.RED, out.getPixel(50, 5));
        assertEquals(Color.BLUE, out.getPixel(50, 0));
        // (1,1) lies about 41px from the corner arc's centre at (30,30), which is outside the 30px
        // radius. Nothing is painted there, so alpha is 0.
        assertEquals(0, Color.alpha(out.getPixel(1, 1)));
    }
}
