/*
 * Shows a dialog of channel categories, with one tile per category built in code inside a single
 * LinearLayout. The constructor inflates the layout, wires the close button to dismiss, and fills
 * the tiles at once from the list passed in. Only categories whose open flag equals "1" get a
 * tile. Tapping a tile passes its ChannelTypesData to the listener registered with
 * setOnClickChannelTypeDialogListener.
 */
package com.lantenix.view.lantenix.main.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

/**
 * 频道分类
 */
public class DialogChannelType extends Dialog {

    LinearLayout dialog_channeltype_layout = null;
    public ArrayList<ChannelTypesData> mDatas = null;

    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public DialogChannelType(Context context, ArrayList<ChannelTypesData> datas) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.dialog_channeltype);
        findViewById(R.id.layout_close).setOnClickListener(closeClickListener);
        dialog_channeltype_layout = (LinearLayout) findViewById(R.id.dialog_channeltype_layout);
        initData(datas);
    }

    private void initData(ArrayList<ChannelTypesData> datas) {
        // Clears earlier tiles first so a repeated fill does not duplicate them; datas must not be
        // null.
        dialog_channeltype_layout.removeAllViews();
        for (final ChannelTypesData data : datas) {
            if (("1").equals(data.getOpen())) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                // Each tile is an 80 dp square with 10 px margins and 5 px padding. It stacks a 35
                // dp icon, tilted 10 degrees, over a centered 12 sp title.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewUtil.dip2px(getContext(), 80), ViewUtil.dip2px(getContext(), 80));
                layoutParams.setMargins(10, 10, 10, 10);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setPadding(5, 5, 5, 5);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setBackgroundResource(R.drawable.channel_item_background);

                SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dip2px(getContext(), 35), ViewUtil
                        .dip2px(getContext(), 35));
                params.gravity = Gravity.CENTER;
                imageView.setRotation(10);
                imageView.setLayoutParams(params);
                // The icon string is parsed as a URI and loaded by the Fresco view.
                imageView.setImageURI(Uri.parse(data.getIcon()));

                TextView textView = new TextView(getContext(), null, 2131296589);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT);
                params2.setMargins(0, ViewUtil.dip2px(getContext(), 8), 0, 0);
                textView.setLayoutParams(params2);
                textView.setText(data.getTitle());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                textView.setTextColor(getContext().getResources().getColor(R.color.font_color_2));

                linearLayout.addView(imageView);
                linearLayout.addView(textView);
                // The handler calls the listener without a null check, so a listener must be
                // registered before any tile is tapped.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickChannelTypeDialogListener.onTypeClick(data);
                    }
                });
                dialog_channeltype_layout.addView(linearLayout);
            }
        }
    }

    /**
     * Null until setOnClickChannelTypeDialogListener is called.
     */
    OnClickChannelTypeDialogListener clickChannelTypeDialogListener = null;

    public void setOnClickChannelTypeDialogListener(OnClickChannelTypeDialogListener listener) {
        clickChannelTypeDialogListener = listener;
    }

    public interface OnClickChannelTypeDialogListener {
        /**
         * 进入频道
         */
        public void onTypeClick(ChannelTypesData data);
    }
}
