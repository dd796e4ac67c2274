/*
 * A thread that calls loadData on the owner held by its StartWorkerRunnable.
 */
package com.net.ad;

final class WorkerThread extends Thread{  
	/** 异步方法执行 */
	final StartWorkerRunnable task;  
	  
    WorkerThread(StartWorkerRunnable task) {  
        this.task = task;  
    }  
      
    @Override
    public final void run() { 
    	task.owner.loadData();   
    }  
}
