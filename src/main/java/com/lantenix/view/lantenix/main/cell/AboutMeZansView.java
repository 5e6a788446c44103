/*
 * Renders a like count and a row of liker avatars for one MD_ZanList entry in a recycler list.
 * Each constructor inflates the layout into this view. Later the adapter calls initViews with a
 * ViewHolder, which looks up the count text and the avatar container and fills them. Avatar slots
 * are the SimpleDraweeView children of layout_zans, paired in order with the entries of
 * getZanLists. Tapping a filled slot opens that user's home page when the uid is non-empty.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class AboutMeZansView extends RelativeLayout implements AdapterItem<MD_ZanList> {

	LinearLayout layout_zans;
	TextView zan_count_text;
	
	public AboutMeZansView(Context context) {
		super(context);
		initView(context);
	}

	public AboutMeZansView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AboutMeZansView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_aboutme_zans;
	}

	/**
	 * Every constructor calls this, so the layout is attached to this view (attachToRoot true)
	 * before any binding happens.
	 */
	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_aboutme_zans, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, MD_ZanList data, int position) {
		layout_zans = (LinearLayout)holder.getView(R.id.layout_zans);
		zan_count_text = (TextView)holder.getView(R.id.zan_count_text);
		
		zan_count_text.setText(data.getZan_num());

		// index counts only SimpleDraweeView children, so other children in the container do not
		// use up list entries. Example: children [avatar, divider, avatar] with one zan give: the
		// first avatar shows it, the divider is skipped, and the second avatar becomes INVISIBLE.
		int index = 0;
		for(int i=0;i<layout_zans.getChildCount();i++){
			View view = layout_zans.getChildAt(i);
			if(view instanceof SimpleDraweeView){
				if(index<data.getZanLists().size()){
					final MD_Zan zan = data.getZanLists().get(index);
					SimpleDraweeView sdv = (SimpleDraweeView)view;
					// Requests the avatar at a 200 by 200 size through ImageUtil.
					sdv.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, zan.getAvatar())));
					sdv.setVisibility(VISIBLE);
					// The listener is replaced on every bind, so a recycled slot opens the current
					// zan's user and not a previous row's.
					sdv.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!StrUtil.isEmpty(zan.getUid())){
								IntentPushUtil.pushToUserHome(getContext(), zan.getUid());
							}
						}
					});
				}else{
					// A slot hidden here is set VISIBLE again on a later bind that has enough
					// entries, so recycled cells recover.
					view.setVisibility(INVISIBLE);
				}
				index++;
			}
		}
	}
}
