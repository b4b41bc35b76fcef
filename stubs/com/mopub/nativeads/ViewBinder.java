/*
 * Stand-in for the MoPub SDK: the layout of a native ad and the ids of its views. The stand-in
 * renderers use the layout and the title, text and call-to-action ids; the other ids are only
 * accepted.
 */
package com.mopub.nativeads;

public final class ViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;
    final int callToActionId;

    ViewBinder(Builder b) {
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

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder addExtra(String key, int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
