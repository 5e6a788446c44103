/*
 * Feeds an AdapterView with a user list that has optional first-letter section headers. getView
 * inflates a title layout for beans of cell type 2 and a user layout for the rest, filling in the
 * name, the avatar and a three-state choose icon. setStringArr must supply a list before putIndex
 * runs. putIndex refills that list with each user's pinyin and records in alphaIndexer where each
 * run of equal strings starts, and getView reads the same list to place the headers.
 */
package com.lantenix.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgNewChatAdapter extends BaseAdapter {
    ArrayList<BaseBean> mDatas;
    Context context;
    LayoutInflater inflater;
    public int selectedItem = -1;
    /**
     * Keys are whole pinyin strings and values are the first position of each run of equal
     * strings. A string that appears again after a different one is overwritten with the later
     * position.
     */
    public HashMap<String, Integer> alphaIndexer = null;

    /**
     * getView reads this list by position, so it must line up one-to-one with mDatas.
     */
    public List<String> stringArr;

    public MsgNewChatAdapter(ArrayList<BaseBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.alphaIndexer = new HashMap<>();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean; code that needs the data reads mDatas
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // cell type 2 is the title row (view type 0), everything else a user row (view type 1)
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getDataCellType() == 2 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        final ViewHolder holder;
        // For title rows the holder is created but its fields stay null; only type 1 rows read
        // them.
        if (convertView == null) {
            holder = new ViewHolder();
            if (type == 1) {
                convertView = inflater.inflate(R.layout.listitem_group_head, null);
                holder.txt_nickname = (TextView) convertView.findViewById(R.id.txt_nickname);
                holder.text_first_char_hint = (TextView) convertView.findViewById(R.id.text_first_char_hint);
                holder.text_first_char_hint_layout = convertView.findViewById(R.id.text_first_char_hint_layout);
                holder.view_person_head = (PersonHeadView) convertView.findViewById(R.id.view_person_head);
                holder.img_choose = (ImageView) convertView.findViewById(R.id.img_choose);
            }

            if (type == 0) {
                convertView = inflater.inflate(R.layout.listitem_group_head_title, null);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MD_UserInfo model = (MD_UserInfo) mDatas.get(position);
        if (type == 1) {
            String name = model.getNickname();
            holder.txt_nickname.setText(name);
            holder.view_person_head.initData(model.getAvatar(), model.getUid(), 1);

            // Being in the group outranks being chosen, so a user already in the group shows
            // img_choose_mine even when isChoose is true.
            if (model.isInGroup()) {
                holder.img_choose.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_choose_mine));
            } else if (model.isChoose()) {//被选中
                holder.img_choose.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_choose));
            } else {
                holder.img_choose.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_choose_no));
            }
            // The tag is rewritten on every bind because a recycled view still carries the
            // position of its previous row.
            holder.img_choose.setTag(position);

            //首字母提示
            if (stringArr != null) {
                char lastName;
                // The first row compares against a space, so its header shows unless its pinyin
                // starts with a space. For ["li", "Liu", "wang"], row 0 shows L, row 1 shows
                // nothing (l and L both upper-case to L) and row 2 shows W. An empty string makes
                // charAt(0) throw.
                if (position - 1 < 0)
                    lastName = ' ';
                else
                    lastName = stringArr.get(position - 1).charAt(0);

                char currentName = stringArr.get(position).charAt(0);
                lastName = Character.toUpperCase(lastName);
                currentName = Character.toUpperCase(currentName);

                if (currentName == lastName)
                    holder.text_first_char_hint_layout.setVisibility(View.GONE);
                else {
                    holder.text_first_char_hint_layout.setVisibility(View.VISIBLE);
                    holder.text_first_char_hint.setText(String.valueOf(currentName));
                }
            }
        }
        return convertView;
    }

    public void putIndex() {
        this.alphaIndexer.clear();
        if (mDatas != null) {
            // Clears the caller's list in place, so the list given to setStringArr is overwritten.
            // A null stringArr throws here.
            stringArr.clear();

            for (BaseBean baseBean : mDatas) {
                //获取拼音
                String pinyin = ((MD_UserInfo) baseBean).getPinyin();
                stringArr.add(pinyin);
            }

            //索引设置
            for (int i = 0; i < stringArr.size(); i++) {
                String name = stringArr.get(i);
                if (i - 1 >= 0) {
                    String lastname = stringArr.get(i - 1);
                    if (!lastname.equals(name)) {
                        alphaIndexer.put(name, i);
                    }
                } else alphaIndexer.put(name, i);
            }
        }
    }

    public void setStringArr(List<String> stringArr) {
        this.stringArr = stringArr;
    }

    public final class ViewHolder {
        TextView txt_nickname;

        TextView text_first_char_hint;

        View text_first_char_hint_layout;

        PersonHeadView view_person_head;

        ImageView img_choose;
    }

}
