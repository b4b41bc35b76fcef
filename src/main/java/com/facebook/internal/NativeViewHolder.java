/*
 * Holds the views of the inflated native layout and supplies helpers that renderAd and
 * NativeRenderRunnable use to show, hide, fill and position them. Every helper ignores a null
 * view, so callers can pass views that the layout or an earlier step never set.
 * replaceAdChoices also serves NativeBannerListener's reused layout.
 */
package com.facebook.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;

import org.json.JSONObject;

final class NativeViewHolder {
    RelativeLayout container;
    AdIconView icon;
    TextView title;
    TextView body;
    MediaView media;
    RelativeLayout button;
    RelativeLayout mediaContainer;
    TextView callButton;
    /**
     * Lets renderAd reach the controller's activity and NativeAd when it builds the AdChoices
     * view.
     */
    final NativeAdController owner;

    NativeViewHolder(NativeAdController owner) {
        this.owner = owner;
    }

    // Swaps each AdChoices view in the parent for one bound to the given ad, in the same place.
    static void replaceAdChoices(RelativeLayout parent, Context context, NativeAdBase ad) {
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View old = parent.getChildAt(i);
                if (old instanceof AdChoicesView) {
                    parent.removeViewAt(i);
                    parent.addView(new AdChoicesView(context, ad, true), i, old.getLayoutParams());
                }
            }
        }
    }

    static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }

    }

    // Positions and styles a view from the entry under the given key; hides the view if the entry is missing or invalid.
    static void applyJsonLayout(String key, JSONObject layout, View view) {
        if (view != null) {
            try {
                // getJSONObject throws when the key is missing or is not an object, and the catch
                // turns that into hiding the view.
                JSONObject entry = layout.getJSONObject(key);
                setViewVisibility(view, View.VISIBLE);
                // A missing w or h defaults to WRAP_CONTENT; values are used as pixels.
                int width = entry.has("w") ? entry.getInt("w") : RelativeLayout.LayoutParams.WRAP_CONTENT;
                int height = entry.has("h") ? entry.getInt("h") : RelativeLayout.LayoutParams.WRAP_CONTENT;
                android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(width, height);
                params.height = height;
                params.width = width;
                // Each edge key anchors the view to that parent edge, with its value as the margin;
                // {"top":20,"right":10} places the view 20 px down from the top and 10 px in from
                // the right.
                if (entry.has("top")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.topMargin = entry.getInt("top");
                }

                if (entry.has("left")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.leftMargin = entry.getInt("left");
                }

                if (entry.has("right")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = entry.getInt("right");
                }

                if (entry.has("bottom")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.bottomMargin = entry.getInt("bottom");
                }

                // The center, centerV and centerH keys add CENTER_IN_PARENT, CENTER_VERTICAL and
                // CENTER_HORIZONTAL whatever their values; the action text is always centred in
                // its button.
                if (entry.has("center")) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                }

                if (entry.has("centerV")) {
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                }

                if (entry.has("centerH")) {
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }

                if ("action".equals(key)) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                }

                view.setLayoutParams(params);
                // The color key sets the text colour of a TextView and the background of any other
                // view; an unparsable colour throws after the layout params are already set, and
                // the view is hidden.
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    if (entry.has("size")) {
                        textView.setTextSize(entry.getInt("size"));
                    }

                    if (entry.has("color")) {
                        textView.setTextColor(Color.parseColor(entry.getString("color")));
                    }
                } else if (entry.has("color")) {
                    view.setBackgroundColor(Color.parseColor(entry.getString("color")));
                }
            } catch (Exception e) {
                setViewVisibility(view, View.GONE);
            }

        }
    }

    static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
