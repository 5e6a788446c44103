/*
 * A recycler cell for a content item. The constructor inflates cell_main_content. initViews joins
 * the photo description and the care line with a newline, dropping whichever one is empty.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Content;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

/**
 * Text cell of a pet-things post (type 8): its description, then its care line when it has one.
 */
public class MainTextView extends RelativeLayout implements AdapterItem<MD_Content> {
    TextView txt_content;

    public MainTextView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_main_content, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_content;
    }

    @Override
    public void initViews(ViewHolder holder, MD_Content data, int position) {
        // The holder's getView is used here without a cast.
        txt_content = holder.getView(R.id.txt_content);
        // Examples: description "A" with care "B" gives "A\nB". An empty description with care "B"
        // gives "B". Both empty gives "".
        String text = StrUtil.isEmpty(data.getPhoto_des()) ? "" : data.getPhoto_des();
        if (!StrUtil.isEmpty(data.getCare_str())) {
            text = text.isEmpty() ? data.getCare_str() : text + "\n" + data.getCare_str();
        }
        txt_content.setText(text);
    }
}
