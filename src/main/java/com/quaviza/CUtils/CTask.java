/*
 * Base for background work: a subclass implements run(), and the runner then calls notifyEvent.
 * notifyEvent passes mTaskStatus and the task to the listener, if one is set.
 */
package com.quaviza.CUtils;

public abstract class CTask{
    public int  mTaskStatus = 0;
    public ICTaskListener mTaskListener = null;
    /**
     * When set, CTaskManage sends the final notification through publishProgress instead of from
     * the background thread.
     */
    protected boolean     mProgressUpdat = false;
    
    abstract protected void run();
    protected void notifyEvent() {
        if(mTaskListener != null) {
            mTaskListener.onTaskEvent(mTaskStatus,this);
        }
    }
    public interface ICTaskListener {
        public int onTaskEvent(int taskStatus, CTask task);
    }
    
    /**
     * Values that the runner or the task writes into mTaskStatus.
     */
    public static final int ZIPTASK_STATUS_CANCELED = 1;
    public static final int ZIPTASK_STATUS_INPUTPASSWORD = 4;
}
