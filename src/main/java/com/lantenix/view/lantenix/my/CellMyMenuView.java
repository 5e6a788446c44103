/*
 * List cell for one entry of the personal menu, showing an icon, the entry name in a badge-capable
 * text view, and a description. On each bind it loads the icon through ImageUtil and sets the name
 * in the application's number typeface. It then sets the badge from the item's redtips JSON text,
 * so the badge state is decided afresh each time and not carried over from a recycled row.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

public class CellMyMenuView extends RelativeLayout implements AdapterItem<MD_MyMenu> {

    Context context=null;

    SimpleDraweeView img_logo;
    TextView txt_des;
    BGABadgeTextView bga_view;

    public CellMyMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellMyMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyMenuView(Context context) {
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
        return R.layout.cs_my_menu_view;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_my_menu_view,this,true);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_MyMenu item, int position) {
        img_logo=(SimpleDraweeView)viewHolder.getView(R.id.img_logo);
        txt_des=(TextView)viewHolder.getView(R.id.txt_des);
        bga_view=(BGABadgeTextView)viewHolder.getView(R.id.bga_view);

        // A null or empty description is written back into the item as "". The item itself is
        // therefore changed, and the text view gets an empty string.
        if(StrUtil.isEmpty(item.getDesc())){
            item.setDesc("");
        }
        txt_des.setText(item.getDesc());
        bga_view.setText(item.getName());
        bga_view.setTypeface(LanteNixApplication.getInstance().getNumberTypeface());
        img_logo.setImageURI(Uri.parse(ImageUtil.getImageOriginalUrl(item.getIcon())));


        // An empty redtips or an empty point_txt hides the badge. A point_txt of "0" shows a badge
        // holding a single space and no number; any other value becomes the badge text, so "3"
        // shows 3. A non-empty redtips must be a JSON object, since it goes straight to
        // JSON.parseObject.
        String redtips=item.getRedtips();
        if(StrUtil.isEmpty(redtips)){
            bga_view.hiddenBadge();
        }else{
            JSONObject object = JSON.parseObject(redtips);
            String point_txt=object.getString("point_txt");
            if(StrUtil.isEmpty(point_txt)){
                bga_view.hiddenBadge();
            }else{
                if(point_txt.equals("0"))
                    bga_view.showTextBadge(" ");
                else
                    bga_view.showTextBadge(point_txt);
            }
        }
    }
}
