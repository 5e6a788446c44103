/*
 * List cell for one row of the basic profile editor: a label plus a value text. For most rows the
 * value is the item's des string as is. For rows of type "gender", a des code of "1" or "2"
 * becomes a fixed word, with one pair of words when isPet is true and another pair otherwise.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.view.widget.TextView;

public class CellPersonalEditBasicView  extends RelativeLayout implements AdapterItem<MD_PersonalBaisc>{

    Context context=null;

    TextView lable;
    TextView des;
    SimpleDraweeView header;

    public CellPersonalEditBasicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellPersonalEditBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellPersonalEditBasicView(Context context) {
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
        return R.layout.cs_personal_edit_basic_view;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_personal_edit_basic_view,this,true);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_PersonalBaisc item, int position) {
        lable=(TextView)viewHolder.getView(R.id.lable);
        des=(TextView)viewHolder.getView(R.id.des);

        lable.setText(item.getLable());

        String   desStr=item.getDes();

        // The literal comes first, so a null type does not throw; it falls to the plain-text
        // branch. For example, a pet with "2" shows "MM" and a non-pet with "1" shows "男". Any
        // other code, including null, leaves des untouched, so a recycled row keeps its previous
        // text.
        if("gender".equals(item.getType())){
            boolean isPet=item.isPet();
            if(isPet){
                if("1".equals(desStr)){
                    des.setText("DD");
                }else if("2".equals(desStr)){
                    des.setText("MM");
                }
            }else{
                if("1".equals(desStr)){
                    des.setText("男");
                }else if("2".equals(desStr)){
                    des.setText("女");
                }
            }

        }else{
            des.setText(item.getDes());
        }
    }
}
