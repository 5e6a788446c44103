/*
 * Shows a member's nickname and a badge image chosen from the fans type of an MD_ChannelFansType.
 * The constructor inflates the layout. Each initViews call binds the @Bind fields through
 * ButterKnife against the holder's convert view, then sets the name and picks one of three
 * drawables from drawble.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelFansType;
import com.lantenix.view.widget.TextView;

public class ChannelFansTypeItemView extends RelativeLayout implements AdapterItem<MD_ChannelFansType> {

    @Bind(R.id.txt_name)TextView txt_name ;
	@Bind(R.id.img) ImageView img ;
	Context mContext = null ;
	/**
	 * Indexed by the mapping in initViews: fans type "2" uses index 0, "1" uses index 1, and "0"
	 * uses index 2.
	 */
	int drawble[] = {R.drawable.channel_setmananger_gly,R.drawable.channel_setmananger_sqr,R.drawable.channel_setmananger_fs};
	
	
	public ChannelFansTypeItemView(Context context) {
		super(context);
		initView(context);
	}

	public ChannelFansTypeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ChannelFansTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.channel_fanstype_item;
	}

	protected void initView(Context context) {
		this.mContext = context ;
		LayoutInflater.from(mContext).inflate(
				R.layout.channel_fanstype_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, MD_ChannelFansType info, int position) {
		// Binding runs on every call, so the fields always point into the holder's current convert
		// view before they are used.
		ButterKnife.bind(this, holder.getConvertView());
		txt_name.setText(info.getNickname());
		String fansType = info.getFanstype();
		// Any other fans type, including null, leaves img unchanged, so a recycled cell keeps the
		// image from the previous row.
		if("2".equals(fansType)){
			img.setImageDrawable(mContext.getResources().getDrawable(drawble[0]));
		}else if("1".equals(fansType)){
			img.setImageDrawable(mContext.getResources().getDrawable(drawble[1]));
		}else if("0".equals(fansType)){
			img.setImageDrawable(mContext.getResources().getDrawable(drawble[2]));
		}
	}

	
}
