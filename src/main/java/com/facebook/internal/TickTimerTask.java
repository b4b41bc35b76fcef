/*
 * TickScheduler schedules this task every second after a one-second delay.
 */
package com.facebook.internal;

import java.util.Iterator;
import java.util.TimerTask;

final class TickTimerTask extends TimerTask
{
	// ticks the secondary listeners, then the listeners unless paused
	public final void run()
	{
		// An exception from any listener ends the current tick for the listeners after it. It is
		// caught, so the timer goes on running.
		try
		{
			if (TickScheduler.secondaryListeners != null)
			{
				Iterator iterator = TickScheduler.secondaryListeners.iterator();

				while (iterator.hasNext())
				{
					Tickable tickable = (Tickable) iterator.next();
					tickable.onTick();
				}
			}

			// Being paused skips only the ordinary listeners, because the secondary ones have
			// already been ticked above.
			if ((TickScheduler.listeners == null) || (TickScheduler.paused))
			{
				return;
			}
			Iterator iterator = TickScheduler.listeners.iterator();

			while (iterator.hasNext())
			{
				Tickable tickable = (Tickable) iterator.next();
				tickable.onTick();
			}

		} catch (Exception e)
		{
		}
	}
}
