/*
 * Binds a like-list row: the like count, a line of liker names made from two strings given to
 * ContentParseUtil, and an icon picked by whether the current user has liked. buildContent makes
 * the name text, and buidContentFormat maps each name to a command string that holds that user's
 * uid.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class SubjectZanCell extends RelativeLayout implements AdapterItem<MD_ZanList> {

    TextView txt_content;
    TextView txt_zan_num;

    public SubjectZanCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectZanCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectZanCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_subject_zan_list_item, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_subject_zan_list_item;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_ZanList data, final int position) {
        txt_content = (TextView) holder.getView(R.id.txt_content);
        txt_zan_num = (TextView) holder.getView(R.id.txt_zan_num);

        // The count is shown as the string stored in zan_num, with no change to its format.
        txt_zan_num.setText(data.getZan_num() + "");

        // Both helpers walk getZanLists() in the same order, so the names in the text line up with
        // the keys in the format object.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(buildContent(data),txt_content,buidContentFormat(data).toString()));
        if (data.getIs_zan()==1){
            ViewUtil.setTextViewDrawLeft(txt_content, R.mipmap.subject_zan_sel);
        }else {
            ViewUtil.setTextViewDrawLeft(txt_content, R.mipmap.subject_zan_nor);
        }
    }

    /**
     * Each nickname is a key whose value is a push command with cmd my_userhome and the uid as its
     * id. If two users share a nickname, the later put replaces the earlier entry.
     */
    protected JSONObject buidContentFormat(MD_ZanList item) {
        JSONObject content = new JSONObject();
        for (MD_Zan md_zan : item.getZanLists()) {
            content.put(md_zan.getNickname(), String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}", md_zan.getUid()));
        }
        return content;
    }

    /**
     * Each nickname is wrapped in ♠ markers, with a comma after every name but the last, placed
     * before the closing marker. For example, users A and B give "♠A,♠♠B♠", and an empty list
     * gives an empty string.
     */
    protected String buildContent(MD_ZanList item) {
        StringBuffer stringBuffer = new StringBuffer("");
        int index = 0;
        for (MD_Zan md_zan : item.getZanLists()) {
            stringBuffer.append("♠").append(md_zan.getNickname());
            if (index != item.getZanLists().size() - 1) {
                stringBuffer.append(",");
            }
            stringBuffer.append("♠");
            index++;
        }
        return stringBuffer.toString();
    }

    @Override
    public View getLayout() {
        return this;
    }

}
