/*
 * List cell showing one square channel image, sized so four fit across the screen width after a 50
 * dp margin. The size is worked out once per instance in initView. Each bind applies it together
 * with a fixed remote image, and the bound item is not read.
 */
package com.lantenix.view.lantenix.my;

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
import com.lantenix.bean.BaseBean;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

public class CellMyChannelListItemView extends RelativeLayout implements AdapterItem<BaseBean> {

    private Context context;
    private SimpleDraweeView channel_img;
    RelativeLayout.LayoutParams imgParams = null;
    int imgWidth;

    public CellMyChannelListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellMyChannelListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyChannelListItemView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_my_channel_list_content_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cs_cell_my_channel_list_content_view, this, true);
        // For example, if ScreenUtil reports 1080 and dip2px(context, 50) gives 150, imgWidth is
        // (1080-150)/4 = 232 after integer division, and imgParams is 232×232.
        imgWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 50)) / 4;
        imgParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
    }

    @Override
    public void initViews(ViewHolder viewHolder, BaseBean item, int position) {
        channel_img = (SimpleDraweeView) viewHolder.getView(R.id.channel_iamge);
        // The same imgParams object is applied on every bind. It replaces the params the layout
        // gave channel_iamge, so that view's XML size and RelativeLayout rules no longer apply.
        channel_img.setLayoutParams(imgParams);
        channel_img.setImageURI(Uri.parse("http://e.hiphotos.baidu.com/image/pic/item/8cb1cb13495409233130e5619058d109b3de4950.jpg"));
    }

}
