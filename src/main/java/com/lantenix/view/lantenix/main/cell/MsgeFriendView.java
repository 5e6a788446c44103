/*
 * Binds an MD_AboutFriendInfo into a message row that shows the sender's avatar, name, gender,
 * reply time and reply content. The audio widget is hidden on every bind, and the comment button
 * appears only for certain message types. Tapping the comment button does not act directly: it
 * posts a CommentOnItemClickEvent carrying the row position on the shared BusProvider bus, leaving
 * the response to whoever is subscribed.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_AboutFriendInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.BtnComentAudioView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

/**
 * 好友
 */
public class MsgeFriendView extends RelativeLayout implements AdapterItem<MD_AboutFriendInfo> {

    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_time;
    TextView txt_content;
    BtnComentAudioView view_audio;
    TextView btn_commet;
    ImageView img_gender;

    public MsgeFriendView(Context context) {
        super(context);
        initView(context);
    }

    public MsgeFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgeFriendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context){
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.view_person_msged_cell, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_person_msged_cell;
    }

    @Override
    public View getLayout() {
        return this;
    }


    @Override
    public void initViews(ViewHolder holder, final MD_AboutFriendInfo model, final int position) {
        // Children are looked up through the holder on each bind, so the fields follow the row
        // currently being bound.
        view_person_head=(PersonHeadView)holder.getView(R.id.view_person_head);
        txt_name=(TextView)holder.getView(R.id.txt_name);
        txt_time=(TextView)holder.getView(R.id.txt_time);
        txt_content=(TextView)holder.getView(R.id.txt_content);
        view_audio=(BtnComentAudioView)holder.getView(R.id.view_audio);
        // The audio view is collapsed on every bind whatever the item holds, so this row never
        // shows audio.
        view_audio.setVisibility(View.GONE);
        btn_commet=(TextView)holder.getView(R.id.btn_commet);
        img_gender=(ImageView)holder.getView(R.id.img_gender);

        // equals is called on the sex value itself, so it must be non-null; "1" selects the male
        // icon, any other value the female one.
        img_gender.setImageResource(model.getSex().equals("1")?R.mipmap.male:R.mipmap.female);
        txt_name.setText(model.getNickname());
        txt_time.setText(model.getReply_time());
        view_person_head.initData(model.getAvatar(),model.getUid(),1);

        // Only types "1", "4" and "5" show the comment button. Because the comparison starts from
        // the literal, a null type hides it.
        if("1".equals(model.getType())||"4".equals(model.getType())||"5".equals(model.getType())){
            btn_commet.setVisibility(View.VISIBLE);
        }else{
            btn_commet.setVisibility(View.GONE);
        }

        // The TextView is passed to the parser along with the text, and the parsed result becomes
        // the shown content.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(model.getReply_content(), txt_content));

        btn_commet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and each bind replaces the listener,
                // so the event carries the position from the latest bind.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(position));
            }
        });
    }
}
