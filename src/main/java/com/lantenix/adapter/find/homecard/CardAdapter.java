/*
 * Lists the user's home cards. Tapping the title opens the pet editor for that card, and the row
 * button, made visible here, opens the phone binding screen.
 */
package com.lantenix.adapter.find.homecard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lantenix.activity.find.homecard.HomeCardBindActivity;
import com.lantenix.activity.find.homecard.HomeCardEditPetActivity;
import com.lantenix.adapter.find.FindRowAdapter;
import com.lantenix.model.find.homecard.MyHomeCard;

import java.util.List;

/**
 * 我的回家卡：绑定的宠物和电话；点击修改绑定的宠物，按钮修改绑定电话
 */
public class CardAdapter extends FindRowAdapter<MyHomeCard> {

	public CardAdapter(Context context, List<MyHomeCard> items) {
		super(context, items);
	}

	@Override
	protected void bind(int position, MyHomeCard item, Row row) {
		showImage(row.image, item.getAvatar());
		row.title.setText(item.getCard() + "  " + (item.getPetname() == null ? "" : item.getPetname()));
		row.text.setText(item.getPhone());
		// Final copy so the listeners read this card; the next bind of a recycled row replaces
		// both listeners.
		final MyHomeCard card = item;
		row.title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HomeCardEditPetActivity.class);
				// The pet editor gets the card number and the bound pet id, while the phone screen
				// gets only the card number.
				intent.putExtra("card", card.getCard());
				intent.putExtra("pid", card.getPid());
				context.startActivity(intent);
			}
		});
		row.button.setVisibility(View.VISIBLE);
		row.button.setText("修改电话");
		row.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HomeCardBindActivity.class);
				intent.putExtra("card", card.getCard());
				context.startActivity(intent);
			}
		});
	}
}
