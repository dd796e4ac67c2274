/*
 * Starts a new WorkerThread so that owner.loadData() runs off the thread that runs this task.
 */
package com.net.ad;

/** 启动异步方法执行 */
final class StartWorkerRunnable implements Runnable {
	final CommentHost owner;  
	  
    StartWorkerRunnable(CommentHost owner){  
    	this.owner = owner;  
    }  
    @Override
	public final void run() {  
    	new WorkerThread(this).start();  
    }  
}
