/*
 * Singleton that writes a Bitmap to a newly created image file inside a Task and then reports that
 * file's path through a callback with sign 0.
 */
package com.lantenix.task;

import android.graphics.Bitmap;

import com.lantenix.LanteNixApplication;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.FileUtil;

import java.io.File;

public class TieZhiSynthesisTaskQueue {
	public static TieZhiSynthesisTaskQueue stickerInstance;
	public TaskOnFinshCallBack mTaskOnFinshCallBack;


	public synchronized static TieZhiSynthesisTaskQueue getInstance() {
		if(stickerInstance==null){
			stickerInstance = new TieZhiSynthesisTaskQueue();
		}
		return stickerInstance;
	}

	public void setTaskOnFinshCallBack(TaskOnFinshCallBack taskOnFinshCallBack) {
		this.mTaskOnFinshCallBack = taskOnFinshCallBack;
	}

	/**
	 * The bitmap is recycled once it has been saved, so the caller must not draw or reuse it after
	 * the task has run.
	 */
	public  void synthesisBitmap(final Bitmap bitmap){
		Task task = new Task() {
			@Override
			public Object obtainData(Task task, Object data) {

				// The target path comes from a file created with the application instance as
				// context, before the bitmap is written to it.
				File file = FileUtil.createNewImageFile(LanteNixApplication.getInstance());
				String path = file.getPath();

				int bitmapsize=(int)(BitMapUtil.getBitmapsize(bitmap)/1024);

                BitMapUtil.saveBitMap(path, bitmap);

				if(bitmap!=null&&!bitmap.isRecycled()){
					bitmap.recycle();
					System.gc();
				}

				return path;
			}
		};

		task.setOnFinishListen(new Task.OnFinishListen() {
			@Override
			public void onFinish(Task task, Object object) {
				String newpath = (String) object;
				// The callback is read only when the task finishes, so a callback set after
				// synthesisBitmap is called but before completion still gets the path. If none is
				// set, the path is dropped.
				if(mTaskOnFinshCallBack!=null){
					mTaskOnFinshCallBack.onFinsh(0,newpath);
					return;
				}

			}
		}).start();

	}

	public interface TaskOnFinshCallBack{
		public void onFinsh(int sign,String path);
	}


}
