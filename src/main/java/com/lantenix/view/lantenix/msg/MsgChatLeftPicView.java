/*
 * Shows a received picture message as a recycler adapter item, built the same way as the other
 * message rows. initViews fills the sender's avatar and nickname, then reads a JSON
 * message_content holding "size" and "pic". It sizes the image view to fit within the screen width
 * minus 170dp while keeping the aspect ratio. It then chooses the image address by whether pic is
 * a local path or an http address and by the picture's original width.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class MsgChatLeftPicView extends RelativeLayout implements AdapterItem<MD_MsgRecive> {
    Context mContext = null;
    PersonHeadView view_person_head;
    TextView txt_name;
    SimpleDraweeView img_pic;

    public MsgChatLeftPicView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatLeftPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatLeftPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_msgchat_left_pic;
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_msgchat_left_pic, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        img_pic = (SimpleDraweeView) holder.getView(R.id.img_pic);

        view_person_head.initData(data.getAvatar(), "" + data.getFrom_uid(), 1);
        txt_name.setText(data.getNickname());
        // Worked example: with a 1080 px wide screen where 170dp converts to 510 px, maxWidth is
        // 570.
        int maxWidth = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 170);
        JSONObject showData = JSON.parseObject(data.getMessage_content());
        // size has the form width, capital X, height, for example "800X600", and both parts are
        // read as integers.
        String sizeStr = showData.getString("size");
        String[] sizes = sizeStr.split("X");
        String picStr = showData.getString("pic");
        int width = Integer.parseInt(sizes[0]);
        int height = Integer.parseInt(sizes[1]);
        // A picture narrower than maxWidth keeps its own pixel size; for example, 400X300 stays
        // 400 by 300.
        if (width < maxWidth) {
            ViewUtil.setViewSize(img_pic, width, height);
        } else {
            // The wider case scales both sides by maxWidth/width. For 800X600 with maxWidth 570,
            // the scale is 0.7125, giving 570 by 427 after the height is truncated.
            float scale = Float.parseFloat("" + maxWidth) / Float.parseFloat("" + width);
            ViewUtil.setViewSize(img_pic, maxWidth, (int) (height * scale));
        }
        // An empty pic leaves the image unset. A value not starting with http is treated as a
        // local file path. For http values, the choice uses the original width: 600 or more
        // requests ImageUtil's 600-wide variant, and anything smaller requests the original
        // address.
        if (!StrUtil.isEmpty(picStr)) {
            if (!picStr.startsWith("http")) {
                img_pic.setImageURI(Uri.parse("file://" + picStr));
            } else if (width >= 600) {
                img_pic.setImageURI(Uri.parse(ImageUtil.getImageByWidth(600, picStr)));
            } else {
                img_pic.setImageURI(Uri.parse(ImageUtil.getImageOriginalUrl(picStr)));
            }
        }
    }
}
