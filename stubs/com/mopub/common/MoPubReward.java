/*
 * Stand-in for the MoPub SDK: the reward handed over when a rewarded video completes.
 */
package com.mopub.common;

public final class MoPubReward {
}
