/*
 * Runs three threads that share one counter and count it up to 100 under a fair ReentrantLock.
 * Each thread prints its tag (t1, t2 or t3) with the new value, then pauses 20 ms. A thread first
 * tries to take the lock at once and otherwise blocks for it. The value is checked again while the
 * lock is held, so the count stops at exactly 100.
 */
package de.lanrito.frn.server.misc;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class TestOnly
{

	int counter = 0;
	/**
	 * A fair lock goes to the longest-waiting thread, so the three tags tend to alternate.
	 */
	ReentrantLock lock = new ReentrantLock(true);

	public static void main(String[] argv)
	{
		TestOnly to = new TestOnly();
		new Thread(new Runnable()
		{
			public final void run()
			{
				// This unlocked check only decides whether to try again. The check made under the
				// lock is what actually stops the count at 100.
				while(to.counter < 100)
				{
					String s = "t1";

					boolean acquired = false;
					try {
						// A zero timeout returns at once, and the timed tryLock honours fairness.
						// If it fails, lock() blocks until the lock is free.
						acquired = to.lock.tryLock(0, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(acquired == false)
					{
						to.lock.lock();
					}

					try
					{
						// break still runs the finally block, so the lock is released when the
						// thread leaves.
						if (to.counter >= 100) break;
						to.counter++;
						System.out.println(s + " " + to.counter);
					}
					finally
					{
						to.lock.unlock();
					}

					long taskDuration = 20;
					if (taskDuration > 0)
					{
						try
						{
							Thread.sleep(taskDuration);
						}
						catch (InterruptedException e)
						{
							// Restores the interrupt flag. The loop still goes on until the count
							// reaches 100.
							Thread.currentThread().interrupt();
						}
					}
				}
			}
		}).start();

		// Same locking steps as the first thread, and only the printed tag differs.
		new Thread(new Runnable()
		{
			public final void run()
			{
				while(to.counter < 100)
				{
					String s = "t2";
					boolean acquired = false;
					try {
						acquired = to.lock.tryLock(0, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(acquired == false)
					{
						to.lock.lock();
					}

					try
					{
						if (to.counter >= 100) break;
						to.counter++;
						System.out.println(s + " " + to.counter);
					}
					finally
					{
						to.lock.unlock();
					}

					long taskDuration = 20;
					if (taskDuration > 0)
					{
						try
						{
							Thread.sleep(taskDuration);
						}
						catch (InterruptedException e)
						{
							Thread.currentThread().interrupt();
						}
					}
				}
			}
		}).start();


		// Third copy of the same loop, tagged t3.
		new Thread(new Runnable()
		{
			public final void run()
			{
				while(to.counter < 100)
				{
					String s = "t3";
					boolean acquired = false;
					try {
						acquired = to.lock.tryLock(0, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(acquired == false)
					{
						to.lock.lock();
					}

					try
					{
						if (to.counter >= 100) break;
						to.counter++;
						System.out.println(s + " " + to.counter);
					}
					finally
					{
						to.lock.unlock();
					}

					long taskDuration = 20;
					if (taskDuration > 0)
					{
						try
						{
							Thread.sleep(taskDuration);
						}
						catch (InterruptedException e)
						{
							Thread.currentThread().interrupt();
						}
					}
				}
			}
		}).start();



	}

}
