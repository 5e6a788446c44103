/*
 * Lets the user type a place name for a story and sends it as an address item over the shared
 * event bus. onCreateView inflates and binds the layout once, then on every call focuses the text
 * field, schedules the soft keyboard and wires the touch and click listeners. Pressing add
 * validates the text, wraps it in a story item keyed by the address cell type, and posts it with
 * mPosition, which setData supplies when editing. A touch that reaches the root view's listener
 * hides the keyboard and posts an empty event.
 */
package com.lantenix.fragment.story;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.HashMap;

public class StoryAddAddressFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    @Bind(R.id.btn_express)
    ImageView btn_express;
    @Bind(R.id.edit_dec)
    public EditText edit_dec;
    @Bind(R.id.btn_add)
    TextView btn_add;
    View view;
    private FragmentManager fragmentManager;
    private Handler handler = null;
    /**
     * -1 means a new item. setData stores a real position when an existing item is edited, and
     * that position travels in the posted event.
     */
    int mPosition = -1;
    String mContent = "";

    private void initEvent() {
        edit_dec.setOnTouchListener(this);
        view.setOnTouchListener(this);
        btn_add.setOnClickListener(this);
    }

    /**
     * Relies on the field's window token, so it only has an effect while edit_dec is attached to a
     * window.
     */
    public void hideKeyWord() {
        InputMethodManager imm = (InputMethodManager) edit_dec.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit_dec.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                String content = edit_dec.getText().toString();
                // Rejects empty text and anything over 15 characters. For example, a 16-character
                // name shows the limit toast, posts nothing and leaves the text in the field.
                if (StrUtil.isEmpty(content)) {
                    Toast.makeText(getActivity(), "请输入地点！", Toast.LENGTH_LONG).show();
                } else if (content.length() > 15) {
                    Toast.makeText(getActivity(), "最多15个字！", Toast.LENGTH_LONG).show();
                } else {
                    MD_StoryItem weather = new MD_StoryItem();
                    weather.setDataCellType(Enum_StroyDataType.CELL_ADDRESS.ordinal());
                    weather.setContent(content);
                    HashMap<Integer, Object> listItems = new HashMap<>();
                    // The map holds a single entry keyed by the address cell type's ordinal, the
                    // same value passed as the event's type.
                    listItems.put(Enum_StroyDataType.CELL_ADDRESS.ordinal(), weather);
                    edit_dec.setText("");
                    StoryAddItemEvent mStoryAddItemEvent = new StoryAddItemEvent(listItems, Enum_StroyDataType.CELL_ADDRESS.ordinal());
                    mStoryAddItemEvent.setPosition(mPosition);
                    BusProvider.getInstance().post(mStoryAddItemEvent);
                    hideKeyWord();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view survives between onCreateView calls, so inflation, binding, hiding the expression
        // button and setting the hint run once. The focus, keyboard and listener steps below
        // repeat on every call. container must be non-null because its context is used to inflate.
        if (view == null) {
            //加载xml布局为view
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_story_add_content, container, false);
            ButterKnife.bind(this, view);
            btn_express.setVisibility(View.GONE);
            edit_dec.setHint("没有发生地,输入一个吧...");
            fragmentManager = getChildFragmentManager();
        }

        edit_dec.setFocusable(true);
        edit_dec.setFocusableInTouchMode(true);
        edit_dec.requestFocus();
        showKeyBord();
        initEvent();
        // The cached view may still sit in a previous container. It has to be removed before the
        // framework can add it again.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.edit_dec) {
            showKeyBord();
        } else {
            hideKeyWord();
            // A null map with type -1 tells subscribers the tap landed outside the input, without
            // adding anything.
            StoryAddItemEvent mStoryAddItemEvent = new StoryAddItemEvent(null, -1);
            BusProvider.getInstance().post(mStoryAddItemEvent);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }


    /**
     * Must be called after onCreateView has bound edit_dec. With position -1 the field is left as
     * is; otherwise the given content is shown for editing.
     */
    public void setData(String content, int position) {
        mPosition = position;
        mContent = content;
        if (mPosition != -1) {
            edit_dec.setText(mContent);
        }
    }

    //核心代码：强制开启软键盘
    public void showKeyBord() {
        // The request is posted 200 ms later on a new Handler tied to the calling thread's looper.
        // When called from onCreateView, it therefore runs after the view has been returned to the
        // framework.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager m = (InputMethodManager) edit_dec.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(edit_dec, 0);
            }
        }, 200);
    }
}
