/*
 * Header for the points screen. It inflates view_myintegralheader into itself, binds its child
 * views through ButterKnife, and initData then fills them from an MD_MyIntegral. initData writes
 * to every bound field, so it relies on the bind done at construction. It shows the avatar and
 * level icon, the user's gutoumoney count in colored text, and a bar and label that compare score
 * with need_score.
 */
package com.lantenix.view.lantenix.my.myintegral;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.my.myintegral.MD_MyIntegral;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.XFontHtmlUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.CCSeekBar;
import com.lantenix.view.widget.TextView;

public class ViewMyIntegralHeader extends LinearLayout {

    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.sBar)
    CCSeekBar sBar;

    @Bind(R.id.img_lv_des)
    ImageView img_lv_des;

    @Bind(R.id.gts)
    TextView gts;//用户估豆

    @Bind(R.id.dj)
    SimpleDraweeView dj;//等级标志

    private Context mContext;

    public ViewMyIntegralHeader(Context context) {
        super(context);
        initView(context);
    }

    public ViewMyIntegralHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewMyIntegralHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        this.mContext = c;
        LayoutInflater mLayoutInflater = LayoutInflater.from(c);
        View v = mLayoutInflater.inflate(R.layout.view_myintegralheader, this, true);
        // With attachToRoot true, inflate returns this layout, so binding against v fills the
        // @Bind fields; they stay null until this call.
        ButterKnife.bind(this, v);
    }

    public void initData(MD_MyIntegral data) {
        MD_UserInfo u = data.getUser();
        // Both icon strings must be non-null, because Uri.parse throws on null.
        img.setImageURI(Uri.parse(u.getAvatar()));
        dj.setImageURI(Uri.parse(u.getLevel_icon()));

        // The number is turned into a string by appending "", wrapped in font-color HTML by
        // XFontHtmlUtil and rendered by Html.fromHtml. Only the number takes the given color; the
        // fixed prefix keeps the default.
        String redStr = XFontHtmlUtil.fontColor(u.getGutoumoney() + "", "#fd6466");
        this.gts.setText(Html.fromHtml("小骨头 " + redStr));

        // For score 120 and need_score 300, the bar gets max 300 and progress 120, and the label
        // reads 120/300.
        sBar.setMax(data.getUser().getNeed_score());
        sBar.setProgress(data.getUser().getScore());
        content.setText(data.getUser().getScore() + "/" + data.getUser().getNeed_score());
        img_lv_des.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read from XUserMannager when the click happens, not from data,
                // and is appended as the param value of the level page address.
                IntentPushUtil.pushToWebView(getContext(), 0, "http://api.app.example/v3/webpage.html?do=index&site=level_des&param=" + XUserMannager.getInstance().getUserInfo().getUid());
            }
        });

    }


}
