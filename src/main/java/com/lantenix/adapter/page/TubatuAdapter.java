/*
 * Binds pet photos into the pages of a recycling pager and marks one page as chosen by showing an
 * outer ring image. The chosen ring view is shared with the caller through the map passed to the
 * constructor, stored under the key true. Each ring carries its item position as a tag, so the
 * chosen item can be found again after views are recycled.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TubatuAdapter extends RecyclingPagerAdapter {
	private final Context mContext;
	private final List<MD_PetInfo> mList = new ArrayList<MD_PetInfo>();
	private LayoutInflater inflater;
	private ViewGroup.LayoutParams params = null;

	/**
	 * Caller-owned map whose true entry is the ring view of the chosen item; it is empty until
	 * position 0 is first bound.
	 */
	HashMap<Boolean, ImageView> select;

	public TubatuAdapter(Context context, HashMap<Boolean, ImageView> select) {
		mContext = context;

		params = new ViewGroup.LayoutParams(60, 60);
		this.inflater = LayoutInflater.from(mContext);
		this.select = select;
	}

	/**
	 * Appends rather than replaces, so calling it twice with the same list shows each pet twice;
	 * the pager is then told to rebind.
	 */
	public void addAll(List<MD_PetInfo> list) {
		mList.addAll(list);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.layout_tubatu_item, null);
			holder.img = (SimpleDraweeView) convertView
					.findViewById(R.id.main_bui_content_img_def);
			holder.arc = (ImageView) convertView
					.findViewById(R.id.arc_imageview);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// 首项在尚未有选中项时默认选中，显示外圈
		ImageView chosen = select.get(true);
		if (position == 0 && select.isEmpty()) {
			holder.arc.setVisibility(View.VISIBLE);
			select.put(true, holder.arc);
		} else if (chosen != null && Integer.valueOf(position).equals(chosen.getTag())) {
			// Rebinding the chosen position keeps its ring and points the map at this view.
			holder.arc.setVisibility(View.VISIBLE);
			select.put(true, holder.arc);
		} else {
			// Recycled views may still show a ring from an earlier item, so every other bind of an
			// unchosen position hides it; INVISIBLE keeps its layout space.
			holder.arc.setVisibility(View.INVISIBLE);
		}

		// Set after the checks above, so chosen.getTag() there still reads the position the chosen
		// view was last bound to; for example, a ring tagged 3 matches only when position 3 is
		// bound again.
		holder.arc.setTag(position);

		// 加载头像
		holder.img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200,
				mList.get(position).getPhoto())));

		return convertView;
	}

	/**
	 * Caches the two child views of an inflated item, so binding a recycled view skips
	 * findViewById.
	 */
	private static class Holder {
		SimpleDraweeView img;// 内容的小图标
		ImageView arc; // 外面圆形
	}
}
