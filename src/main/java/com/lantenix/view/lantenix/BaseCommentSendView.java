/*
 * Builds a comment input bar on top of KeyboardLayout with a text row, an audio row, an emoji
 * panel and a menu row, all inside one inflated layout. initView inflates and binds the views,
 * sets the start state (text row shown, audio row and menu hidden) and wires the buttons. From
 * then on, the touch listener on the text field and the onShowInput and onHideInput keyboard
 * callbacks keep the rows consistent as the soft keyboard comes and goes. The list, data, adapter,
 * position and ppid fields are only stored through the setters and are not read in this class.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.msg.NewChatActivity;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.view.SendCommentButton;
import com.lantenix.view.keyboard.KeyboardLayout;
import com.lantenix.view.widget.ExRecyclerView;

import java.util.ArrayList;

public class BaseCommentSendView  extends KeyboardLayout implements View.OnTouchListener {
    protected Context context = null;
    @Bind(R.id.btn_menu_audio)    protected ImageView btn_menu_audio;
    @Bind(R.id.view_audio)    protected AudioView view_audio;
    @Bind(R.id.edt_pinlun)   protected EditText edt_pinlun;
    @Bind(R.id.btn_menu_keyword)   protected ImageView btn_menu_keyword;
    @Bind(R.id.layout_comment_2)    protected View layout_comment_2;
    @Bind(R.id.layout_comment_1)    protected View layout_comment_1;
    @Bind(R.id.layout_comment_menu)    protected View layout_comment_menu;
    @Bind(R.id.expression_content)   protected LinearLayout expression_content;
    @Bind(R.id.img_expression)   protected ImageView img_expression;
    @Bind(R.id.btn_send)   public SendCommentButton btn_send;
    @Bind(R.id.img_at)   protected ImageView img_at;
    @Bind(R.id.img_channel)   protected ImageView img_channel;
    protected FragmentManager fragmentManager;
    /**
     * Set by showKeyWord and cleared by hideKeyWord, so it follows those calls rather than the
     * keyboard itself. A keyboard closed by the system leaves it true.
     */
    protected boolean isShowKeyword = false;
    public int position;
    public String ppid;
    public ExRecyclerView listView;
    public ArrayList<BaseBean> mDatas;
    public   ExCommonRcvAdapter adapter;
    public BaseCommentSendView(Context context) {
        super(context);
        initView(context);
    }

    public BaseCommentSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseCommentSendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Runs from every constructor right after super, so the bound fields exist before any listener
     * can fire. The context must be a BaseActivity, because both the FragmentManager and
     * startActivityForResult are reached through that cast.
     */
    protected void initView(Context context) {
        this.context=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's views become children of this view and inflate
        // returns this view, so ButterKnife searches this view's own hierarchy.
        ButterKnife.bind(this, inflater.inflate(R.layout.view_base_comment_send, this, true));
        layout_comment_1.setVisibility(View.GONE);
        layout_comment_2.setVisibility(View.VISIBLE);
        layout_comment_menu.setVisibility(View.GONE);

        fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
        // Touching the text field closes the emoji panel and the menu, as handled in onTouch.
        edt_pinlun.setOnTouchListener(this);
        btn_menu_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_pinlun.setFocusable(true);
                edt_pinlun.requestFocus();
                layout_comment_1.setVisibility(View.GONE);
                layout_comment_2.setVisibility(View.VISIBLE);
                showKeyWord();
            }
        });

        btn_menu_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji panel is hidden in the delayed step as well, so the audio row never
                // appears beside an open panel.
                hideKeyWord();
                // switch to the audio layout once the keyboard has gone
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                expression_content.setVisibility(View.GONE);
                                layout_comment_1.setVisibility(View.VISIBLE);
                                layout_comment_2.setVisibility(View.GONE);
                            }
                        }, 200);
            }
        });

        img_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyWord();
                // Works as a toggle: a tap on a hidden panel shows it and attaches the fragment,
                // and a tap on a shown panel only hides it. The fragment stays in the
                // FragmentManager either way.
                if(expression_content.getVisibility() == View.GONE) {
                    expression_content.setVisibility(View.VISIBLE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Each bar gets its own container id and a fragment tagged with it. A
                    // detach followed by attach in one transaction re-creates the fragment's view
                    // inside the container.
                    if (expression_content.getId() == R.id.expression_content) {
                        // Only the first open still finds the layout's id and replaces it. Every
                        // later open keeps the generated id, so the tag built below stays the same
                        // for the life of this view.
                        expression_content.setId(View.generateViewId());
                    }
                    String tag = "expression" + expression_content.getId();
                    ExpressionFragment fragment = (ExpressionFragment) fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) {
                        fragmentTransaction.detach(fragment);
                    }
                    // The text field is bound only when the fragment is created. A fragment that
                    // is found again and re-attached keeps the binding it was given then.
                    if (fragment == null) {
                        fragment = new ExpressionFragment();
                        fragmentTransaction.add(expression_content.getId(), fragment, tag);
                        fragment.bindEdtText(edt_pinlun);
                    } else {
                        fragmentTransaction.attach(fragment);
                    }
                    fragmentTransaction.commit();
                }else{
                    expression_content.setVisibility(View.GONE);
                }


            }
        });

        // The watcher reaches back into this view for edt_pinlun, so it is added only after
        // binding.
        edt_pinlun.addTextChangedListener(new CommentTextWatcher(this));

        img_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at
                Intent intent=new Intent(getContext(), NewChatActivity.class);
                intent.putExtra("intent_type", NewChatActivity.INTENT_TYPE_AT);
                ((BaseActivity)getContext()).startActivityForResult(intent,0);
            }
        });
        // INVISIBLE rather than GONE keeps the space of both buttons in the row, so the other
        // views do not shift.
        img_at.setVisibility(View.INVISIBLE);
        img_channel.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the text field is registered with this listener. Returning false lets the EditText
        // still handle the touch for focus and cursor placement.
        switch (v.getId()){
            case R.id.edt_pinlun:
                expression_content.setVisibility(View.GONE);
                layout_comment_menu.setVisibility(View.GONE);
                break;
        }
        return false;
    }
    /**
     * Opening the keyboard restores the same state as the keyword button: text row shown, audio
     * row and menu hidden.
     */
    @Override
    protected void onShowInput() {
        super.onShowInput();

        layout_comment_1.setVisibility(View.GONE);
        layout_comment_2.setVisibility(View.VISIBLE);
        layout_comment_menu.setVisibility(View.GONE);
    }

    /**
     * The menu row is hidden only while the emoji panel is closed. When the keyboard went down
     * because the panel was opened, the menu keeps its visibility.
     */
    @Override
    protected void onHideInput() {
        super.onHideInput();

        if(expression_content.getVisibility() == View.GONE){
            layout_comment_menu.setVisibility(View.GONE);

        }
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
     * hideKeyWord.
     */
    public void showKeyWord(){
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edt_pinlun,InputMethodManager.SHOW_FORCED);
        isShowKeyword = true;
    }

    /**
     * The window token comes from edt_pinlun, so the keyboard is closed for the window that holds
     * the text field. A missing InputMethodManager just skips the call, but the flag is still
     * cleared.
     */
    public void hideKeyWord(){
        isShowKeyword = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edt_pinlun.getWindowToken(), 0);
        }
    }

    public boolean isShowKeyword() {
        return isShowKeyword;
    }

    public ImageView getBtnMenuAudio() {
        return btn_menu_audio;
    }

    public EditText getEdt_pinlun(){
        return edt_pinlun;
    }

    public void setPpid(String ppid){
        this.ppid = ppid;
    }

    public void setAdapter(ExCommonRcvAdapter adapter) {
        this.adapter = adapter;
    }

    public void setListView(ExRecyclerView listView) {
        this.listView = listView;
    }

    public void setmDatas(ArrayList<BaseBean> mDatas) {
        this.mDatas = mDatas;
    }
}
