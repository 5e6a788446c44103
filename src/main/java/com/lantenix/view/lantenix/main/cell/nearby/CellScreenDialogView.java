/*
 * A row in the nearby filter dialog that shows either a section title or up to three selectable
 * options side by side. The adapter binds each MD_NearbyScreenItem_Dialog row through initViews.
 * Tapping an option runs changeData, which rewrites the selection flags in the shared mDatas
 * groups and then gives the adapter a rebuilt row list from NearbyDataUtil, so every row is
 * redrawn. Options whose sel_type is "1" are single-choice within their group; the others follow
 * multi-choice rules around a value "0" option.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.nearby.NearbyScreenAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_NearbyScreenItem;
import com.lantenix.bean.nearby.MD_NearbyScreenItem_Dialog;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class CellScreenDialogView extends RelativeLayout implements AdapterItem<MD_NearbyScreenItem_Dialog> {

    TextView item_one_text;
    TextView item_two_text;
    TextView item_three_text;

    /**
     * Starts at 500 and is replaced in initView by a third of the screen width left after 73dp and
     * two 7dp gaps. For example, a 1080px screen at density 3 gives (1080 - 219 - 42) / 3 = 273px.
     */
    int width = 500;

    /**
     * changeData reads both this list and the adapter, and only the three-argument constructor
     * sets them.
     */
    ArrayList<MD_NearbySelectInfo> mDatas;
    NearbyScreenAdapter adapter;

    public CellScreenDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellScreenDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellScreenDialogView(Context context, ArrayList<MD_NearbySelectInfo> mDatas, NearbyScreenAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.mDatas = mDatas;
        initView(context);
    }

    /**
     * Rewrites, in place, the isPitchOn flag of options across every group in mDatas, based on the
     * tapped option.
     */
    final void changeData(MD_NearbyScreenItem item) {
        for (MD_NearbySelectInfo info : mDatas) {
            for (MD_NearbyScreenItem item1 : info.getList()) {
                // Single choice: every option in the tapped option's group is cleared, then the
                // option with the same id is set, so tapping an already chosen option keeps it
                // chosen; continue skips the multi-choice rules.
                if ("1".equals(item.getSel_type())) {//同组单选,勾上，同组其他去掉
                    if (item1.getGroup() == item.getGroup())//同组
                        item1.setIsPitchOn(false);
                    if (item1.getId() == item.getId())//自身
                        item1.setIsPitchOn(true);
                    continue;
                }

                //多选
                //反选
                if (item1.getId() == item.getId())
                    item1.setIsPitchOn(!item1.isPitchOn());


                //不选
                if ("0".equals(item.getValue()) && item.isPitchOn()) {
                    // When the tapped option has value "0" and is checked, every option whose
                    // value is not "0" is cleared; this check does not compare groups.
                    if (!"0".equals(item1.getValue()))//不为不选，其他选项置空
                        item1.setIsPitchOn(false);
                }

                //不为不选
                if (!"0".equals(item.getValue())) {
                    // Choosing an option whose value is not "0" clears the "0" option of the same
                    // group, so the two stay exclusive within that group.
                    if ("0".equals(item1.getValue()))//同组互斥
                        if (item1.getGroup() == item.getGroup())
                            item1.setIsPitchOn(false);
                }
            }
        }
        // Rebuilds the flat row list from the updated groups, so the adapter redraws every row
        // with the new flags.
        adapter.setData(NearbyDataUtil.relCalPetFriendScreenData(mDatas));

    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_dialog_screen, this, true);
        width = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 73) - ViewUtil.dip2px(getContext(), 7) * 2) / 3;
    }


    private void setTextTypeToItem(TextView itemTxt) {
        itemTxt.setVisibility(VISIBLE);

        int padding = ViewUtil.dip2px(getContext(), 15);
        item_one_text.setPadding(padding, padding, padding, padding);
        item_one_text.setGravity(Gravity.CENTER);
    }

    /**
     * Chosen options get red text on the msg stroke frame; unchosen ones get black text on the
     * gray frame.
     */
    private void setTextTypeToItemBg(boolean isPitchOn, TextView itemTxt) {
        if (isPitchOn) {
            itemTxt.setTextColor(getResources().getColor(R.color.font_important_red));
            itemTxt.setBackgroundResource(R.drawable.shape_corners_stroke_msg);
        } else {
            itemTxt.setTextColor(getResources().getColor(R.color.BLACK));
            itemTxt.setBackgroundResource(R.drawable.shape_corners_stroke_gray);
        }
    }

    /**
     * Title rows drop any option frame left over from an earlier binding. The padding here is in
     * raw pixels, not dp.
     */
    private void setTextTypeToTitle(TextView itemTxt) {
        itemTxt.setBackgroundResource(0);
        itemTxt.setPadding(0, 10, 0, 10);
        itemTxt.setGravity(Gravity.LEFT);
        itemTxt.setTextColor(getResources().getColor(R.color.font_plain_black));
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_dialog_screen;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearbyScreenItem_Dialog dialog, int position) {
        item_one_text = holder.getView(R.id.item_one_text);
        item_two_text = holder.getView(R.id.item_two_text);
        item_three_text = holder.getView(R.id.item_three_text);

        // Title rows show item_one_text, clear its click listener from any earlier binding and
        // return early.
        if (dialog.getId() < 0)//标题
        {
            item_one_text.setVisibility(VISIBLE);
            item_one_text.setOnClickListener(null);
            item_one_text.setText(dialog.getSel_type());
            setTextTypeToTitle(item_one_text);
            item_two_text.setVisibility(GONE);
            item_three_text.setVisibility(GONE);
            return;
        }


        //第一列
        if (dialog.getNearbyScreenItem_one() != null) {
            setTextTypeToItem(item_one_text);
            item_one_text.setText(dialog.getNearbyScreenItem_one().getName());
            setTextTypeToItemBg(dialog.getNearbyScreenItem_one().isPitchOn(), item_one_text);
            item_one_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeData(dialog.getNearbyScreenItem_one());
                }
            });
        } else {
            // INVISIBLE keeps the empty slot's space, so the remaining options stay in their
            // columns. The listener is cleared so a recycled view cannot change an option from its
            // earlier row.
            item_one_text.setVisibility(INVISIBLE);
            item_one_text.setOnClickListener(null);
        }

        //第2列
        if (dialog.getNearbyScreenItem_two() != null) {
            setTextTypeToItem(item_two_text);
            item_two_text.setText(dialog.getNearbyScreenItem_two().getName());
            setTextTypeToItemBg(dialog.getNearbyScreenItem_two().isPitchOn(), item_two_text);
            item_two_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeData(dialog.getNearbyScreenItem_two());
                }
            });
        } else {
            item_two_text.setVisibility(INVISIBLE);
            item_two_text.setOnClickListener(null);
        }

        //第3列
        if (dialog.getNearbyScreenItem_three() != null) {
            setTextTypeToItem(item_three_text);
            item_three_text.setText(dialog.getNearbyScreenItem_three().getName());
            setTextTypeToItemBg(dialog.getNearbyScreenItem_three().isPitchOn(), item_three_text);
            item_three_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeData(dialog.getNearbyScreenItem_three());
                }
            });
        } else {
            item_three_text.setVisibility(INVISIBLE);
            item_three_text.setOnClickListener(null);
        }

    }


}
