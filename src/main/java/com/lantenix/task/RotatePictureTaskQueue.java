/*
 * Singleton that processes a batch of image paths and turns each one into a Task. Each Task's
 * result is the string "original,result". The finish listener counts completions and reports each
 * changed path through oneFinsh. Once the count reaches the combined size of both lists, it clears
 * them, resets the count and reports onAllFinsh(1).
 */
package com.lantenix.task;

import android.content.Context;

import com.lantenix.util.BitMapUtil;
import com.lantenix.util.FileUtil;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class RotatePictureTaskQueue {
	
	private static RotatePictureTaskQueue instance;
	
	ArrayList<String> taskList = null;
	ArrayList<String> scaleList = null;
	TaskOnFinshCallBack mTaskOnFinshCallBack;

	int count;
	
	public RotatePictureTaskQueue() {
		taskList = new ArrayList<String>();
		scaleList = new ArrayList<String>();
	}
	
	public synchronized static RotatePictureTaskQueue getInstance() {
		if(instance==null){
			instance = new RotatePictureTaskQueue();
		}
		return instance;
	}
	
	public void jugdeDigress(final Context context,ArrayList<String> list){
		// A null or empty batch reports onAllFinsh(-1) at once and starts no tasks.
		if(list==null||list.isEmpty()){
        	if(mTaskOnFinshCallBack!=null){
        		mTaskOnFinshCallBack.onAllFinsh(-1);
        	}
            return;
        }
        for(String path:list){
        	int digress = BitMapUtil.bitMapDigree(path);
        	if(digress!=0){
        		taskList.add(path);
        	}else {
				scaleList.add(path);
			}
        }
        // Task ids continue from the rotated paths into the others. For example, with two rotated
        // and three plain paths, the ids are 0–1 and then 2–4.
        int index = 0;
        for(String path:taskList){
        	rotatePicture(context,path,index,BitMapUtil.bitMapDigree(path));
    		index++;
        }
        for(String path:scaleList){
        	rotatePicture(context,path,index,0);
    		index++;
        }
        count = 0;
	}

	public void rotatePicture(final Context context,final String path,int taskId,final int digress){
    	
		Task task = new Task() {
			
			@Override
			public Object obtainData(Task task, Object data) {
				
				String resultPath = path;
				
				// A zero angle with a file under 600 KB returns "path,path", which the listener
				// treats as unchanged. Larger files still go through BitMapUtil.rotatePicture with
				// angle 0.
				if(digress==0){
					
                    int fileKB = FileUtil.getKB(path);
                    if(fileKB<600){
                    	return path+","+path;
                    }
					
				}
				
				    String rotateReslut = BitMapUtil.rotatePicture(context, path, digress);
				    // If the rotation returns an empty result, resultPath keeps the original path.
				    if(!StrUtil.isEmpty(rotateReslut)){
				    	resultPath = rotateReslut;
				    }
				
				return path+","+resultPath;
			}
		};
		
		task.setOnFinishListen(new Task.OnFinishListen() {
			
			@Override
			public void onFinish(final Task task, Object object) {
				
				// count goes up for every finished task, even with no callback or a null result.
				// The final onAllFinsh therefore relies on each task finishing exactly once.
				count++;
				
				if(mTaskOnFinshCallBack!=null&&object!=null){
					
					String[] pathResult = object.toString().split(",");
					if(!pathResult[0].equals(pathResult[1])){
						mTaskOnFinshCallBack.oneFinsh(pathResult[0],pathResult[1]);
					}
					
				    if(count==taskList.size()+scaleList.size()){
						taskList.clear();
						scaleList.clear();
						count = 0;
						mTaskOnFinshCallBack.onAllFinsh(1);
					}
					return;
				}
				// A null result with a callback set reports the original path as both old and new,
				// and it does not take part in the all-finished check.
				if(mTaskOnFinshCallBack!=null){
					mTaskOnFinshCallBack.oneFinsh(path,path);
				}
				
			}
		}).setTaskID(taskId).start();
    	
    }

	public void setTaskOnFinshCallBack(TaskOnFinshCallBack taskOnFinshCallBack) {
		this.mTaskOnFinshCallBack = taskOnFinshCallBack;
	}
	
	public interface TaskOnFinshCallBack{
		public void oneFinsh(String  oldPath,String newPath);
		public void onAllFinsh(int sign);
	}
	

}
