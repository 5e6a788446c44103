/*
 * Builds and shows a bottom-anchored dialog of share targets. showShare splits a comma-separated
 * platform string and lays the entries out four to a row. Each cell takes its icon and label from
 * getImgDrawableByPlatform. Tapping an icon passes that platform string to the
 * OnShareSheetSelected callback and dismisses the dialog, and the cancel text only dismisses. The
 * dialog is returned already shown, so the caller can dismiss it later.
 */
package com.lantenix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lantenix.R;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class ShareSheet {
    /**
     * platform must be non-null, since equals is called on it. A name matching none of the four
     * constants keeps the QQ icon with the label 其他.
     */
    private static MD_Share getImgDrawableByPlatform(Context context, String platform) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_share_qq);
        String name = "其他";
        if (platform.equals(QQ.NAME)) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_share_qq);
            name = "QQ";
        }
        if (platform.equals(Wechat.NAME)) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_share_wechat);
            name = "微信";
        }
        if (platform.equals(WechatMoments.NAME)) {
            drawable = context.getResources().getDrawable(R.mipmap.wtl_share_wechatfr);
            name = "朋友圈";
        }
        if (platform.equals(SinaWeibo.NAME)) {
            drawable = context.getResources().getDrawable(R.mipmap.wtl_share_weibo);
            name = "微博";
        }

        MD_Share item = new MD_Share();
        item.name = name;
        item.drawable = drawable;
        return item;
    }

    public static Dialog showShare(final Context context, final String share_string, final OnShareSheetSelected selected) {
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        // String.split drops trailing empty strings, so "QQ,Wechat," gives two entries, but an
        // empty input gives one empty entry and so one default cell.
        final String[] shares_array = share_string.split(",");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mainView = (LinearLayout) inflater.inflate(R.layout.dialog_shareview, null);
        LinearLayout layout_share = (LinearLayout) mainView.findViewById(R.id.layout_share);
        TextView txt_cancel = (TextView) mainView.findViewById(R.id.txt_cancel);

        // This is ceiling division by four. For example, 6 platforms gives 6 % 4 = 2, so 6 / 4 + 1
        // = 2 rows, while 8 platforms gives exactly 2 rows.
        int line = (shares_array.length % 4) == 0 ? shares_array.length / 4 : shares_array.length / 4 + 1;
        // Each of the four cells gets a 20dp left margin (80dp in total) from the 100dp held back
        // here. For example, on a 1080px-wide screen at density 3, (1080 − 300) / 4 = 195px per
        // cell.
        int width = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 100)) / 4;

        for (int i = 0; i < line; i++) {
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(0, ViewUtil.dip2px(context, 30), 0, 0);
            for (int j = 0; j < 4; j++) {
                int index = 4 * i + j;
                // This ends the final, partial row early when the count is not a multiple of four.
                if (index >= shares_array.length) {
                    break;
                }
                // This is captured per cell, so each icon's listener reports its own platform.
                final String platform = shares_array[index];
                LinearLayout viewItem = new LinearLayout(context);
                viewItem.setGravity(Gravity.CENTER_HORIZONTAL);
                viewItem.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams viewItemParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewItemParams.setMargins(ViewUtil.dip2px(context, 20), 0, 0, 0);

                MD_Share shareItem = getImgDrawableByPlatform(context, platform);

                ImageView img_share = new ImageView(context);
                img_share.setImageDrawable(shareItem.drawable);
                viewItem.addView(img_share, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is optional, and the dialog is dismissed whether or not one
                        // was given.
                        if (selected != null) {
                            selected.onClick(platform);
                        }
                        dialog.dismiss();
                    }
                });

                TextView txt_share = new TextView(context);

                LinearLayout.LayoutParams viewDesParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewDesParams.setMargins(0, ViewUtil.dip2px(context, 5), 0, 0);

                txt_share.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                txt_share.setText(shareItem.name);
                txt_share.setGravity(Gravity.CENTER_HORIZONTAL);
                txt_share.setTextColor(ColorUtil.getColor(context, R.color.red5));
                txt_share.setSingleLine(true);
                txt_share.setEllipsize(TextUtils.TruncateAt.END);
                viewItem.addView(txt_share, viewDesParams);

                itemView.addView(viewItem, viewItemParams);
            }
            layout_share.addView(itemView, itemParams);
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000; // 新位置Y坐标
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        // With outside touches ignored, only an icon, the cancel text or the caller can close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false); // 点击外边不消失
        dialog.setContentView(mainView);
        dialog.show();
        // The full screen width is applied after show() and pushed to the window with
        // setAttributes, overriding the width the content view would otherwise give.
        lp.width = ScreenUtil.defaultCenter().getWidth();
        dialog.getWindow().setAttributes(lp);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * A holder pairing a display label with an icon. Only the no-argument constructor is used
     * here, with its fields set directly.
     */
    public static class MD_Share {
        public String   name;
        public Drawable drawable;

        public MD_Share() {
        }

        public MD_Share(String name, Drawable drawable) {
            this.name = name;
            this.drawable = drawable;
        }
    }

    /**
     * Receives the raw platform string taken from share_string, not the display label.
     */
    public interface OnShareSheetSelected {
        void onClick(String platform);
    }
}
