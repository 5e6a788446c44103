/*
 * Collects free text for a story, with an optional expression panel, and publishes it on the event
 * bus as a content item. onCreateView inflates and binds once, then on each call refocuses the
 * field, schedules the soft keyboard, and installs the expression toggle and the touch and click
 * listeners. The expression panel is a child fragment shown inside expression_content and bound to
 * the same text field. setData prepares an existing item for editing; its position and type drive
 * the validation in onClick, and the position is forwarded in the event.
 */
package com.lantenix.fragment.story;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.HashMap;

public class StoryAddTextFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    @Bind(R.id.btn_express)
    ImageView btn_express;
    @Bind(R.id.edit_dec)
    public EditText edit_dec;
    @Bind(R.id.btn_add)
    TextView btn_add;
    @Bind(R.id.expression_content)
    LinearLayout expression_content;


    View view;
    FragmentManager fragmentManager;
    private Handler handler = null;
    /**
     * -1 means a new item is being added. mType is the cell type of the item being edited and is
     * only consulted when mPosition is not -1.
     */
    int mPosition = -1;
    int mType;
    String mContent = "";

    private void initEvent() {
        edit_dec.setOnTouchListener(this);
        view.setOnTouchListener(this);
        btn_add.setOnClickListener(this);
    }

    /**
     * Opening the panel hides the keyboard. It then reuses the child fragment tagged "expression"
     * if it exists, or else creates it, adds it to the container and binds it to edit_dec. Closing
     * the panel only hides the container.
     */
    private void showExpress() {
        btn_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyWord();
                if (expression_content.getVisibility() == View.GONE) {
                    expression_content.setVisibility(View.VISIBLE);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ExpressionFragment expressionFragment = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");
                    if (expressionFragment != null) {
                        transaction.detach(expressionFragment);
                    }
                    if (expressionFragment == null) {
                        expressionFragment = new ExpressionFragment();
                        transaction.add(R.id.expression_content, expressionFragment, "expression");
                        // bindEdtText is called only at the moment the fragment is first created
                        // and added.
                        expressionFragment.bindEdtText(edit_dec);
                    } else {
                        transaction.attach(expressionFragment);
                    }
                    transaction.commit();

                } else {
                    expression_content.setVisibility(View.GONE);
                }

            }
        });
    }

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
                if (StrUtil.isEmpty(content)) {
                    Toast.makeText(getActivity(), "请输入描述！", Toast.LENGTH_LONG).show();
                } else if (mPosition != -1 && mType == Enum_StroyDataType.CELL_IMAGE.ordinal() && content.trim().length() > 20) {
                    Toast.makeText(getActivity(), "图片的描述在20个字范围内！", Toast.LENGTH_LONG).show();
                } else {
                    MD_StoryItem weather = new MD_StoryItem();
                    // The posted item and event carry CELL_CONTENT whatever mType is; only the
                    // position ties the text to an existing entry.
                    weather.setDataCellType(Enum_StroyDataType.CELL_CONTENT.ordinal());
                    weather.setContent(content);
                    edit_dec.setText("");
                    HashMap<Integer, Object> listItems = new HashMap<>();
                    listItems.put(Enum_StroyDataType.CELL_CONTENT.ordinal(), weather);
                    StoryAddItemEvent mStoryAddItemEvent = new StoryAddItemEvent(listItems, Enum_StroyDataType.CELL_CONTENT.ordinal());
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

        // Inflation, binding and fetching the child fragment manager run only for the first view.
        // Later calls reuse the cached view and child fragment manager.
        if (view == null) {
            //加载xml布局为view
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_story_add_content, container, false);
            ButterKnife.bind(this, view);
            fragmentManager = getChildFragmentManager();
        }

        edit_dec.setFocusable(true);
        edit_dec.setFocusableInTouchMode(true);
        edit_dec.requestFocus();
        showKeyBord();
        // These run on every call; the setOn...Listener calls replace any listener already set on
        // the same views rather than adding another.
        showExpress();
        initEvent();
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.edit_dec) {
            // Touching the field closes the expression panel before the keyboard is requested, so
            // the two do not stay open together.
            if (expression_content.getVisibility() == View.VISIBLE) {
                expression_content.setVisibility(View.GONE);
            }
            showKeyBord();
        } else {
            hideKeyWord();
            // Empty event (null map, type -1) signalling that the touch was outside the input.
            StoryAddItemEvent mStoryAddItemEvent = new StoryAddItemEvent(null, -1);
            BusProvider.getInstance().post(mStoryAddItemEvent);
        }
        return false;
    }


    /**
     * Requires bound views. The type is always stored, but content is copied into the field only
     * when editing (position not -1) and non-empty.
     */
    public void setData(String content, int position, int type) {
        mPosition = position;
        mContent = content;
        mType = type;
        if (mPosition != -1 && !StrUtil.isEmpty(mContent)) {
            edit_dec.setText(mContent);
        }
    }

    //核心代码：强制开启软键盘
    public void showKeyBord() {
        // Shows the keyboard 200 ms later through a fresh Handler on the calling thread's looper.
        // That gives the focus request in onCreateView a chance to take effect first.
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
