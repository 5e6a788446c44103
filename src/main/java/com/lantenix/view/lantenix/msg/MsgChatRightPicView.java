/*
 * Shows an outgoing picture message in a chat list. On each bind it takes the child views from the
 * holder and sizes the picture box from the "size" field of the message's JSON content. It then
 * picks the image source: the local file path if that file exists, otherwise the JSON "pic" value.
 * Upload progress text and the grey overlay stay visible until the upload reaches 100 or the image
 * comes from an http address. A send state of 0 shows the error icon.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

import java.io.File;

public class MsgChatRightPicView extends RelativeLayout implements com.lantenix.adapter.view.recyclerview.AdapterItem<MD_MsgRecive> {

    Context mContext = null;

    public MsgChatRightPicView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgChatRightPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatRightPicView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_gu_gu_msg_chat_right_pic;
    }

    protected void initView(Context context) {
        this.mContext = context;
        // Inflating with attachToRoot true makes this view the parent of the layout, which is why
        // getLayout can return this.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
    }

    PersonHeadView view_person_head;

    SimpleDraweeView img_pic;

    ImageView img_error;

    TextView txt_progress;

    View bg_pic;

    @Override
    public void initViews(ViewHolder holder, MD_MsgRecive data, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        img_pic = (SimpleDraweeView) holder.getView(R.id.img_pic);
        img_error = (ImageView) holder.getView(R.id.img_error);
        txt_progress = (TextView) holder.getView(R.id.txt_progress);
        bg_pic = holder.getView(R.id.bg_pic);
        // Visibilities are reset on every bind, so a reused item does not keep the error or
        // progress state of the message it showed before.
        bg_pic.setVisibility(View.VISIBLE);
        txt_progress.setVisibility(View. VISIBLE);
        img_error.setVisibility(View.GONE);

        //取得最大宽度
        int max_width = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 170);

        //取得资讯内容
        JSONObject msgContent = JSON.parseObject(data.getMessage_content());
        String sizeStr = msgContent.getString("size");
        // The size is read as "<width>X<height>", for example "800X600". A value without an
        // uppercase X leaves one element, and reading sizeArray[1] then throws.
        String[] sizeArray = sizeStr.split ( "X" );

        //取得图片地址，判断文件是否存在
        String imgPath = data.getLocalPath();
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            imgPath = msgContent.getString("pic");
        }

        //设置图片控件的宽高
        int width = Integer.parseInt(sizeArray[0]);
        int heigth = Integer.parseInt(sizeArray[1]);
        // Pictures narrower than max_width keep their own size. Wider ones are scaled to max_width
        // with the aspect ratio kept: for max_width 700 and 1400X1000, scale is 0.5 and the box
        // becomes 700x500.
        if (width < max_width) {
            ViewUtil.setViewSize(img_pic, width, heigth);
            ViewUtil.setViewSize(bg_pic, width, heigth);
        } else {
            float scale = (Float.parseFloat(max_width + "") / Float.parseFloat(width + ""));
            ViewUtil.setViewSize(img_pic, max_width, (int) (heigth * scale));
            ViewUtil.setViewSize(bg_pic, max_width, (int) (heigth * scale));
        }

        // The avatar and uid come from XUserMannager's user info, not from fields of the message.
        view_person_head.initData(XUserMannager.getInstance().getUserInfo().getAvatar(), "" + XUserMannager.getInstance().getUserInfo().getUid(), 1);

        // A send state of 0 shows the error icon and hides progress and overlay. The branches
        // below can still change these views.
        if (data.getSendState() == 0) {
            img_error.setVisibility(View.VISIBLE);
            txt_progress.setVisibility(View.GONE);
            bg_pic.setVisibility(View.GONE);
        }

        // The text is set even though the progress view was just hidden, so it appears only if
        // something shows that view again.
        if (StrUtil.isEmpty(imgPath)) {
            img_error.setVisibility(View.VISIBLE);
            txt_progress.setVisibility(View.GONE);
            txt_progress.setText("图片已经不存在");
        } else if (!imgPath.startsWith("http")) {
            txt_progress.setText("上传中" + data.getUploadProgress() + "%");
            img_pic.setImageURI(Uri.parse("file://" + imgPath));
            if (data.getUploadProgress()>=100){
                txt_progress.setVisibility(View.GONE);
                bg_pic.setVisibility(View.GONE);
            }
        } else {
            // Remote images under 600 wide load their original address. Wider ones ask ImageUtil
            // for a 600-wide version, so width 800 gives getImageByWidth(600, imgPath).
            if (width < 600) {
                img_pic.setImageURI(Uri.parse(ImageUtil.getImageOriginalUrl(imgPath)));
            } else {
                img_pic.setImageURI(Uri.parse(ImageUtil.getImageByWidth(600,imgPath)));
            }
            txt_progress.setVisibility(View.GONE);
            bg_pic.setVisibility(View.GONE);
        }
    }
}
