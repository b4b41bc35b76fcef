package com.facebook.internal;

public interface LifecycleListener
{
	/**
	 * ad shown
	 */
    void onOpened();
    
	/**
	 * ad closed
	 */
    void onClosed();
}
