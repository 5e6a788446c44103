/*
 * Shows comments as single text rows, one for each PinlunEntity in the comments list; the adapter
 * only reads that list. Each row starts with the nickname and a full-width colon. It then shows
 * either a voice marker with the clip length or the text content parsed by ContentParseUtil. The
 * two listener factories build click handlers for a row's voice view and avatar; getView itself
 * attaches neither.
 */
package com.lantenix.adapter.comment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.activity.my.MasterHomeActivity;
import com.lantenix.manager.AudioPlayerManager;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.StringUtils;
import com.lantenix.view.CCAudioView;
import com.lantenix.view.pullview.CCListView;

import java.util.List;

/**
 * 评论列表：每行是“昵称：内容”(语音评论标出时长)，并给出语音和头像的点击
 */
public class CommentAdapter extends BaseAdapter {

	Context context;
	List<PinlunEntity> comments;
	CCListView listView;

	public CommentAdapter(Context context, List<PinlunEntity> comments, CCListView listView) {
		this.context = context;
		this.comments = comments;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_main_comment_txt, parent, false);
		}
		PinlunEntity comment = comments.get(position);
		TextView contentView = (TextView) convertView.findViewById(R.id.txt_content);
		// setText first and append after, so a recycled row's old text is replaced rather than
		// added to.
		contentView.setText(comment.getNickname() + "：");
		// A non-empty audio wins over any text: audio_time 12, for example, shows only "[语音 12″]".
		if (!StringUtils.isEmpty(comment.getAudio())) {
			contentView.append("[语音 " + comment.getAudio_time() + "″]");
		} else {
			contentView.append(ContentParseUtil.getIntence(context).parse(comment.getContent(), null));
		}
		return convertView;
	}

	/**
	 * 点语音：播放(或停止)这段评论语音
	 */
	public View.OnClickListener getAudioClickListener(final CCAudioView audioView, final String audioUrl,
			final int position, final PinlunEntity comment) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first argument is the view's tag, cast to String, so the view's tag must be
				// a String by the time it is clicked.
				AudioPlayerManager.getInstance().play((String) audioView.getTag(), audioUrl);
			}
		};
	}

	/**
	 * 点头像：打开评论者的主页
	 */
	public View.OnClickListener getUserClickListener(final String uid, final String nickname) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts from this adapter's context; uid and nickname are fixed when the listener
				// is built.
				Intent intent = new Intent(context, MasterHomeActivity.class);
				intent.putExtra("uid", uid);
				intent.putExtra("username", nickname);
				context.startActivity(intent);
			}
		};
	}
}
