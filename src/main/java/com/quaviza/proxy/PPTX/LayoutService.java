/*
 * Runs slide layout jobs on one low-priority worker thread. Callers queue slide indexes with
 * addTask, and the thread takes them one at a time and calls prepareDraw, then prepareDrawEnd. The
 * queue holds at most 20 indexes, and offer drops an index when it is full. clearOtherLayout and
 * cancelQueue remove queued indexes and report each through cancelPrepareDraw. stop ends the loop,
 * cancels what is queued and waits for the thread.
 */
package com.quaviza.proxy.PPTX;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LayoutService implements Runnable {
	/**
	 * threadLayout
	 */
	Thread thread;

	/**
	 * runStatus
	 */
	final AtomicBoolean run = new AtomicBoolean(true);
	/**
	 * thread stop
	 */
	public boolean stopped = false;

	private ILayoutInterface layoutMgr = null;
	/**
	 * task queue
	 */
	final ArrayBlockingQueue<Integer> tasks = new ArrayBlockingQueue<Integer>(
			20);

	public LayoutService(ILayoutInterface layout) {
		layoutMgr = layout;
	}

	public void setLayoutInterface(ILayoutInterface layout) {
		layoutMgr = layout;
	}

	public void start() {
		run.set(true);
		thread = new Thread(this, "PPTXLayout");
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
		stopped = false;
	}

	/**
	 * thread run
	 */
	@Override
	public void run() {
		thread.setName(thread.getName() + thread.getId());
		try {
			while (run.get()) {
				// The 100 ms timeout lets the loop recheck the run flag while idle.
				Integer index = tasks.poll(100, TimeUnit.MILLISECONDS);
				if (index == null) {
					continue;
				}
				try {
					layoutMgr.prepareDraw(index);
					layoutMgr.prepareDrawEnd(index);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		stopped = true;
		tasks.clear();
		stopped = true;
		// Clearing the interface means setLayoutInterface must be called before start runs again.
		layoutMgr = null;
	}

	/**
	 * add slide Task
	 * 
	 * @param index
	 *            slide Index
	 */
	public void addTask(int index) {
		tasks.offer(index);
	}

	/**
	 *
	 * @param start
	 * @param end
	 */
	public void clearOtherLayout(int start, int end) {
		// Indexes within start..end inclusive are requeued in order; e.g. queue 1,5,9 with range
		// 4..8 keeps 5 and cancels 1 and 9.
		ArrayList<Integer> newTasks = new ArrayList<Integer>();
		ArrayList<Integer> rl = new ArrayList<Integer>();
		tasks.drainTo(rl);
		for (Integer task : rl) {
			if (task >= start && task <= end) {
				newTasks.add(task);
			} else {
				layoutMgr.cancelPrepareDraw(task);
			}
		}
		for (Integer task : newTasks) {
			addTask(task);
		}
	}

	public void cancelQueue() {
		ArrayList<Integer> rl = new ArrayList<Integer>();
		tasks.drainTo(rl);

		// Read once, because the worker thread may set layoutMgr to null.
		ILayoutInterface layout = layoutMgr;
		for (Integer task : rl) {
			if (layout != null) {
				layout.cancelPrepareDraw(task);
			}
		}
	}

	/**
	 * stop thread
	 */
	public void stop() {
		run.set(false);
		cancelQueue();
		try {
			if (thread != null) {
				// Blocks until any prepareDraw in progress returns.
				thread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
