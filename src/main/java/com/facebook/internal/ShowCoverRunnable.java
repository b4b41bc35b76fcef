/*
 * Other half of the title loop: it puts the headline back and schedules ShowTitleRunnable after
 * textChangeDelay, so the two keep swapping while an activity is set.
 */
package com.facebook.internal;

final class ShowCoverRunnable implements Runnable {
    final NativeBannerController owner;

    ShowCoverRunnable(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.activity != null) {
            if (this.owner.views.titleText != null) {
                this.owner.views.titleText.setText(this.owner.adTitle);
            }
            this.owner.postDelayed(new ShowTitleRunnable(this.owner), AdConfig.textChangeDelay);
        }
    }
}
