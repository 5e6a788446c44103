/*
 * Binds one organized plan to a list cell. initViews looks up the child views through the holder
 * and fills the date, title, images, status text and colored tips from the model. screenButtom
 * then picks which bottom button row and labels to show from the status. Each button gets a
 * BottomClickListener that posts a NearbyOnItemClickEvent of type 1 to the shared bus, carrying
 * the clicked view's id, the status and the model, so the subscribing screen decides what each
 * button does.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_MyOrganizePlans;
import com.lantenix.bean.nearby.MD_MyOrganizePlansTips;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.view.widget.TextView;

/**
 * 我创建活动界面
 *
 */


public class CellMyOrganizePlansView extends RelativeLayout implements AdapterItem<MD_MyOrganizePlans> {
    Context context = null;
    ImageView divide_top_image = null;
    TextView txt_year = null;
    TextView txt_day = null;
    TextView right_text = null;
    SimpleDraweeView type_sdv = null;
    SimpleDraweeView icon_sdv = null;
    TextView txt_des = null;
    TextView txt_title = null;

    TextView bottom_1 = null;
    TextView bottom_2 = null;
    TextView bottom_3 = null;
    TextView bottom_4 = null;

    View layout_buttom_1 = null;
    View layout_buttom_2 = null;
    TextView txt_user_num = null;
    BGABadgeRelativeLayout layout_bottom_3 = null ;

    int status = 0;
    MD_MyOrganizePlans model;


    public CellMyOrganizePlansView(Context context) {
        super(context);
        initView(context);
    }

    public CellMyOrganizePlansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyOrganizePlansView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.gt_layout_table_listview_3;
    }

    @Override
    public View getLayout() {
        return this;
    }
    /**
     * Inflates cell_individual_activity_item with this view as parent and attaches it, so the
     * row's children live inside this RelativeLayout; all three constructors route here.
     */
    protected void initView(Context context) {

        LayoutInflater.from(context)
                .inflate(
                        R.layout.cell_individual_activity_item, this, true);
        this.context = context;
    }

    @Override
    public void initViews(final ViewHolder holder, MD_MyOrganizePlans model, int position) {
        this.model = model;

        txt_year = (TextView) holder.getView(R.id.txt_year);
        txt_day = (TextView) holder.getView(R.id.txt_day);
        type_sdv = (SimpleDraweeView) holder.getView(R.id.type_sdv);
        icon_sdv = (SimpleDraweeView) holder.getView(R.id.icon_sdv);
        right_text = (TextView) holder.getView(R.id.right_text);
        txt_des = (TextView) holder.getView(R.id.txt_des);
        divide_top_image = (ImageView) holder.getView(R.id.divide_top_image);
        txt_title = (TextView) holder.getView(R.id.txt_title);
        layout_buttom_1 = holder.getView(R.id.layout_buttom_1);
        layout_buttom_2 = holder.getView(R.id.layout_buttom_2);
        txt_user_num = (TextView) holder.getView(R.id.txt_user_num);
        layout_bottom_3 = (BGABadgeRelativeLayout) holder.getView(R.id.layout_bottom_3);
        bottom_1 = (TextView) holder.getView(R.id.bottom_1);
        bottom_2 = (TextView) holder.getView(R.id.bottom_2);
        bottom_3 = (TextView) holder.getView(R.id.bottom_3);
        bottom_4 = (TextView) holder.getView(R.id.bottom_4);

        // The badge appears only for a non-empty count above zero: "3" shows a badge reading 3 and
        // "0" shows none. The empty check runs first so parseInt never sees "", but any other
        // non-numeric text makes parseInt throw NumberFormatException.
        if(!model.getNewuser_num().isEmpty()&&Integer.parseInt(model.getNewuser_num())>0){
            layout_bottom_3.showTextBadge(model.getNewuser_num());
        }

        // A dataTag of "0" gets 10 px top padding and the first-divider image, and every other
        // value gets zero padding. Both branches set padding and image, so each bind fully decides
        // the divider's look.
        if("0".equals(model.getDataTag())){
            divide_top_image.setPadding(0,10,0,0);
            divide_top_image.setImageResource(R.mipmap.plans_divide_top_first);
        }else{
            divide_top_image.setPadding(0,0,0,0);
            divide_top_image.setImageResource(R.mipmap.plans_divide_top);
        }
        txt_title.setText(model.getTitle());
        txt_year.setText(model.getYear());
        txt_day.setText(model.getDay());
        type_sdv.setImageURI(Uri.parse(model.getIcons().getType()));
        icon_sdv.setImageURI(Uri.parse(model.getPhoto().getUrl()));
        right_text.setText(model.getStatus_str());
        if(model.getStatus_str().isEmpty()){
            right_text.setVisibility(GONE);
        }else{
            right_text.setVisibility(VISIBLE);
        }

        if(model.getTips()==null||model.getTips().isEmpty()){
            txt_des.setVisibility(GONE);
        }else{
            txt_des.setVisibility(VISIBLE);
            // Each tip becomes a font span colored by item.getColor("#000000") with the tip value
            // as its text. Spans are joined with no separator, so tips "A" and "B" render as "AB"
            // in their two colors after Html.fromHtml.
            String str = "";
            for(MD_MyOrganizePlansTips item:model.getTips()){
                str+="<a><font color=\""+item.getColor("#000000")+"\">"+item.getValue()+"</font></a>";
            }
            txt_des.setText(Html
                    .fromHtml("<html><body>"
                            + str + "</body></html>"));
        }

        status = model.getStatus();

        // screenButtom first makes both rows visible, so the -1 check below has to run after it or
        // its hiding would be undone.
        screenButtom(model);
        if(status==-1){
            layout_buttom_1.setVisibility(GONE);
            layout_buttom_2.setVisibility(GONE);
        }

        // A new listener is made per button on every bind, each holding the model just bound, so a
        // click reports that model.
        bottom_1.setOnClickListener(new BottomClickListener(this,model));
        bottom_2.setOnClickListener(new BottomClickListener(this,model));
        bottom_3.setOnClickListener(new BottomClickListener(this,model));
        bottom_4.setOnClickListener(new BottomClickListener(this,model));
    }

    /**
     * Starts from both rows visible, then hides one per status. 0 and 1 keep row 1 with "编辑"
     * (edit) and an INVISIBLE bottom_2 that still takes space. 2 and 3 also show bottom_2 as
     * "取消活动" (cancel activity). 4 to 6 keep row 2 with member management and view prizes. 7 swaps
     * the prize label for "记录" (records). Any other status, including -1, leaves both rows visible
     * and the button texts as they were.
     */
    private void screenButtom(MD_MyOrganizePlans model) {
        txt_user_num.setText(model.getUser_num_str());
        layout_buttom_1.setVisibility(VISIBLE);
        layout_buttom_2.setVisibility(VISIBLE);
        switch (model.getStatus()){
            case 0:
            case 1:
                layout_buttom_2.setVisibility(GONE);

                bottom_1.setText("编辑");
                bottom_2.setVisibility(INVISIBLE);
                break;
            case 2:
            case 3:
                layout_buttom_2.setVisibility(GONE);
                bottom_1.setText("编辑");
                bottom_2.setText("取消活动");
                bottom_2.setVisibility(VISIBLE);
                break;
            case 4:
            case 5:
            case 6:
                layout_buttom_1.setVisibility(GONE);
                bottom_3.setText("报名成员管理");
                bottom_4.setText("查看奖品");
                break;
            case 7:
                layout_buttom_1.setVisibility(GONE);
                bottom_3.setText("报名成员管理");
                bottom_4.setText("记录");
                break;
        }
    }

    static class BottomClickListener  implements OnClickListener {
        String party_id = "";
        MD_MyOrganizePlans model;
        final CellMyOrganizePlansView owner;

        BottomClickListener(final CellMyOrganizePlansView owner,MD_MyOrganizePlans model) {
            this.owner = owner;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            System.out.println(model.toString());
            // Clicking bottom_3 clears the owner's new-member badge before the event goes out; the
            // other buttons leave it.
            if(v.getId() == R.id.bottom_3){
                owner.layout_bottom_3.hiddenBadge();
            }
            // The status sent is read from the model at click time, not from the status field.
            BusProvider.getInstance().post(new NearbyOnItemClickEvent(v.getId(),model.getStatus(),model).setType(1));
        }
    }
}
