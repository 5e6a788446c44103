/*
 * Row view for a nearby camp group: it binds no text, only a row click that opens
 * NearByCampActivity with the camp's title and list string as extras. getListStr can throw
 * JSONException; in that case the stack trace is printed and no activity starts.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.interpret.NearByCampActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.MD_NearByCamp;

import org.json.JSONException;

public class CellLoctionNearByCampView extends RelativeLayout implements AdapterItem<MD_NearByCamp> {

    public CellLoctionNearByCampView(Context context) {
        super(context);
        initView(context);
    }

    public CellLoctionNearByCampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellLoctionNearByCampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        // Same layout as the one inflated in initView.
        return R.layout.cell_loction_nearby_layout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_loction_nearby_layout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearByCamp camp, int position) {

        // The listener captures this bind's camp, so the click opens the data of the item bound
        // last.
        holder.getConvertView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getContext(), NearByCampActivity.class);

                    intent.putExtra("title", camp.getTitle());
                    // The list goes in as a string under the key "list", next to "title"; the
                    // receiving activity has to read these same keys.
                    intent.putExtra("list", camp.getListStr());
                    getContext().startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
