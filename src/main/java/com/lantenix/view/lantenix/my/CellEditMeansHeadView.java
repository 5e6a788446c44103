/*
 * List cell for MD_MyMeansHeader items. Every constructor inflates the cell's own layout, and
 * getLayout hands the cell itself to the list adapter as the item view. On each bind, initViews
 * fetches the label and header image through the ViewHolder and loads one fixed remote image into
 * the header. It reads neither the item nor the position, so every bound row shows the same
 * picture.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyMeansHeader;
import com.lantenix.view.widget.TextView;

public class CellEditMeansHeadView extends RelativeLayout implements AdapterItem<MD_MyMeansHeader> {

    Context context=null;
    private TextView lable;
    private SimpleDraweeView header;

    public CellEditMeansHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellEditMeansHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEditMeansHeadView(Context context) {
        super(context);
        this.context=context;
         initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_means_edit_header_view;
    }

    /**
     * attachToRoot is true, so the layout's content is added as children of this RelativeLayout.
     * getLayoutResId reports this same layout id.
     */
    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_cell_means_edit_header_view,this,true);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_MyMeansHeader item, int position) {
        lable=(TextView)viewHolder.getView(R.id.lable);
        header=(SimpleDraweeView)viewHolder.getView(R.id.header);
        header.setImageURI(Uri.parse("http://h.hiphotos.baidu.com/image/pic/item/b8014a90f603738d7e5612f4b71bb051f919eccc.jpg"));
    }
}
