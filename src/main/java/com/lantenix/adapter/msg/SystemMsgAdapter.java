/*
 * Shows system notices and provides fillRow, the row binder that the comment and like lists also
 * call, so all three share cell_msg_notice_row. Each caller maps its own entity fields onto
 * avatar, name, content and a seconds timestamp.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.model.msg.NoticeSystemEntity;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;

import java.util.ArrayList;

/**
 * 系统通知列表：头像、通知内容、时间
 */
public class SystemMsgAdapter extends BaseAdapter {
	Context context;
	ArrayList<NoticeSystemEntity> list;

	public SystemMsgAdapter(Context context, ArrayList<NoticeSystemEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeSystemEntity notice = list.get(position);
		// Notices have no sender name, so every row shows the literal 系统.
		return fillRow(context, convertView, notice.getAvatar(), "系统", notice.getInclude_word(), notice.getDateline());
	}

	/**
	 * 通知类列表共用的一行：头像、名称、内容、时间（秒）
	 */
	static View fillRow(Context context, View row, String avatar, String name, String content, String dateline) {
		// A row is inflated only when none is recycled. Every field is then overwritten, so
		// nothing from the previous item remains. The dateline is multiplied by 1000 before
		// formatting: "1000" becomes 1000000 ms and is shown as MM-dd HH:mm. An empty dateline
		// leaves the time blank, and a non-numeric one throws NumberFormatException.
		if (row == null)
			row = LayoutInflater.from(context).inflate(R.layout.cell_msg_notice_row, null);
		// When StrUtil reports the avatar empty, the image is set to a null Uri, so a recycled row
		// does not keep the previous avatar.
		if (!StrUtil.isEmpty(avatar))
			((SimpleDraweeView) row.findViewById(R.id.img_heand)).setImageURI(Uri.parse(avatar));
		else
			((SimpleDraweeView) row.findViewById(R.id.img_heand)).setImageURI((Uri) null);
		((TextView) row.findViewById(R.id.txt_name)).setText(name);
		((TextView) row.findViewById(R.id.txt_content)).setText(content);
		((TextView) row.findViewById(R.id.txt_time)).setText(StrUtil.isEmpty(dateline) ? ""
				: TimeUtil.timeFormat(Long.parseLong(dateline) * 1000, "MM-dd HH:mm"));
		return row;
	}
}
