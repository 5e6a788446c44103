/*
 * A custom RelativeLayout that shows a checkbox row with a plain text part and an underlined red
 * link part. initView inflates the layout, binds the fields and routes clicks from select_layout
 * and the link text to this view's onClick. onClick reports only link clicks to the ClickTakeCare
 * callback. Callers read the box with getCheck and set both texts with setTextTake.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class TakeCareView extends RelativeLayout implements View.OnClickListener {

    Context context = null;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.select_image)
    ImageView select_image;
    @Bind(R.id.channel_manual1_text)
    TextView channel_manual1_text;
    @Bind(R.id.channel_manual2_text)
    TextView channel_manual2_text;
    /**
     * Set only by the two-argument constructor or by setOnClickTakeCare. While it is null, onClick
     * returns at once.
     */
    TakeCareView.ClickTakeCare clickTakeCare = null;

    public TakeCareView(Context context, TakeCareView.ClickTakeCare clickTakeCare) {
        super(context);
        this.context = context;
        this.clickTakeCare = clickTakeCare;
        initView(context);
    }

    protected void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_step_take_care, this, true));
        // select_layout also gets this listener, but onClick has no case for its id, so its taps
        // reach no callback.
        findViewById(R.id.select_layout).setOnClickListener(this);
        findViewById(R.id.channel_manual2_text).setOnClickListener(this);
    }

    public TakeCareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TakeCareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public boolean getCheck() {
        return checkBox.isChecked();
    }

    /**
     * 点击回调
     */
    public interface ClickTakeCare {
        void OnClickTakeCare();
    }

    @Override
    public void onClick(View v) {
        if (clickTakeCare == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.channel_manual2_text:
                clickTakeCare.OnClickTakeCare();
                break;
        }
    }


    public void setTextTake(String text, String linkText) {
        channel_manual1_text.setText(text);
        // linkText is inserted into HTML as-is, so markup in it is interpreted; the text is shown
        // underlined in red.
        channel_manual2_text.setText(Html.fromHtml("<html><body><u><font color=\"#fc6565\">" + linkText + "</font></u></body></html>"));
    }

    public void setOnClickTakeCare(ClickTakeCare clickTakeCare) {
        this.clickTakeCare = clickTakeCare;
    }
}
