/*
 * Runs one CTask at a time on an AsyncTask, and starting a new task cancels the worker of the
 * previous one. The worker calls run in the background and marks the task canceled if its
 * AsyncTask was cancelled. It then notifies the listener, directly or through publishProgress when
 * mProgressUpdat is set.
 */
package com.quaviza.CUtils;

import android.os.AsyncTask;

public class CTaskManage{
    CTaskWorker mTaskWorker = null;

    public void startTask(CTask task) {
        if(task == null) return;
        
        if(mTaskWorker != null) {
            // cancel(true) only flags and interrupts the old worker and does not stop its run()
            // from going on.
            mTaskWorker.cancel(true);
        }
        mTaskWorker = new CTaskWorker();
        mTaskWorker.execute(task);
    }
    
    public void cancelCurrentTask() {
        if(mTaskWorker != null) {
            mTaskWorker.cancel(true);
        }
        // With the reference cleared, the next startTask builds a fresh worker without cancelling
        // anything.
        mTaskWorker = null;
    }
    
    class CTaskWorker extends AsyncTask<Object, Object,Object[]> {

        @Override
        protected Object[] doInBackground(Object... params) {
            // Only the first parameter is read, and it must be a CTask.
            CTask task = (CTask)params[0];
            if(task != null) {
                task.run();
            }
            if(isCancelled()) {
                task.mTaskStatus = CTask.ZIPTASK_STATUS_CANCELED;
            }
            if(task.mProgressUpdat) {
                publishProgress(task);
            }
            else
                task.notifyEvent();
            return null;
        }
        @Override
        protected void onProgressUpdate(Object... b) {
            // Cancellation is checked again here because it may have come after the background
            // step.
            CTask task = (CTask)b[0];
            if(task != null) {
                if(isCancelled()) {
                    task.mTaskStatus = CTask.ZIPTASK_STATUS_CANCELED;
                }
                task.notifyEvent();
            }
        }
    }   
}
