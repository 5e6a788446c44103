/*
 * List cell that shows the profile avatar in the editor, loaded either from a remote address or
 * from a local file path. size is computed once per instance in initView. Each bind uses it to
 * request a square remote image of that size.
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
import com.lantenix.bean.my.MD_PersonalHeader;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellPersonalEditHeaderView extends RelativeLayout implements AdapterItem<MD_PersonalHeader> {

    Context context=null;

    SimpleDraweeView header;
    TextView progress;
    int size=0;

    public CellPersonalEditHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellPersonalEditHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellPersonalEditHeaderView(Context context) {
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
        return R.layout.cs_personal_edit_header_view;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_personal_edit_header_view,this,true);
        // 50 dp in pixels, used as both the width and the height of the requested remote image.
        size= ViewUtil.dip2px(context,50);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_PersonalHeader item, int position) {
        header=(SimpleDraweeView)viewHolder.getView(R.id.header);
        progress=(TextView)viewHolder.getView(R.id.progress);
        String  path=item.getPath();
        // A null or empty path leaves header untouched, so a recycled row keeps whatever image it
        // showed before.
        if(!StrUtil.isEmpty(path)){
            if(path.indexOf("http://")!=-1||path.indexOf("https://")!=-1){
                String url= ImageUtil.getImageUrlBySize(size,size,path);
                header.setImageURI(Uri.parse(url));
            }else {
                header.setImageURI(Uri.parse("file://"+path));
            }
        }
    }
}
