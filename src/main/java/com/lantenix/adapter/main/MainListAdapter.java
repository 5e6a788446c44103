/*
 * Binds three kinds of items into FindRowAdapter's shared row: a comment, a star-pet summary, or a
 * post with its text and counts. Recycled rows have their tag container emptied before the
 * superclass rebinds them. Every notifyDataSetChanged is followed by a BubbleMouseSync pass.
 */
package com.lantenix.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.model.main.PinlunEntity;

import java.util.List;

/**
 * 动态列表：一条动态(作者、图片、描述、赞和评论数)、明星宠物一行(view type 2)、动态下的评论(PinlunEntity)。
 * 行上的标签(view_bq)由 BubbleMouseSync 在列表刷新、行显示后加上。
 */
public class MainListAdapter extends FindRowAdapter<BaseEntity> {

	/**
	 * May be null, in which case notifyDataSetChanged only refreshes the list.
	 */
	final BubbleMouseSync bubbleMouseSync;

	public MainListAdapter(Context context, List<BaseEntity> items, BubbleMouseSync bubbleMouseSync) {
		super(context, items, R.layout.cell_main_list_row);
		this.bubbleMouseSync = bubbleMouseSync;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			// 复用的行先去掉上一条的标签
			((ViewGroup) convertView.findViewById(R.id.view_bq)).removeAllViews();
		}
		return super.getView(position, convertView, parent);
	}

	@Override
	public void notifyDataSetChanged() {
		// The superclass refresh runs before sync, so sync sees the list after the change.
		super.notifyDataSetChanged();
		if (bubbleMouseSync != null) {
			bubbleMouseSync.sync();
		}
	}

	@Override
	protected void bind(int position, BaseEntity item, Row row) {
		// Comments are tested first. Every other item is cast to MainEntity, so any other
		// BaseEntity subtype throws ClassCastException.
		if (item instanceof PinlunEntity) {
			PinlunEntity comment = (PinlunEntity) item;
			showImage(row.image, comment.getAvatar());
			row.title.setText(comment.getDisname());
			row.text.setText(comment.getContent());
			return;
		}
		MainEntity entity = (MainEntity) item;
		// A non-null star-pet list marks the star-pet row even when it is empty; then the image is
		// null and the text blank.
		if (entity.getStarPetEntitys() != null) {
			StringBuilder names = new StringBuilder();
			for (FindStarPetEntity pet : entity.getStarPetEntitys()) {
				// Names are joined with two spaces and no leading separator, so pets A and B give
				// "A  B".
				names.append(names.length() == 0 ? "" : "  ").append(pet.getPetname());
			}
			showImage(row.image, entity.getStarPetEntitys().isEmpty() ? null : entity.getStarPetEntitys().get(0).getPhoto());
			row.title.setText("明星宠物");
			row.text.setText(names);
			return;
		}
		showImage(row.image, entity.getPhoto());
		row.title.setText(entity.getDisname());
		// The description gets its own line only when present. With des "hi", zan 3 and plnum 2
		// the text is "hi\n赞 3  评论 2"; with a null des it is "赞 3  评论 2".
		row.text.setText((entity.getPhoto_des() == null ? "" : entity.getPhoto_des() + "\n") + "赞 " + entity.getZan() + "  评论 " + entity.getPlnum());
	}
}
