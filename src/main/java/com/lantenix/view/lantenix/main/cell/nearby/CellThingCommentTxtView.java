/*
 * Shows one text comment as a rich line made of the writer, an optional addressee and the comment
 * body. initViews builds the text with buidContent and a nickname-to-command map with
 * buidContentFormat, then passes both to ContentParseUtil. It also picks the frame shape and
 * padding from the reply's dataTag. Tapping the text posts a click event with the row position.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

/**
 * 宠友圈评论体单元内容
 */
public class CellThingCommentTxtView extends RelativeLayout implements AdapterItem<MD_Reply> {
    TextView txt_content;
    View layout_parent_commentxt;

    public CellThingCommentTxtView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingCommentTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingCommentTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Writer "A" answering "B" with text "hi" gives "♠A♠ 回复 ♠B♠:hi", and without an addressee the
     * result is "♠A♠:hi". Each nickname sits between two markers.
     */
    protected String buidContent(MD_Reply nearbyNewComment) {
        StringBuffer sb = new StringBuffer("");
        sb.append("\u2660");//♠
        sb.append(nearbyNewComment.getFrom_nickname());
        if (nearbyNewComment.getTo_nickname() != null) {//对评论回复
            sb.append("\u2660");
            sb.append(" ");
            sb.append("回复");
            sb.append(" ");
            sb.append("\u2660");
            sb.append(nearbyNewComment.getTo_nickname());
        }
        sb.append("\u2660");
        sb.append(":");
        sb.append(nearbyNewComment.getContent());
        return sb.toString();
    }

    /**
     * Maps each nickname to a push command string carrying that user's uid. If both nicknames are
     * equal, the second put replaces the first.
     */
    protected JSONObject buidContentFormat(MD_Reply nearbyNewComment) {
        JSONObject jsob = new JSONObject();
        jsob.put(nearbyNewComment.getFrom_nickname(), String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}", nearbyNewComment.getFrom_uid()));
        jsob.put(nearbyNewComment.getTo_nickname(), String.format("{\"msg_type\":\"push\",\"cmd\":\"my_userhome\",\"params\":{\"id\":\"%s\"}}", nearbyNewComment.getTo_uid()));
        return jsob;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_channel_subject_comment_txt;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_channel_subject_comment_txt, this, true);
    }

    @Override
    public void initViews(ViewHolder holder,final MD_Reply nearbyNewComment, final int position) {
        txt_content = holder.getView(R.id.txt_content);
        layout_parent_commentxt = holder.getView(R.id.layout_parent_commentxt);
        String content = buidContent(nearbyNewComment);
        int margin = ViewUtil.dip2px(getContext(), 8);
        // The default padding leaves the bottom at 0; dataTag may override this below.
        txt_content.setPadding(margin, margin, margin, 0);
        if(nearbyNewComment.getDataTag()!=null){
            // dataTag must be numeric, because parseInt throws on other text. Tag 0 gives a fully
            // rounded frame with bottom padding, 1 is top-rounded, 2 is a plain color, and 3 is
            // bottom-rounded with bottom padding but no right padding. Other numbers, or a missing
            // tag, leave the parent's background unchanged.
            switch (Integer.parseInt(nearbyNewComment.getDataTag())){
                case 0:
                    txt_content.setPadding(margin,margin,margin,margin);
                    layout_parent_commentxt.setBackgroundResource(R.drawable.shape_corners_stroke_grey);
                        break;
                case 1:
                    layout_parent_commentxt.setBackgroundResource(R.drawable.shape_corners_stroke_grey_top);
                    break;
                case 2:
                    layout_parent_commentxt.setBackgroundResource(R.color.abc_search_url_text_normal);
                    break;
                case 3:
                    txt_content.setPadding(margin,margin,0,margin);
                    layout_parent_commentxt.setBackgroundResource(R.drawable.shape_corners_stroke_grey_bottom);
                    break;
            }
        }
        txt_content.setBackgroundResource(R.color.abc_search_url_text_normal);
        // The nickname map is passed as a JSON string alongside the built text.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(content, txt_content, buidContentFormat(nearbyNewComment).toString()));

        // The event carries the CELL_COMMENT_TEXT ordinal and the position captured in this bind.
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new CommentOnItemClickEvent(Enum_NearbyPetThing.CELL_COMMENT_TEXT.ordinal(),position));
            }
        });
    }
}
