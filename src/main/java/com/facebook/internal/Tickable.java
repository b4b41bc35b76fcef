/*
 * Base for objects ticked by the scheduler. onTick does nothing by default.
 */
package com.facebook.internal;

public abstract class Tickable
{

	public void onTick()
	{
	}
}
