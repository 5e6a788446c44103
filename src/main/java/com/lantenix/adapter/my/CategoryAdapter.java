/*
 * Lists CategoryBean names with letter section headers. getView shows each bean's ptname and uses
 * the parallel key list stringArr to decide whether a row starts a new letter group. stringArr is
 * supplied through setStringArr and refilled from each bean's ptkey by putIndex. putIndex also
 * records in alphaIndexer the position where each run of equal keys begins.
 */
package com.lantenix.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.bean.my.CategoryBean;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    public int selectedItem = -1;
    /**
     * Must stay parallel to datas, with the same order and size, because getView indexes it by row
     * position. It must also be non-null before putIndex, which clears it.
     */
    public List<String> stringArr;
    public HashMap<String, Integer> alphaIndexer = new HashMap<String, Integer>();
    ArrayList<? extends CategoryBean> datas;
    private LayoutInflater mInflater;

    public CategoryAdapter(Context context, ArrayList<? extends CategoryBean> dataList) {
        datas = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * Every row reports a null item and id 0, so row data is reachable only through datas by
     * position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public List<String> getStringArr() {
        return stringArr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.view_category_list_row, null);
            holder = new ViewHolder();
            holder.nameTextView = (TextView) convertView.findViewById(R.id.name_text_view);
            holder.firstLayoutBar  = (LinearLayout) convertView.findViewById(R.id.layout_bar);
            holder.firstCharHintTextView  = (TextView) convertView.findViewById(R.id.first_char_hint_text_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String ptkey = datas.get(position).getPtname();// 根据位置获取数据
        holder.nameTextView.setText(ptkey);

        // Show the letter header when the first character changes (case-insensitive)
        if(stringArr!=null){
            // The first row compares against a space, so it always gets a header. For keys
            // "apple", "Avocado", "banana": row 0 shows A, row 1 hides the bar because 'A' equals
            // 'A', and row 2 shows B. An empty key would make charAt(0) throw.
            char previewChar = (position - 1) >= 0 ? stringArr.get(position - 1).charAt(0) : ' ';
            char currentChar = stringArr.get(position).charAt(0);
            char previewUpper = Character.toUpperCase(previewChar);
            char currentUpper = Character.toUpperCase(currentChar);
            if (currentUpper != previewUpper) {
                holder.firstLayoutBar.setVisibility(View.VISIBLE);
                holder.firstCharHintTextView.setText(String.valueOf(currentUpper));
            } else {
                // GONE also resets recycled rows that showed a header before.
                holder.firstLayoutBar.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public void putIndex(){
        alphaIndexer.clear();
        String previewStr;
        String currentStr;
        // A null datas skips the rebuild entirely, leaving alphaIndexer empty.
        if(datas != null){
            stringArr.clear();
            for (CategoryBean bean : datas){
                String pingName = bean.getPtkey();
                stringArr.add(pingName);
            }

            // Compares whole keys, case-sensitively, unlike getView's first-letter check. For
            // "ab","ab","ac" the map gets ab→0 and ac→2. For "ab","ac","ab" the entry for ab is
            // overwritten, from 0 to 2.
            for (int i =0;i<stringArr.size();i++){
                String pingName = stringArr.get(i);
                previewStr = (i - 1) >= 0 ? stringArr.get(i - 1) : " ";
                currentStr = pingName;
                if (i - 1 >= 0) {
                    if (!previewStr.equals(currentStr)) {
                        alphaIndexer.put(pingName, i);
                    }
                } else {
                    alphaIndexer.put(pingName, i);
                }
            }
        }
    }

    public void setSelectedItem(int selected){
        this.selectedItem = selected;

    }

    public void setStringArr(List<String> stringArr) {
        this.stringArr = stringArr;
    }

    public final class ViewHolder {
        TextView nameTextView;
        TextView firstCharHintTextView;
        LinearLayout firstLayoutBar;
    }
}
