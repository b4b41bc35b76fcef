/*
 * Stand-in for the Facebook Audience Network SDK: the ad passed back to listeners.
 */
package com.facebook.ads;

public interface Ad {
}
