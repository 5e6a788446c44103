/*
 * Renders the reaction options as a list of chips and tracks a single chosen one. The chosen
 * option is the bean whose is_default equals 1. While binding, it is drawn green with white text
 * and a hidden count, and its position and holder are recorded in mCurrentIndex and the select
 * map. A click sets the recorded holder back to white and gray and colours the clicked holder
 * green. It then moves the is_default flag from the old index to the new one and stores the
 * clicked bean in selectBean, so later rebinds draw the same choice.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.release.ZanBean;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ZanIconUtil;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ReleaseZanAdapter extends RecyclerView.Adapter<ReleaseZanAdapter.MyViewHolder> {

    /**
     * 集合存储位置和标志取值
     *
     * 获取之前的选中Item
     *
     */
    int mCurrentIndex;
    /**
     * Used as a single slot: only the key true is ever put, so it holds the holder of the most
     * recently highlighted chip, or nothing before any.
     */
    HashMap<Boolean, MyViewHolder> select =new HashMap();
    Context mContext;
    ArrayList<ZanBean> mItems;
    /**
     * Starts as an empty ZanBean made in the constructor and is replaced by the bean of each
     * clicked chip.
     */
    public ZanBean selectBean = null;

    public ReleaseZanAdapter(Context context, ArrayList objects) {
        this.mContext = context;
        this.mItems = objects;
        selectBean=new ZanBean();
    }

    /**
     * Shrinks the view from 110% to its normal size around its centre over 300 ms, as click
     * feedback.
     */
    final void SaleAnimation(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
    }

    @Override
    public int getItemCount() {
        AppLogUtil.log_i(ReleaseZanAdapter.class.getSimpleName(),mItems.size()+"");
        return mItems.size();
    }

    /**
     * Defers to the base class, so items have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        ZanBean bean = mItems.get(position);
        // The sgid must be a decimal integer string, since it is parsed to choose the small icon.
        viewHolder.ico.setImageURI(Uri.parse(ZanIconUtil.getZanIconSmallSel(Integer.parseInt(bean.getSgid()))));
        if(bean.getIs_default() == 1){ //初始进来的时候
            viewHolder.note.setText(bean.getVname());
            viewHolder.num.setText("("+bean.getTotalnum()+")");
            viewHolder.num.setVisibility(View.GONE);

            // Remembers where the chosen chip is, so a click can clear that bean's flag.
            mCurrentIndex=position;

            viewHolder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selectbutforgreen));
            viewHolder.note.setTextColor(mContext.getResources().getColor(R.color.white));
            select.put(true,viewHolder);

        }else {
            viewHolder.num.setVisibility(View.VISIBLE);
            viewHolder.note.setText(bean.getVname());
            viewHolder.num.setText("("+bean.getNum()+")");
            viewHolder.layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selectbutforwhite));
            viewHolder.note.setTextColor(mContext.getResources().getColor(R.color.DrackGray));
        }

        // A new listener is made for each bind and captures this position and holder, so a click
        // restyles the holder as it was last bound.
        viewHolder.itemView.setOnClickListener(new ItemOnClickListener(this, position, viewHolder));
    }

    static class ItemOnClickListener implements View.OnClickListener{

        final ReleaseZanAdapter adapter;
        private int position;
        private MyViewHolder holder;

        ItemOnClickListener(ReleaseZanAdapter adapter, int position,final MyViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;  //选中 需要改变颜色
        }

        @Override
        public void onClick(View v) {
            ZanBean bean = adapter.mItems.get(position);  // new item 显示绿色
            MyViewHolder viewHolder =adapter.select.get(true); //old item 显示灰色

            adapter.SaleAnimation(holder.itemView);

            // The old chip's count text is greyed only when a previous holder exists; when none
            // exists, the new chip's count text turns white instead.
            if(viewHolder!=null) {
                viewHolder.layout.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.selectbutforwhite));
                viewHolder.note.setTextColor(adapter.mContext.getResources().getColor(R.color.DrackGray));  //unselect状态的颜色
                viewHolder.num.setTextColor(adapter.mContext.getResources().getColor(R.color.DrackGray));  //unselect状态的颜色

                holder.layout.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.selectbutforgreen));
                holder.note.setTextColor(adapter.mContext.getResources().getColor(R.color.white));  //select状态的颜色
            }else{
                holder.layout.setBackgroundDrawable(adapter.mContext.getResources().getDrawable(R.drawable.selectbutforgreen));
                holder.note.setTextColor(adapter.mContext.getResources().getColor(R.color.white));  //选中
                holder.num.setTextColor(adapter.mContext.getResources().getColor(R.color.white));  //select状态的颜色

            }

            // The old flag is cleared before the new one is set, which matters when the chosen
            // chip is clicked again: position then equals mCurrentIndex, so it ends up flagged 1.
            adapter.mItems.get(adapter.mCurrentIndex).setIs_default(0); //原来标志为选中的Item 设置未选中
            bean.setIs_default(1); // 现在禁毒的Item设置选中
            adapter.mCurrentIndex = position;

            adapter.selectBean =bean; //保存选择值
            adapter.select.put(true, holder);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_recyclerlayout_zan, parent, false);
        return  new MyViewHolder(this,rootView);
    }

    public static  class  MyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout layout;
        public TextView note;
        public TextView num;
        public SimpleDraweeView ico;

        final ReleaseZanAdapter adapter;

        public MyViewHolder(ReleaseZanAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            note=(TextView)itemView.findViewById(R.id.note);
            num=(TextView)itemView.findViewById(R.id.num);
            ico=(SimpleDraweeView)itemView.findViewById(R.id.ico);
        }
    }
}
