/*
 * Shows the time divider row of a chat list. getDataTag holds a timestamp in seconds as a string,
 * which is multiplied by 1000 to milliseconds and formatted as "MM-dd HH:mm" by TimeUtil.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.view.widget.TextView;

public class MsgChatTime extends RelativeLayout implements com.lantenix.adapter.view.recyclerview.AdapterItem<BaseBean> {

    Context mContext = null;

    public MsgChatTime(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MsgChatTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatTime(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.include_div_chat_time;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
    }

    TextView txt_time;

    @Override
    public void initViews(ViewHolder holder, BaseBean data, int position) {
        txt_time = (TextView) holder.getView(R.id.txt_time);
        String dateline = data.getDataTag();
        // When the tag is empty the text is left unchanged, so a reused row keeps the time it
        // showed before.
        if (!StrUtil.isEmpty(dateline)) {
            // For example, "1700000000" becomes 1700000000000 ms before formatting. A tag that is
            // not a number throws NumberFormatException.
            txt_time.setText("" + TimeUtil.timeFormat(Long.parseLong(dateline) * 1000, "MM-dd HH:mm"));
        }
    }
}
