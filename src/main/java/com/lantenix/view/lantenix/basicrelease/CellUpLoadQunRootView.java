/*
 * A group header cell for the upload queue that sums up one release: its kind, title, time, upload
 * progress and failure count. initViews fills these on each bind from the MD_UploadRoot model, and
 * it tags the convert view with the model's tag.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.MD_UploadRoot;
import com.lantenix.view.widget.TextView;

public class CellUpLoadQunRootView extends RelativeLayout implements AdapterItem<MD_UploadRoot> {
    public CellUpLoadQunRootView(Context context) {
        super(context);
        initView(context);
    }

    public CellUpLoadQunRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellUpLoadQunRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.queuerelease_cellroot;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.queuerelease_cellroot, this, true);
    }
    /**
     * Text fields looked up from the holder on each bind.
     */
    private TextView time,now_upload,upload_failnum,type,title;
    @Override
    public void initViews(ViewHolder holder, MD_UploadRoot model, int position) {

        type = holder.getView(R.id.type);
        title = holder.getView(R.id.title);
        time = holder.getView(R.id.time);
        now_upload = holder.getView(R.id.now_upload);
        upload_failnum = holder.getView(R.id.upload_failnum);

        // Ties the recycled row to the release it now shows, so a row can be matched to its model
        // by this tag.
        holder.getConvertView().setTag(model.getTag());

        // Type 0 is labelled as a story, and every other value is labelled as image and text.
        if(model.getType()== 0){
            type.setText("[故事]");

        }else{
            type.setText("[图文]");

        }
        title.setText(model.getTitle());



        time.setText(model.getTime());
        // For example, with current 3 and total 10 the text reads "正在上传3/10" (uploading 3/10), and
        // with 1 failure the next line reads "失败1".
        now_upload.setText("正在上传"+model.getCurrentNum()+"/"+model.getTotal());
        upload_failnum.setText("失败"+model.getFailNum());

    }
}
