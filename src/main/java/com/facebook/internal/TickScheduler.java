package com.facebook.internal;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TickScheduler
{
	// timer
	private static Timer timer;
	// ticker listeners
	static List listeners;
	// secondary listeners, ticked even while paused
	static List secondaryListeners;
	// is ticker paused
	static boolean paused;

	/**
	 * Initialize the ticker
	 */
	public static void init()
	{
		listeners = new CopyOnWriteArrayList();
		secondaryListeners = new CopyOnWriteArrayList();
		timer = new Timer();
		TickTimerTask tickTimerTask = new TickTimerTask();
		timer.schedule(tickTimerTask, 1000L, 1000L);
	}

	/**
	 * pause the ticker
	 */
	public static void pause()
	{
		paused = true;
	}

	/**
	 * resume the ticker
	 */
	public static void resume()
	{
		paused = false;
	}

	/**
	 * stop the ticker
	 */
	public static void stop()
	{
		if (timer != null)
		{
			timer.cancel();
		}
		listeners.clear();
		secondaryListeners.clear();
	}

	/**
	 * add a listener to ticker
	 * 
	 * @param tickable
	 *            the tickable
	 */
	public static void addListener(Tickable tickable)
	{
		if ((listeners != null) && (tickable != null))
		{
			if (!listeners.contains(tickable))
			{
				listeners.add(tickable);
			}
		}
	}

	/**
	 * add a secondary listener to ticker
	 * 
	 * @param tickable
	 *            secondary tickable
	 */
	public static void addSecondaryListener(Tickable tickable)
	{
		if (secondaryListeners == null)
		{
			return;
		}
		if (!secondaryListeners.contains(tickable))
		{
			secondaryListeners.add(tickable);
		}
	}

}
