/*
 * Renders slides on two background threads that share one PPTX2Local. The first worker takes slide
 * requests from a bounded conversion queue and calls convertSlide. If nothing else is waiting and
 * no render is in progress, it renders the slide itself; otherwise it passes the slide to a
 * priority queue served by the second worker. A shared lock lets only one thread run renderSlide
 * and renderSlideEnd at a time. Callers construct the service, call start, queue work with
 * addTask, and finish with stop, which joins both threads and drops the renderer.
 */
package com.quaviza.proxy.PPTX;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class PPTXRenderService {
    /**
     * Holds at most 20 slides waiting for conversion, so addTask never blocks: once it is full,
     * new requests are cancelled.
     */
    final ArrayBlockingQueue<PPTXRenderItem> tasks;
    /**
     * Reusable request objects, 20 of them created in the constructor; offers back into it are
     * silently dropped once it holds 20 again.
     */
    final ArrayBlockingQueue<PPTXRenderItem> tasksPool = new ArrayBlockingQueue<PPTXRenderItem>(20);
    Thread thread1,thread2;
    /**
     * Cleared by stop; both loops check it again after each blocking take, so the wake-up item
     * that stop queues ends them.
     */
    final AtomicBoolean run = new AtomicBoolean(true);
    Runnable convertRun = null;
    Runnable renderRun = null;
    /**
     * Set in the finally block of either worker, so it turns true as soon as the first worker
     * exits.
     */
    public boolean stopped = false;
    private PPTX2Local renderMgr = null;
    private String mTempPath = null;

    /**
     * Unbounded despite the initial capacity of 10; items leave in their natural ordering, not in
     * arrival order.
     */
    final PriorityBlockingQueue<PPTXRenderItem> tasksRender;
    /**
     * Held around each renderSlide/renderSlideEnd pair; the convert thread also reads isLocked to
     * decide whether to render inline or hand off.
     */
    ReentrantLock lock = new ReentrantLock();

    public PPTXRenderService(PPTX2Local render,String tempPath)
    {
        mTempPath = tempPath;
        tasks = new ArrayBlockingQueue<PPTXRenderItem>(20);
        tasksRender = new PriorityBlockingQueue<PPTXRenderItem>(10);
        for(int i=0; i<20;i++) {
            PPTXRenderItem item = new PPTXRenderItem();
            tasksPool.offer(item);
        }
        renderMgr = render;
    }
    public void start()
    {
        // Set before the threads exist so that loops started after an earlier stop do not exit at
        // once.
        run.set(true);
        createConvertRun();
        thread1 = new Thread(convertRun,"PPTXRender0");
        thread1.setPriority(1);
        thread1.start();
        createRenderRun();
        thread2 = new Thread(renderRun,"PPTXRender1");
        thread2.setPriority(1);
        thread2.start();

        stopped = false;
        Log.d("XXX","XXX start");
    }
    void createConvertRun()
    {
        // Renames the calling thread rather than the worker, appending its id again on every call.
        Thread cur = Thread.currentThread();
        cur.setName(cur.getName() + cur.getId());

        convertRun = new Runnable() {
            @Override
            public void run() {
                try {
                    while (run.get()) {
                        // Blocks until an item arrives; stop queues an item with index -1 so that
                        // this call returns.
                        PPTXRenderItem item = tasks.take();
                        Log.d("XXX","XXX reander ConvertRun index = " + item.index+",size="+tasks.size());
                        // a negative index marks a control item (stop signal or queued runnable)
                        if (item.index < 0)
                        {
                            if (item.runnable != null)
                            {
                                item.runnable.run();
                            }
                            continue;
                        }
                        // Conversion runs outside the lock, so it can overlap with rendering on
                        // the other thread.
                        renderMgr.convertSlide(item.index);
                        // stop may arrive during conversion; in that case the loop leaves without
                        // rendering.
                        if(!run.get())
                        {
                            break;
                        }
                        // With more slides queued or a render running, hand off so conversion
                        // keeps going; with an empty queue and a free lock, render inline and skip
                        // the queue hop.
                        if (tasks.size() != 0 || lock.isLocked()) {
                            tasksRender.offer(item);
                        } else {
                            lock.lock();
                            try {
                                // The isLocked check and lock() are separate steps: if the render
                                // thread takes the lock between them, this call waits for it to
                                // finish.
                                boolean ret = renderMgr.renderSlide(item.index, item.width, item.height);
                                Log.d("XXX", "XXX reander ConvertRun index = " + item.index + ", ret = " + ret+",size="+tasks.size());
                                renderMgr.renderSlideEnd(item.index,item.userdata);
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every exit, whether normal or by exception, and does so in both
                    // workers.
                    stopped = true;
                    PPTX2Local.deleteTemp(mTempPath);
                }
            }
        };
    }
    void createRenderRun()
    {
        Thread cur = Thread.currentThread();
        cur.setName(cur.getName() + cur.getId());

        renderRun = new Runnable() {
            @Override
            public void run() {
                try {
                    while (run.get()) {
                        PPTXRenderItem item = tasksRender.take();
                        // This check comes before the control-item branch, so once stop has run, a
                        // queued runnable is skipped.
                        if(!run.get())
                        {
                            break;
                        }
                        Log.d("XXX","XXX reander RenderRun index = " + item.index+",size="+tasksRender.size());
                        // Items from addRenderRunTask run their runnable on this thread,
                        // interleaved with slides by queue order.
                        if (item.index < 0)
                        {
                            if (item.runnable != null)
                            {
                                item.runnable.run();
                            }
                            continue;
                        }
                        lock.lock();
                        try {
                            Log.d("XXX","XXX reander to rendering before");
                            boolean ret = renderMgr.renderSlide(item.index, item.width, item.height);
                            Log.d("XXX", "XXX reander RenderRun index = " + item.index + ", ret = " + ret+",size="+tasksRender.size());
                            renderMgr.renderSlideEnd(item.index, item.userdata);
                        } finally {
                            lock.unlock();
                        }

                        // Returns the item for reuse by addTask.
                        tasksPool.offer(item);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    stopped = true;
                    PPTX2Local.deleteTemp(mTempPath);
                }
            }
        };
    }

    /**
     * A parsed slide skips conversion and goes straight to the render queue; otherwise it is
     * queued for conversion, and the offer is dropped and the slide cancelled if 20 items are
     * already waiting.
     */
    public void addTask(int index, int w, int h, int priority, boolean parsed,Object userdata)
    {
        PPTXRenderItem item = null;
        // poll can still return null if another thread empties the pool after the size check; the
        // null test below covers that case.
        if(tasksPool.size() > 0)
        {
            item = tasksPool.poll();
        }
        if (item == null)
        {
            item = new PPTXRenderItem();
        }
        item.index = index; item.width = w; item.height = h;
        item.priority = priority;
        item.userdata = userdata;
        if(!parsed) {
            if (!tasks.offer(item) && renderMgr != null)
                renderMgr.cancelRenderSlide(index);
        }else{
            tasksRender.offer(item);
        }
    }

    /**
     * Keeps only queued conversions whose index lies in [start, end] inclusive; for example, with
     * 3, 7 and 12 queued and range 5..10, slides 3 and 12 are cancelled and recycled and 7 stays
     * queued. Slides already in the render queue are not touched.
     */
    public void removeTasks(int start, int end)
    {
        ArrayList<PPTXRenderItem> newTasks = new ArrayList<PPTXRenderItem>();
        ArrayList<PPTXRenderItem> rl = new ArrayList<PPTXRenderItem>();
        // Draining and re-offering keeps the kept tasks in their original order.
        tasks.drainTo(rl);
        for(PPTXRenderItem task : rl)
        {
            if (task.index < start || task.index > end)
            {
                if (renderMgr != null)
                {
                    renderMgr.cancelRenderSlide(task.index);
                }
                tasksPool.offer(task);
            }else {
                newTasks.add(task);
            }
        }

        for(PPTXRenderItem task : newTasks) {
            tasks.offer(task);
        }
    }
    /**
     * Runs the runnable on the render thread, using index -1 as the marker; the item is always new
     * and never taken from the pool.
     */
    public void addRenderRunTask(Runnable runnable)
    {
        PPTXRenderItem task = new PPTXRenderItem();
        task.index = -1;
        task.priority = 1;
        task.runnable = runnable;
        tasksRender.offer(task);
    }
    /**
     * Empties only the conversion queue, cancelling and recycling each slide; slides already
     * handed to the render queue still render.
     */
    public void cancelQueue()
    {
        ArrayList<PPTXRenderItem> rl = new ArrayList<PPTXRenderItem>();
        tasks.drainTo(rl);
        for(PPTXRenderItem task : rl)
        {
            if (renderMgr != null)
            {
                renderMgr.cancelRenderSlide(task.index);
            }
            tasksPool.offer(task);
        }
    }
    public void stop()
    {
        // run is cleared first, so each worker exits as soon as the wake-up item below unblocks
        // it.
        run.set(false);
        cancelQueue();
        PPTXRenderItem task = new PPTXRenderItem();
        task.index = -1;
        task.priority = -1;
        // Index -1 with no runnable makes the convert loop continue; the loop then sees run false
        // and ends.
        tasks.offer(task);
        tasks.offer(task);

        // Wakes the render thread, which breaks on the run check.
        tasksRender.offer(task);

        try {
            if (thread1 != null)
            {
                // Blocks the caller until each worker finishes its current slide and its finally
                // block.
                thread1.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread1 = null;
        try {
            if (thread2 != null)
            {
                thread2.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread2 = null;

        tasks.clear();
        // Cancellation paths in addTask and removeTasks check renderMgr for null, so their cancel
        // calls are skipped after stop.
        renderMgr = null;
    }
}
