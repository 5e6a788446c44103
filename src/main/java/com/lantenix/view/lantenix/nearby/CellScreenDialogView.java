/*
 * Renders one row of the nearby filter dialog in a recycler list: either a group title or up to
 * three selectable option chips. Rows are bound through initViews from the ViewHolder. A tap on a
 * chip calls changeData, which updates selection flags in the mDatas list given to the
 * constructor. It then pushes a recalculated row list back to the same adapter, so the list
 * redraws with the new selection colours. mDatas and adapter must both be set before any chip is
 * tapped.
 */
package com.lantenix.view.lantenix.nearby;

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
     * Cell width in pixels for a three-column row; the 500 default is replaced in initView once
     * the screen width is known.
     */
    int width = 500;
    NearbyScreenAdapter adapter = null;
    ArrayList<MD_NearbySelectInfo> mDatas = null;


    public CellScreenDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellScreenDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only constructor that sets mDatas and adapter; rows built with the other two have nothing
     * for changeData to work on.
     */
    public CellScreenDialogView(Context context, ArrayList<MD_NearbySelectInfo> mdatas, NearbyScreenAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.mDatas = mdatas;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_screen_type;
    }


    private void initView(Context context) {
        View rootview = LayoutInflater.from(context).inflate(
                R.layout.cell_screen_type, this, true);


        // Screen width minus a 73dp margin and two 7dp gaps, split across three columns: at 1080
        // px wide with dip2px at density 3 that is (1080 - 219 - 42) / 3 = 273.
        width = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 73) - ViewUtil.dip2px(getContext(), 7) * 2) / 3;
    }

    /**
     * Restores visibility as well as styling, because a recycled row may have been hidden by an
     * earlier bind as a title or empty slot.
     */
    private void setTextTypeToItem(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        int paddings = ViewUtil.dip2px(getContext(), 15);
        textView.setPadding(paddings, paddings, paddings, paddings);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * isPitch picks one colour and drawable pair for a selected option and the other pair for an
     * unselected one.
     */
    private void setTextTypeToItemBg(boolean isPitch, TextView textView) {
        if (isPitch) {
            textView.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            textView.setBackgroundResource(R.drawable.head_person2_ble);
        } else {
            textView.setTextColor(getResources().getColor(R.color.colorB3B3B3));
            textView.setBackgroundResource(R.drawable.head_person2);
        }
    }

    /**
     * Clears any chip background left from recycling; the 10 vertical padding is raw pixels, not
     * converted from dp.
     */
    private void setTextTypeToTitle(TextView textView) {
        textView.setBackgroundResource(0);
        textView.setPadding(0, 10, 0, 10);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(getResources().getColor(R.color.color44DB5E));
    }


    /**
     * 选中改变数据
     *
     * @param mdNearbyScreenItem
     */
    final void changeData(MD_NearbyScreenItem mdNearbyScreenItem) {
        // Walks every option of every group, so the result does not depend on which row the tapped
        // chip sits in.
        for (MD_NearbySelectInfo mdd : mDatas) {
            for (MD_NearbyScreenItem md : mdd.getList()) {
                // Sel_type "1" marks a single-choice group: each option in the tapped option's
                // group is cleared and the one with the tapped id is set, clearing first within
                // the same item so the tapped one ends selected. Example: group 2 holds ids 5 and
                // 6 with 5 selected; tapping 6 leaves 5 off and 6 on.
                if ("1".equals(mdNearbyScreenItem.getSel_type())) { //单选
                    if (md.getGroup() == mdNearbyScreenItem.getGroup()) {
                        md.setIsPitchOn(false);
                    }
                    if (md.getId() == mdNearbyScreenItem.getId()) {
                        md.setIsPitchOn(true);
                    }
                } else {
                    // Any other sel_type toggles only the item with the tapped id, leaving the
                    // rest of its group as they were.
                    if (md.getId() == mdNearbyScreenItem.getId()) {
                        md.setIsPitchOn(!md.isPitchOn());
                    }
                }
            }
        }
        // Rebuilds the adapter's rows from the updated mDatas through NearbyDataUtil so the chips
        // rebind with their new selection state; the tapped chip is not restyled directly.
        adapter.setData(NearbyDataUtil.relCalPetFriendScreenData(mDatas));
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearbyScreenItem_Dialog MD_NearbyScreenItem_Dialog, int position) {
        // Views come from the holder rather than from this layout, and are kept in fields that
        // each bind overwrites.
        item_one_text = (TextView) holder.getView(R.id.item_one);
        item_two_text = (TextView) holder.getView(R.id.item_two);
        item_three_text = (TextView) holder.getView(R.id.item_three);
        // A negative id marks a group title row, whose sel_type carries the title text; the other
        // two cells are GONE so the title has the row to itself.
        if (MD_NearbyScreenItem_Dialog.getId() < 0) {
            item_one_text.setText(MD_NearbyScreenItem_Dialog.getSel_type());
            setTextTypeToTitle(item_one_text);
            item_two_text.setVisibility(View.GONE);
            item_three_text.setVisibility(View.GONE);
        } else {
            // Each slot is filled independently; a null option means the row has fewer than three
            // options.
            if (MD_NearbyScreenItem_Dialog.getNearbyScreenItem_one() != null) {
                setTextTypeToItem(item_one_text);
                item_one_text.setText(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_one().getName());
                setTextTypeToItemBg(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_one().isPitchOn(), item_one_text);
                item_one_text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeData(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_one());
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                item_one_text.setVisibility(View.INVISIBLE);
                // Dropping the listener matters because a recycled view may still hold the click
                // handler of the option it showed before.
                item_one_text.setOnClickListener(null);
            }

            if (MD_NearbyScreenItem_Dialog.getNearbyScreenItem_two() != null) {
                setTextTypeToItem(item_two_text);
                item_two_text.setText(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_two().getName());
                setTextTypeToItemBg(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_two().isPitchOn(), item_two_text);
                item_two_text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeData(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_two());
                    }
                });
            } else {
                item_two_text.setVisibility(View.INVISIBLE);
                item_two_text.setOnClickListener(null);
            }

            if (MD_NearbyScreenItem_Dialog.getNearbyScreenItem_three() != null) {
                setTextTypeToItem(item_three_text);
                item_three_text.setText(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_three().getName());
                setTextTypeToItemBg(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_three().isPitchOn(), item_three_text);
                item_three_text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeData(MD_NearbyScreenItem_Dialog.getNearbyScreenItem_three());
                    }
                });
            } else {
                item_three_text.setVisibility(View.INVISIBLE);
                item_three_text.setOnClickListener(null);
            }
        }
    }
}
