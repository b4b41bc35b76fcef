/*
 * Stand-in for the MoPub Facebook mediation adapter: the renderer of Facebook native ads inside
 * MoPub, over its own FacebookViewBinder. The stand-in uses the layout and the title, text and
 * call-to-action ids; the other ids are only accepted.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder binder;

    public FacebookAdRenderer(FacebookViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // This stub fills only the title, text and call-to-action views; the adapter's renderer
        // also fills the icon, media and AdChoices views.
        ad.fill(view, binder.titleId, binder.textId, binder.callToActionId);
    }

    public static final class FacebookViewBinder {
        final int layoutId;
        final int titleId;
        final int textId;
        final int callToActionId;

        FacebookViewBinder(Builder b) {
            this.layoutId = b.layoutId;
            this.titleId = b.titleId;
            this.textId = b.textId;
            this.callToActionId = b.callToActionId;
        }

        public static final class Builder {
            private final int layoutId;
            private int titleId;
            private int textId;
            private int callToActionId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int id) {
                this.titleId = id;
                return this;
            }

            public Builder textId(int id) {
                this.textId = id;
                return this;
            }

            /**
             * Ignored here, as are mediaViewId and adChoicesRelativeLayoutId; the adapter keeps
             * these ids.
             */
            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                this.callToActionId = id;
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
