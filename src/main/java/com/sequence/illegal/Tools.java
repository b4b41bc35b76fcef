/*
 * Small helpers for the library's own screens.
 */
package com.sequence.illegal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Tools {
    /** Opens the url in a browser (an ACTION_VIEW intent). */
    public static void gotoUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
