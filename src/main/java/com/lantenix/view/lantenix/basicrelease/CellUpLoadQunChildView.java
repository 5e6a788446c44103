/*
 * A list cell for one file in an upload queue. It shows a thumbnail of the local file, and its
 * status text and progress bar are chosen from the model's state code. The adapter binds it
 * through initViews, which tags the convert view with the file path, tying the recycled row to the
 * file it now shows.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.MD_UploadChild;
import com.lantenix.view.CCSeekBar;
import com.lantenix.view.widget.TextView;

public class CellUpLoadQunChildView extends RelativeLayout implements AdapterItem<MD_UploadChild> {
    public CellUpLoadQunChildView(Context context) {
        super(context);
        initView(context);
    }

    public CellUpLoadQunChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellUpLoadQunChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private Context mContext;

    @Override
    public int getLayoutResId() {
        return R.layout.queuerelease_cellchild;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.queuerelease_cellchild, this, true);
    }

    private SimpleDraweeView img;
    private CCSeekBar sBar;
    private TextView title;

    @Override
    public void initViews(ViewHolder holder, MD_UploadChild model, int position) {
        sBar = holder.getView(R.id.sBar);
        img = holder.getView(R.id.img);
        title = holder.getView(R.id.title);
        holder.getConvertView().setTag(model.getPath());
        // State codes: 2 is success with a full bar, and 3 is failure, 4 is queued and 5 is
        // uploading, each with the bar at 0. Any other value leaves the title and bar as the
        // previous bind of a recycled view set them.
        if (model.getState() == 2) {
            title.setText("上传成功!");
            sBar.setProgress(100);
        } else if (model.getState() == 3) {
            title.setText("上传失败!");
            sBar.setProgress(0);
        } else if (model.getState() == 4) {
            title.setText("排队上传中!");
            sBar.setProgress(0);
        } else if (model.getState() == 5) {
            title.setText("正在上传!");
            sBar.setProgress(0);
        }
        Uri uri = Uri.parse("file://" + model.getPath());

        img.setImageURI(uri);
    }
}
