/*
 * Search box at the top of the add-friend screen: the first touch, by focus or by click, asks the
 * host activity to switch to fragment 1, and while the box has focus every finished edit is passed
 * on as a string. changeType empties and unfocuses the box. Both callbacks are optional and are
 * set later through the setters.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.msg.friend.AddFriendActivity;

/**
 * 添加好友页顶部的搜索框：点击进入搜索页，输入的文字交给搜索页，changeType 回到未输入状态
 */
public class AddFriendSearchView extends RelativeLayout {
    EditText edt_search;
    AddFriendActivity.FragmentMoved fragmentMoved;
    OnEditTextChanged onEditTextChanged;

    public AddFriendSearchView(Context context) {
        super(context);
        initView(context);
    }

    public AddFriendSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context) {
        // Inflates the shared top-search layout into this view itself (attachToRoot true), so
        // edt_search comes from that layout.
        LayoutInflater.from(context).inflate(R.layout.include_top_search, this, true);
        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && fragmentMoved != null)
                    fragmentMoved.changeFragment(1);
            }
        });
        // Focus alone covers the first tap; this listener also catches taps once the box already
        // holds focus, when focus no longer changes.
        edt_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentMoved != null)
                    fragmentMoved.changeFragment(1);
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes made while the box is unfocused, such as the clearing done by
                // changeType, are not forwarded.
                if (onEditTextChanged != null && edt_search.hasFocus())
                    onEditTextChanged.onEditTextChanged(s.toString());
            }
        });
    }

    /**
     * 回到未输入状态：清空文字、失去焦点
     */
    public void changeType() {
        // Focus is dropped before the text is emptied, so the focus check in afterTextChanged
        // keeps the empty string from reaching onEditTextChanged.
        edt_search.clearFocus();
        edt_search.setText("");
    }

    public void setFragmentMoved(AddFriendActivity.FragmentMoved fragmentMoved) {
        this.fragmentMoved = fragmentMoved;
    }

    public void setOnEditTextChanged(OnEditTextChanged onEditTextChanged) {
        this.onEditTextChanged = onEditTextChanged;
    }

    public interface OnEditTextChanged {
        void onEditTextChanged(String text);
    }
}
