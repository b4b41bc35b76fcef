/*
 * Stand-in for the Google Mobile Ads SDK: the reward a rewarded video grants; the code only passes
 * it on.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
