/*
 * A list cell that shows a release option's icon, label and chosen channel name, and lets the user
 * clear that channel or open a channel picker. The adapter calls initViews on each bind. It looks
 * up the child views through the holder, fills them from the MD_SycChannle model and attaches
 * click listeners. Clearing a channel empties the model's name and bid, then posts a
 * LocationSelectEvent on the shared bus. The arrow area starts ChannelSycActivity, passing the
 * model's type as a string extra.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.interpret.ChannelSycActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.bean.release.MD_SycChannle;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class CellReleaseSycChannleView extends RelativeLayout implements AdapterItem<MD_SycChannle> {
    public CellReleaseSycChannleView(Context context) {
        super(context);
        initView(context);
    }

    public CellReleaseSycChannleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleaseSycChannleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        // Inflates with attach set to true, so this RelativeLayout becomes the root that getLayout
        // returns to the adapter.
        LayoutInflater.from(context).inflate(R.layout.cell_release_save_view, this, true);
    }

    /**
     * Child view references, fetched again from the holder on every initViews call rather than
     * stored once at inflation.
     */
    TextView channel_name;
    ImageView ico;
    TextView lable;
    ImageView del;
    LinearLayout chanel_layout;
    RelativeLayout arrow_top;
    ImageView arrow_img;

    @Override
    public void initViews(ViewHolder holder, final MD_SycChannle model, int position) {
        ico = holder.getView(R.id.ico);
        lable = holder.getView(R.id.lable);
        del = holder.getView(R.id.del);
        chanel_layout = holder.getView(R.id.chanel_layout);
        channel_name = holder.getView(R.id.channel_name);
        arrow_top = holder.getView(R.id.arrow_top);
        arrow_img = holder.getView(R.id.arrow_img);
        // The icon comes from a drawable resource id held in the model, so the model must carry a
        // valid resource id.
        ico.setImageDrawable(getResources().getDrawable(model.getImgResId()));
        lable.setText(model.getLable());
        final String name = model.getChannleName();
        // An empty name hides the channel row with INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        if (StrUtil.isEmpty(name)) {
            chanel_layout.setVisibility(INVISIBLE);
        } else {
            chanel_layout.setVisibility(VISIBLE);
            channel_name.setText(name);
            // When isChannel is false the channel can be removed: the arrow and delete icon show
            // and tapping the row clears it. When it is true the delete icon is GONE and the arrow
            // is only hidden.
            if (!model.isChannel()) {
                arrow_img.setVisibility(VISIBLE);
                del.setVisibility(VISIBLE);
                chanel_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the model itself means the next bind of this position takes the
                        // empty-name branch and hides the row. The event carries empty strings and
                        // the CELL_CHANNEL ordinal as its type, so subscribers can tell that the
                        // channel cell was reset.
                        model.setChannleName("");
                        model.setBid("");
                        BusProvider.getInstance().post(new LocationSelectEvent("", "", "", "", Enum_ReleaseType.CELL_CHANNEL.ordinal(), ""));
                    }
                });
            } else {
                arrow_img.setVisibility(INVISIBLE);
                del.setVisibility(GONE);
            }
        }
        // A new listener replaces the old one on every bind. It checks isChannel when tapped, so
        // fixed channels never open the picker.
        arrow_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!model.isChannel()) {
                    Intent in = new Intent(getContext(), ChannelSycActivity.class);
                    // The type is sent as a String through concatenation, for example type 3
                    // becomes "3", so the receiver has to read it as a string extra.
                    in.putExtra("type", model.getType() + "");
                    getContext().startActivity(in);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_save_view;
    }


}
