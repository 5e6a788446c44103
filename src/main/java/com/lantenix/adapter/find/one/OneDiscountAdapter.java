/*
 * Binds discounted goods into rows whose child views are looked up by the id array from setViewIds
 * and then cached on each row as a View array tag. Each bind fills in the prices and text, splits
 * the remaining seconds into days, hours, minutes and seconds, and switches between the countdown
 * area and the start date depending on whether time is left. setViewIds must be called before the
 * first getView, and the array must hold at least eighteen ids in the order given above.
 */
package com.lantenix.adapter.find.one;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.model.find.one.OneDiscountEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 1折商品：图片、名称、特价与原价、节省、说明；还在特卖的显示剩余时间(天时分秒)和“立即尝鲜”，
 * 其余显示开始日期。行内各视图的 id 由 setViewIds 按以下顺序给出：图片、名称、特价、原价、节省、
 * 主题、天、时、分、秒、开始日期、立即尝鲜、尝鲜记录、倒计时区、年、月、日、单位说明。
 */
public class OneDiscountAdapter extends BaseAdapter {

	final Context context;
	final List<OneDiscountEntity> items;
	int[] viewIds;
	OnTasteClickListener onTasteClickListener;

	public OneDiscountAdapter(Context context, List<OneDiscountEntity> items) {
		this.context = context;
		this.items = items;
	}

	public void setViewIds(int[] viewIds) {
		this.viewIds = viewIds;
	}

	public void setOnTasteClickListener(OnTasteClickListener onTasteClickListener) {
		this.onTasteClickListener = onTasteClickListener;
	}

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
		View[] views;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.cell_one_discount, parent, false);
			// Views are cached by index, so every later line depends on where its id sits in the
			// array; reordering the ids changes what is shown where.
			views = new View[viewIds.length];
			for (int i = 0; i < viewIds.length; i++) {
				views[i] = convertView.findViewById(viewIds[i]);
			}
			convertView.setTag(views);
		} else {
			views = (View[]) convertView.getTag();
		}
		final OneDiscountEntity item = items.get(position);
		if (!TextUtils.isEmpty(item.photo)) {
			Picasso.with(context).load(item.photo).into((ImageView) views[0]);
		} else {
			// Cancels any pending load first, so a recycled row does not later receive an earlier
			// item's photo after being cleared.
			Picasso.with(context).cancelRequest((ImageView) views[0]);
			((ImageView) views[0]).setImageDrawable(null);
		}
		text(views[1], item.subject);
		text(views[2], "￥" + item.sale_price);
		text(views[3], "￥" + item.price);
		text(views[4], "省" + item.save_price);
		text(views[5], item.btn_stats);
		int left = item.leftsecond;
		// Example: 90061 seconds gives 1 day; 90061 % 86400 = 3661 gives 1 hour; 90061 % 3600 = 61
		// gives 1 minute; 90061 % 60 = 1 second.
		text(views[6], String.valueOf(left / 86400));
		text(views[7], String.valueOf(left % 86400 / 3600));
		text(views[8], String.valueOf(left % 3600 / 60));
		text(views[9], String.valueOf(left % 60));
		// Zero or negative seconds count as not on sale: the countdown area hides, the start date
		// shows and the taste button is disabled.
		boolean onSale = left > 0;
		views[13].setVisibility(onSale ? View.VISIBLE : View.GONE);
		views[10].setVisibility(onSale ? View.GONE : View.VISIBLE);
		text(views[14], item.beg_year);
		text(views[15], item.beg_month);
		text(views[16], item.beg_day);
		text(views[17], item.unitmsg);
		views[11].setEnabled(onSale);
		// A new listener is set on each bind so it captures this row's item; the adapter's
		// listener field is read at click time, so it can be set after binding.
		views[11].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onTasteClickListener != null) {
					onTasteClickListener.onTasteClick(item.atid, item.gid);
				}
			}
		});
		return convertView;
	}

	private void text(View view, String value) {
		((TextView) view).setText(value == null ? "" : value);
	}
}
