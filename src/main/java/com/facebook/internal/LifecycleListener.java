package com.facebook.internal;

public interface LifecycleListener
{
	/**
	 * ad loaded
	 */
    void onLoaded();
    
	/**
	 * ad failed to load
	 */
    void onLoadFailed();
}
