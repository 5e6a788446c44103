/*
 * A RelativeLayout that inflates a vertical list of issue numbers (qishu) and lets the user pick
 * one. initData loads the entries, flags the one equal to select_qi and pads the list to 15 rows
 * with placeholder entries numbered -1. setSelectDrawer moves the flag afterwards. A tap on a real
 * row reports its number to the delegate and then moves the flag to it. initView runs from every
 * constructor and hands mDatas to the adapter, so the other methods change that list in place and
 * refresh it with notifyDataSetChanged.
 */
package com.lantenix.view.lantenix.channel.mcb;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.mcb.MD_McbQishu;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class McbDrawerLayout extends RelativeLayout {

    public McbDrawerLayout(Context context) {
        super(context);
        initView(context);
    }

    public McbDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public McbDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /*********************************************接口**************************************************/
    public interface IDelegate
    {
        /**
         * Called with the number of a tapped non-placeholder row, before the list re-marks its
         * selection.
         */
        public void onSelectedQi(int select_qi);
    }

    /*********************************************弄贱变量**************************************************/
    /** 代理 */
    IDelegate           delegate;
    /** 全部 */
    ExRecyclerView      listView;
    /**
     * Created in initView over mDatas; each row is built as a McbDrawerQishuCell.
     */
    McbDrawerAdapter    adapter;

    /** 内部列表数据 */
    ArrayList<BaseBean> mDatas  = new ArrayList<BaseBean>();

    /**
     * Starts at -1 and is set on a tap only when a delegate is present.
     */
    int lastSelectQi = -1;

    /*********************************************方法**************************************************/
    public int getMaxQi() {
        // Returns the number of the first entry. Before initData adds anything, mDatas is empty
        // and get(0) throws IndexOutOfBoundsException. After an empty input list, the first entry
        // is a placeholder, so this returns -1.
        return ((MD_McbQishu)mDatas.get(0)).getQishu();
    }

    /**
     * A null list leaves the current rows and flags unchanged. The selection flags are written
     * onto the caller's objects before they are copied into mDatas.
     */
    public void initData(ArrayList<MD_McbQishu> list, int select_qi)
    {
        if(list != null)
        {
            // Every entry whose number equals select_qi is flagged, so duplicates are all
            // highlighted. If nothing matches, no row is highlighted.
            for (MD_McbQishu mcbQishu : list) {
                if(mcbQishu.getQishu() == select_qi)
                    mcbQishu.setIsSelected(true);
                else
                    mcbQishu.setIsSelected(false);
            }

            mDatas.clear();
            mDatas.addAll(list);

            int count = mDatas.size();

            // Pads to a fixed 15 rows: 4 entries get 11 placeholders, while 20 entries get none
            // and stay at 20.
            if(count < 15)
            {
                for (int i = 0; i < 15-count; i++) {
                    MD_McbQishu mcbQishu = new MD_McbQishu();
                    mcbQishu.setIsSelected(false);
                    // -1 marks a placeholder: the click handler ignores it and the cell hides its
                    // label and circle.
                    mcbQishu.setQishu(-1);
                    mDatas.add(mcbQishu);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void setDelegate(IDelegate delegate)
    {
        this.delegate = delegate;
    }

    public void setSelectDrawer(int select_qi)
    {
        // -1 is also the placeholder number, so without this early return every padding row would
        // be flagged as selected. The current flags are kept instead.
        if(select_qi == -1)
        {
            return;
        }

        for (BaseBean baseBean : mDatas)
        {
            // The cast relies on initData adding only MD_McbQishu entries.
            MD_McbQishu mcbQishu = (MD_McbQishu)baseBean;
            if(mcbQishu.getQishu() == select_qi)
                mcbQishu.setIsSelected(true);
            else
                mcbQishu.setIsSelected(false);
        }

        adapter.notifyDataSetChanged();
    }

    /******************************************内部方法****************************************************/
    private void initView(Context context)
    {
        // Attaching to this view makes the inflated children part of it, so the findViewById below
        // can find listView.
        LayoutInflater.from(context).inflate(R.layout.view_mcb_drawer, this, true);

        listView = (ExRecyclerView) findViewById(R.id.listView);

        adapter     = new McbDrawerAdapter(this, getContext(), mDatas);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position indexes mDatas directly, because the adapter was built on
                // this list.
                MD_McbQishu mcbQishu = (MD_McbQishu)mDatas.get(position);
                if(mcbQishu.getQishu() == -1)
                    return;

                // With no delegate set, a tap does nothing at all: lastSelectQi is not updated and
                // the highlight does not move.
                if(delegate != null)
                {
                    lastSelectQi = mcbQishu.getQishu();
                    delegate.onSelectedQi(mcbQishu.getQishu());
                    // The highlight moves only after the delegate has been told.
                    setSelectDrawer(mcbQishu.getQishu());
                }
            }
        });
    }



    /**
     * Builds every row as a McbDrawerQishuCell from the drawer's context. The item object passed
     * to initItemView is ignored, so there is one row type.
     */
    static class McbDrawerAdapter extends ExCommonRcvAdapter<BaseBean>
    {
        Context context;
        ArrayList<BaseBean> mDatas;
        final McbDrawerLayout layout;

        public McbDrawerAdapter(McbDrawerLayout view, Context context, ArrayList datas)
        {
            super(datas);
            this.layout  = view;
            this.context = context;
            this.mDatas  = datas;
        }

        @NonNull
        @Override
        protected AdapterItem<BaseBean> initItemView(Object o)
        {
            // The cast goes through the raw AdapterItem because the cell is typed on MD_McbQishu
            // while this adapter is typed on BaseBean.
            return (AdapterItem<BaseBean>)(AdapterItem)new McbDrawerQishuCell(layout.getContext());
        }
    }
}
