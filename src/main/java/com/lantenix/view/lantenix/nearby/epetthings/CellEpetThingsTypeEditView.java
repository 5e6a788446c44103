/*
 * Renders a row for a free-text input entry. Construction inflates cell_epetthings_edit into this
 * view, and that layout id and this view are reported to the adapter. On bind, the bean's content
 * goes into the EditText as a hint rather than as text, and the row's convert view is tagged with
 * the string "edit".
 */
package com.lantenix.view.lantenix.nearby.epetthings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsEdit;
import com.lantenix.view.widget.EditText;

public class CellEpetThingsTypeEditView extends RelativeLayout implements AdapterItem<MD_EpetThingsEdit> {
    private EditText type_content;
    private Context mContext;

    public CellEpetThingsTypeEditView(Context context) {
        super(context);
        initView(context);
    }

    public CellEpetThingsTypeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEpetThingsTypeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_epetthings_edit;
    }

    @Override
    public View getLayout() {
        return this;
    }
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_epetthings_edit, this, true);
        mContext = context;
    }

    @Override
    public void initViews(ViewHolder adapterHolder, MD_EpetThingsEdit bean, int position) {
        type_content = adapterHolder.getView(R.id.type_content);
        // As a hint, the content shows only while the field is empty, and it is not returned as
        // the field's text, so whatever the user types replaces it on screen.
        type_content.setHint(bean.getContent());
        // The string tag is set again on every bind of this cell type and goes on the holder's
        // convert view rather than on the EditText.
        adapterHolder.getConvertView().setTag("edit");
    }

}
