/*
 * A recycler cell that shows the text of a pet-thing event. The constructors inflate
 * cell_thing_content_txt into the view. initViews takes the text view from the holder, fills it
 * with content parsed by ContentParseUtil using the item's content format, and on a tap posts a
 * CommentOnItemClickEvent carrying the cell kind and the item's position.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.enums.Enum_NearbyPetThing;
import com.lantenix.bean.nearby.MD_NearbyPetThingEventInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

/**
 * 宠友圈事件正文: the text of a pet thing; a tap opens its target.
 */
public class CellThingContentTxtView extends RelativeLayout implements AdapterItem<MD_NearbyPetThingEventInfo> {
    Context mContext;
    /**
     * Set on each initViews from the holder, not from this view's own inflated tree.
     */
    TextView txt_content;

    public CellThingContentTxtView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingContentTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingContentTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_thing_content_txt;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_thing_content_txt, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearbyPetThingEventInfo item, final int position) {
        txt_content = (TextView) holder.getView(R.id.txt_content);
        // The parser is also given the target TextView as well as the raw content and its format.
        txt_content.setText(ContentParseUtil.getIntence(getContext())
                .parse(item.getContent(), txt_content, item.getContent_format()));
        // The listener is replaced on every bind, so a recycled cell reports its current position.
        txt_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell kind is sent as the enum's ordinal, so subscribers depend on the order
                // in which Enum_NearbyPetThing declares its constants.
                BusProvider.getInstance().post(new CommentOnItemClickEvent(
                        Enum_NearbyPetThing.CELL_USER_EVENT_INFO.ordinal(), position));
            }
        });
    }
}
