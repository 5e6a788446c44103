/*
 * Renders a top-level comment row: avatar, nickname, gender and level icons, parsed comment text,
 * time, an optional audio button, and a comment button. The constructors inflate the row layout
 * into the view. Each bind looks up children via the ViewHolder and fills them from the
 * MD_CommentUserInfo and its nested user info. Tapping the comment button posts a
 * CommentOnItemClickEvent with only the position.
 */
package com.lantenix.view.lantenix.main.cell.comment;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.comments.MD_CommentUserInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.BtnComentAudioView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class CommentPersonView extends RelativeLayout implements AdapterItem<MD_CommentUserInfo> {

    PersonHeadView view_person_head;

    TextView txt_name;
    TextView txt_time;
    TextView txt_content;

    BtnComentAudioView view_audio;

    TextView btn_commet;

    ImageView img_level;

    ImageView img_gender;


    public CommentPersonView(Context context) {
        super(context);
        initView(context);
    }

    public CommentPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentPersonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_comment_person;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_comment_person, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_CommentUserInfo obj, int position) {

        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);

        txt_name =(TextView) holder.getView(R.id.txt_name);

        txt_time = (TextView) holder.getView(R.id.txt_time);

        txt_content =(TextView) holder.getView(R.id.txt_content);

        view_audio = (BtnComentAudioView) holder.getView(R.id.view_audio);
        // The audio button is hidden on every bind and shown again below only when audio is
        // present. Without this reset, a recycled row could keep a previous row's audio button
        // visible.
        view_audio.setVisibility(View.GONE);

        btn_commet = (TextView) holder.getView(R.id.btn_commet);

        img_level =(ImageView) holder.getView(R.id.img_level);

        img_gender =(ImageView) holder.getView(R.id.img_gender);
        // Only the string "1" selects the male icon; any other value, including null, selects the
        // female icon.
        img_gender.setImageResource("1".equals(obj.getGender())?R.mipmap.icon_male:R.mipmap.icon_female);

        // A null nickname becomes an empty string. getUserInfo() itself must be non-null, since it
        // is dereferenced here and in several later lines.
        txt_name.setText(obj.getUserInfo().getNickname() == null?"":obj.getUserInfo().getNickname());

        // Unlike the reply cells, no format map is passed, so the content is parsed without
        // nickname actions.
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(obj.getContent(),txt_content));

        view_person_head.initData(obj.getUserInfo().getAvatar(),obj.getUserInfo().getUid(),1);

        if( !StrUtil.isEmpty(obj.getAudio()))  {
            view_audio.setVisibility(View.VISIBLE);
            view_audio.initData(obj.getAudio_time(),obj.getAudio(),obj);
        }

        btn_commet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the one-argument form of the event, while the reply cells post the
                // two-argument form with a leading 0.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(position));
            }
        });

        // With no level icon the image is cleared, so a recycled view does not keep the previous
        // row's icon.
        if(!StrUtil.isEmpty(obj.getUserInfo().getLevel_icon())) {
            Picasso.with(getContext()).load(Uri.parse(obj.getUserInfo().getLevel_icon())).into(img_level);
        } else {
            // Cancelling matters because a load started for a previous row could otherwise finish
            // later and put its icon into this recycled view.
            Picasso.with(getContext()).cancelRequest(img_level);
            img_level.setImageDrawable(null);
        }

        txt_time.setText(obj.getAddtime());
    }
}
