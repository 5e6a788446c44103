/*
 * Runs a subclass's obtainData on a shared pool of three threads and hands its result to the
 * listener on the main thread. start creates the pool on first use and queues the task, both under
 * the Task class lock. run calls obtainData with null data and posts the result through the
 * main-looper handler. shutDownExecute drops the pool, so the next start creates a new one.
 */
package com.lantenix.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务：obtainData 在线程池中执行，结果在主线程交给 OnFinishListen
 */
public abstract class Task implements Runnable {

	public interface OnFinishListen {
		void onFinish(Task task, Object object);
	}

	/**
	 * Shared by all tasks. It is created by start and set back to null by shutDownExecute, and
	 * both hold the Task class lock while doing so.
	 */
	private static ExecutorService executor;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private OnFinishListen onFinishListen;
	private int taskID;

	/**
	 * 在后台线程执行，返回值交给 onFinish
	 */
	public abstract Object obtainData(Task task, Object data);

	public Task setOnFinishListen(OnFinishListen onFinishListen) {
		this.onFinishListen = onFinishListen;
		return this;
	}

	public Task setTaskID(int taskID) {
		this.taskID = taskID;
		return this;
	}

	public void start() {
		synchronized (Task.class) {
			if (executor == null) {
				executor = Executors.newFixedThreadPool(3);
			}
			executor.execute(this);
		}
	}

	@Override
	public void run() {
		final Object result = obtainData(this, null);
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The listener is read when the posted runnable runs on the main thread, so
				// whichever listener is set at that moment gets the result.
				if (onFinishListen != null) {
					onFinishListen.onFinish(Task.this, result);
				}
			}
		});
	}

	/**
	 * 停止所有未完成的任务(离开界面时调用)
	 */
	public static synchronized void shutDownExecute() {
		if (executor != null) {
			// shutdownNow interrupts running tasks and discards queued ones.
			executor.shutdownNow();
			executor = null;
		}
	}
}
