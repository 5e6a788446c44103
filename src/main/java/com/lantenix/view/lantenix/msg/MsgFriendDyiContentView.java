/*
 * Shows the body of a friend's post: text run through ContentParseUtil and a row of pictures, with
 * a tap opening the post's target. The constructor inflates the cell layout into this view, which
 * serves as its own cell. initViews rebuilds the picture row and replaces the click listener on
 * each bind.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_FriendDyiEventInfo;
import com.lantenix.bean.msg.MD_Picture;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

/**
 * 好友动态的内容：文字和图片，点击打开动态的 target
 */
public class MsgFriendDyiContentView extends RelativeLayout implements AdapterItem<MD_FriendDyiEventInfo> {

    public MsgFriendDyiContentView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_msg_frienddyi_content, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_frienddyi_content;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_FriendDyiEventInfo model, int position) {
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(model.getContent(), txt_content, model.getContent_format()));
        LinearLayout layout_img = (LinearLayout) holder.getView(R.id.layout_img);
        // Removing the old pictures first keeps a recycled cell from adding to the previous post's
        // row.
        layout_img.removeAllViews();
        for (MD_Picture picture : model.getPhoto()) {
            SimpleDraweeView img = new SimpleDraweeView(getContext());
            img.setImageURI(Uri.parse(picture.getUrl()));
            // Width 0 with weight 1 gives each picture an equal share of the row at the row's full
            // height; e.g. three pictures take a third each.
            layout_img.addView(img, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post with an empty target ignores the tap.
                if (!StrUtil.isEmpty(model.getTarget())) {
                    IntentUtil.starIntent(getContext(), model.getTarget());
                }
            }
        });
    }
}
