/*
 * Binds one group row in a list: the group name plus an avatar area that shows either one large
 * head image or a grid of two, three or four smaller images. Each constructor inflates
 * cell_msg_my_group into the view itself, and getLayoutResId reports the same layout to the
 * adapter. initViews fetches the children through the ViewHolder, hides every grid, and then picks
 * what to show from the number of URLs parsed out of the avatar_list JSON string.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.msg.MD_MsgGroupAddUser;
import com.lantenix.util.ImageUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class MsgMyGroupView extends RelativeLayout implements AdapterItem<MD_MsgGroupAddUser> {
    Context mContext = null;
    /**
     * These view fields are reassigned from the holder on every initViews call, so they always
     * refer to the row being bound.
     */
    TextView txt_name;
    View layout_person_view;
    RelativeLayout layout_two, layout_three, layout_four;
    SimpleDraweeView view_person_head;
    public MsgMyGroupView(Context context) {
        super(context);
        initView(context);
    }

    public MsgMyGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgMyGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_msg_my_group;
    }

    protected void initView(Context context) {
        mContext = context;
        //初始化layout
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.cell_msg_my_group, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MsgGroupAddUser md_msgGroupAddUser, int position) {
        txt_name = holder.getView(R.id.txt_name);
        layout_two = holder.getView(R.id.layout_two);
        layout_three = holder.getView(R.id.layout_three);
        layout_four = holder.getView(R.id.layout_four);
        layout_person_view = holder.getView(R.id.layout_person_view);
        view_person_head = holder.getView(R.id.view_person_head_0);
        // All three grids are hidden first so that a recycled row does not keep the grid chosen
        // for its previous group.
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.GONE);
        layout_four.setVisibility(View.GONE);
        // Appending "" turns a null group name into the text "null" instead of passing null to
        // setText.
        txt_name.setText(md_msgGroupAddUser.getGroup_name() + "");
        // The parsed list holds one URL per avatar, so a JSON array of two strings gives size 2;
        // the check below accepts either a null or an empty result.
        ArrayList<String> list = (ArrayList<String>) JSON.parseArray(md_msgGroupAddUser.getAvatar_list(), String.class);
        // An empty or missing list changes nothing further, so the single head image keeps
        // whatever visibility and image it had from the last binding.
        if (list == null || list.isEmpty()) {

        }else{
            int size = list.size();
            if(size == 1){
                view_person_head.setVisibility(View.VISIBLE);
                view_person_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, list.get(0))));
            }else{
                // INVISIBLE rather than GONE keeps the head image's space in the layout while a
                // grid is shown.
                view_person_head.setVisibility(View.INVISIBLE);
                RelativeLayout layout = null;
                if(size == 2){
                    layout = layout_two;
                    layout_two.setVisibility(View.VISIBLE);
                }
                if(size == 3){
                    layout = layout_three;
                    layout_three.setVisibility(View.VISIBLE);
                }
                // Five or more URLs also use the four-image grid, and only as many URLs are read
                // as the grid has image children.
                if(size >= 4){
                    layout = layout_four;
                    layout_four.setVisibility(View.VISIBLE);
                }

                // index advances only on SimpleDraweeView children, so other child views do not
                // use up a URL; with three URLs, the first three drawee children of layout_three
                // get list[0], list[1] and list[2].
                int index = 0;
                for(int i = 0;i < layout.getChildCount();i++){
                    View view = layout.getChildAt(i);
                    if(view instanceof SimpleDraweeView){
                        SimpleDraweeView draweeView = (SimpleDraweeView)view;
                        // Every avatar is requested through ImageUtil at the 500x500 size, the
                        // same size used for the single head image.
                        draweeView.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, list.get(index))));
                        index++;
                    }
                }

            }
        }
    }
}
