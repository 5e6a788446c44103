/*
 * Builds one page of an image picker from a list of items. newInstance assembles the list: when
 * asked, a type-99 placeholder and the avatar items come first, then the group's items. It stores
 * the list as JSON in the arguments, and onCreate rebuilds the field from that JSON, so the page
 * reads its items the same way whether it was just made or recreated by the system. onCreateView
 * shows the list in a four-column grid through the inner adapter. A tap turns the item at that
 * position into an MD_FaciExpressionType posted on the BusProvider bus.
 */
package com.lantenix.fragment.faciaexpression;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.MD_FaciExpressionType;
import com.lantenix.bean.faciexpression.ItemBean;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.FaciExpressionSelectEvent;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

/**
 * One tab of the facial-expression picker: a grid of the group's images, led on the default tab by
 * the "no image" cell (type 99) and the user's own avatars. A tap posts the chosen image.
 */
public class FaciaPageFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private ArrayList<ItemBean> items = new ArrayList<ItemBean>();
	private GridView grid;

	/**
	 * isShowDefault is unboxed, so it must not be null, and the avatars are added only together
	 * with the placeholder; for example true, two avatars and five group items give eight cells
	 * with the placeholder at position 0.
	 */
	public static FaciaPageFragment newInstance(ArrayList<ItemBean> itemBeans, ArrayList<ItemBean> avatar, String groupName, Boolean isShowDefault) {
		FaciaPageFragment fragment = new FaciaPageFragment();
		if (isShowDefault) {
			ItemBean none = new ItemBean();
			none.setEid("0");
			none.setType(99);
			fragment.items.add(none);
			if (avatar != null) fragment.items.addAll(avatar);
		}
		if (itemBeans != null) fragment.items.addAll(itemBeans);
		// Kept in the arguments too, so a page that the system recreates after a rotation or a
		// restore still has its items.
		Bundle args = new Bundle();
		args.putString("items", JSON.toJSONString(fragment.items));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list must be in the arguments as newInstance puts it; the field is replaced by
		// objects parsed from that JSON, not the ones newInstance added.
		items = new ArrayList<ItemBean>(JSON.parseArray(getArguments().getString("items"), ItemBean.class));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The grid is kept in a field, so later calls for the same fragment reuse one view,
		// adapter and click listener instead of building new ones.
		if (grid == null) {
			grid = new GridView(getActivity());
			grid.setNumColumns(4);
			grid.setAdapter(new ItemAdapter());
			grid.setOnItemClickListener(this);
		}
		// A reused grid can still be attached to the container of an earlier view; it is detached
		// first, because Android refuses to add a view that already has a parent.
		ViewGroup parent = (ViewGroup) grid.getParent();
		if (parent != null) {
			parent.removeView(grid);
		}
		return grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes items directly, since the adapter shows the same list with no
		// offset; a tap on the placeholder therefore posts eid "0" with type 99.
		ItemBean item = items.get(position);
		MD_FaciExpressionType type = new MD_FaciExpressionType();
		type.setEid(item.getEid());
		type.setType(item.getType());
		type.setValue(item.getIcons());
		BusProvider.getInstance().post(new FaciExpressionSelectEvent(type));
	}

	private class ItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Any convertView is a SimpleDraweeView, because this adapter creates no other kind of
			// cell; a new cell is sized 70dp square, converted to pixels for the layout params.
			SimpleDraweeView img = (SimpleDraweeView) convertView;
			if (img == null) {
				img = new SimpleDraweeView(parent.getContext());
				int size = ViewUtil.dip2px(parent.getContext(), 70);
				img.setLayoutParams(new GridView.LayoutParams(size, size));
			}
			ItemBean item = items.get(position);
			// The placeholder carries no icon URL, so type 99 shows a bundled drawable instead of
			// loading getIcons().
			if (item.getType() == 99) {
				img.setImageResource(R.drawable.vd_def_video);
			} else {
				img.setImageURI(Uri.parse(item.getIcons()));
			}
			return img;
		}
	}
}
