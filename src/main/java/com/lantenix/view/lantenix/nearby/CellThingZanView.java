/*
 * Binds the like row of a thing. The count comes from zan_num, and the names come from the like
 * list, joined into one ♠-marked string that ContentParseUtil parses into the text view. The count
 * and the list length are read separately.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.widget.TextView;

public class CellThingZanView extends RelativeLayout implements AdapterItem<MD_ZanList> {

    TextView txt_content;
    TextView txt_zan_num;

    public CellThingZanView(Context context) {
        super(context);
        initView(context);
    }

    public CellThingZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellThingZanView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.thing_zan_cell_layout, this, true);
    }

    /**
     * Each nickname is wrapped in ♠ marks, with a comma inside the marks for all but the last; A,
     * B, C gives ♠A,♠♠B,♠♠C♠, and an empty list gives an empty string.
     */
    protected String buildContent(MD_ZanList md) {
        int i = 0;
        StringBuffer stringBuffer = new StringBuffer("");
        for (MD_Zan zan : md.getZanLists()) {

            stringBuffer.append("♠");
            stringBuffer.append(zan.getNickname());
            // size() - 1 is the last index, so the comma is skipped only there; i counts items
            // because the for-each loop gives no index.
            if (i != md.getZanLists().size() - 1) {
                stringBuffer.append(",");
            }
            stringBuffer.append("♠");
            i++;
        }
        return stringBuffer.toString();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.thing_zan_cell_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder holder, MD_ZanList item, int position) {
        this.txt_content = (TextView) holder.getView(R.id.txt_content);
        this.txt_zan_num = (TextView) holder.getView(R.id.txt_zan_num);
        // Appending an empty string turns the count into text for setText.
        txt_zan_num.setText(item.getZan_num() + "");
        txt_content.setText(ContentParseUtil.getIntence(getContext()).parse(buildContent(item), txt_content));
    }


}
