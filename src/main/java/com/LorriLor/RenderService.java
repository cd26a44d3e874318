/*
 * Runs one low-priority thread that takes PPTPage tasks from a bounded FIFO queue, renders them
 * with the codec and reports through RenderCallback. addTask marks a page INQUEUE. stop() clears
 * the run flag, returns queued pages to NONE and queues a sentinel page with index -1 to wake the
 * blocked take(). When the loop ends, the thread releases the codec and calls finish(true) on the
 * registered PageCacheManager. The callback must be set before start(), because run() uses it
 * without a null check.
 */
package com.LorriLor;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class RenderService implements Runnable {
    private final String TAG = this.getClass().getName();
    final AtomicBoolean run = new AtomicBoolean(true);
    /**
     * Set to null by stop() at once, although the thread keeps running until it takes the
     * sentinel.
     */
    Thread threads;
    /**
     * Capacity 20; offer() in addTask drops a page when the queue is full, and that page goes back
     * to NONE.
     */
    final ArrayBlockingQueue<PPTPage> tasks = new ArrayBlockingQueue<PPTPage>(20);
    final PPTCodec codec;
    private PageCacheManager mPageCacheManager = null;
    private RenderCallback callback;

    public void setRenderCallback(RenderCallback rc) {
        callback = rc;
    }

    RenderService(PPTCodec pptCodec) {
        this.codec = pptCodec;
        threads = null;
    }

    void start () {
        run.set(true);
        threads = new Thread(this, "PPTRender");
        threads.setPriority(Thread.MIN_PRIORITY); // 线程优先级
        threads.start();
        Log.d(TAG, "thread start");
    }

    @Override
    public void run () {
        Thread t = Thread.currentThread();
        t.setName(t.getName()+t.getId());
        try {
            while (run.get()) {
                // Blocks until a page arrives. A negative index marks the sentinel queued by
                // stop().
                PPTPage v = tasks.take();
                if (v.getPageIndex() < 0)
                    break;
                // Pages the callback no longer needs are skipped, and this loop leaves their
                // status unchanged.
                if (!callback.checkNeedRender(v.getPageIndex()))
                    continue;

                if( (v.getRenderStatue() == IPage.RenderStatue.RENDERED)
                        && v.checkUpdated())
                    continue;

                // When the bitmap cannot be allocated, the callback is asked to free memory before
                // the failure is reported.
                if (v.allocBitmap()==false) {
                    callback.recycle();
                    callback.onRenderFailed(v);
                    continue;
                }
                Log.i(TAG,"render page:"+v.getPageIndex());

                try {
                    if (codec.renderPage(v, callback))
                        callback.onRenderSuccess(v);
                    else {
                        callback.onRenderFailed(v);
                    }
                } catch (OutOfMemoryError oome) {
                    Log.e(TAG, "render page outofmemory");
                    // The bitmap is freed before the failure is reported, so the handler sees the
                    // page without one.
                    v.deallocBitmap();
                    System.gc();
                    callback.onRenderFailed(v);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, Thread.currentThread().getName() + ": Decoding service executor failed: " + e.getMessage());
        } finally {
            // Runs after the sentinel break or after any throwable. It empties the queue and waits
            // 100 ms before releasing the codec.
            tasks.clear();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(mPageCacheManager != null) {
                mPageCacheManager.finish(true);
            }

            callback = null;
            Log.i("Reader RenderService","try finally");
        }
        Log.i("Reader RenderService","thread end");
    }

    public void addTask(PPTPage v) {
        Log.d(TAG, "addTask mView:"+v);
        Log.d("pptload", "pptload_addTask");
        // The page is marked before offer(), so it is already INQUEUE when the thread takes it.
        v.setRenderStatue(IPage.RenderStatue.INQUEUE);
        if (!tasks.offer(v))
            v.setRenderStatue(IPage.RenderStatue.NONE);
    }

    public void cancelRenderQueue() {
        ArrayList<IPage> rl = new ArrayList<IPage>();
        // Drained pages go back to NONE, so a later addPages/addPage call will queue them again.
        tasks.drainTo(rl);
        Iterator<IPage> it = rl.iterator();
        while (it.hasNext()) {
            IPage v = it.next();
            v.setRenderStatue(IPage.RenderStatue.NONE);
        }
    }

    /**
     * The queue is drained before the sentinel is offered, so the sentinel has room unless pages
     * are added concurrently.
     */
    void stop () {
        run.set(false);
        cancelRenderQueue();

        final PPTPage v = new PPTPage();
        v.setPageIndex(-1);
        tasks.offer(v);

        threads = null;

    }

    /**
     * checkNeedRender and the result methods are called on the render thread; recycle is called
     * only when bitmap allocation fails.
     */
    public interface RenderCallback {
        public boolean checkNeedRender(int pageIndex);
        public void onRenderFailed(IPage v);
        public void onRenderSuccess(IPage v);
        public void recycle();
    }

    public void setPageCacheManager(PageCacheManager pageCacheManager) {
        mPageCacheManager = pageCacheManager;
    }

}
