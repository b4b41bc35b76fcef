/*
 * One half of a loop that alternates the title view's text: it shows the body text, then schedules
 * ShowCoverRunnable after textChangeDelay. The loop stops once the activity is null.
 */
package com.facebook.internal;

final class ShowTitleRunnable implements Runnable {
    final NativeBannerController owner;

    ShowTitleRunnable(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.activity != null) {
            if (this.owner.views.titleText != null) {
                this.owner.views.titleText.setText(this.owner.adBody);
            }
            this.owner.postDelayed(new ShowCoverRunnable(this.owner), AdConfig.textChangeDelay);
        }
    }
}
