/*
 * Handles a pick in the received-comments filter popup by closing the popup, then asking the
 * activity's first fragment to reload with the chosen filter key.
 */
package com.lantenix.activity.msg;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.lantenix.fragment.msg.MsgRecivePinLunFrament;

/**
 * 收到的评论的筛选菜单：第 0 项所有评论（all），第 1 项伙伴评论（friend），选后关闭菜单并重新加载
 */
public class PopItemClickListener implements AdapterView.OnItemClickListener {
	final MsgPinLunActivity activity;
	final PopupWindow window;

	public PopItemClickListener(MsgPinLunActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position other than 0 becomes "friend". The first entry of activity.fragments must
		// be a MsgRecivePinLunFrament, or the cast on the next line throws.
		window.dismiss();
		((MsgRecivePinLunFrament) activity.fragments.get(0)).initDatas(position == 0 ? "all" : "friend");
	}
}
