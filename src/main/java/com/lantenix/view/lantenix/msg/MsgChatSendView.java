/*
 * Chat input bar built on KeyboardLayout. It inflates its layout, binds views with ButterKnife,
 * and wires listeners that switch between the text row (layout_comment_2), the voice row
 * (layout_comment_1), the bottom menu and the emoji panel. Most panel changes are posted 500 ms
 * later while the keyboard is hidden right away, and onShowInput puts the text row back when the
 * keyboard opens. Send actions go to the ISendDelegate set through setiSendDelegate, typed by the
 * CHAT_ constants. The view's context must be a BaseActivity.
 */
package com.lantenix.view.lantenix.msg;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.view.SendCommentButton;
import com.lantenix.view.keyboard.KeyboardLayout;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class MsgChatSendView extends KeyboardLayout implements View.OnTouchListener {

    /**
     * These strings are passed as the type argument of ISendDelegate.send.
     */
    public static final String CHAT_TEXT = "text";
    public static final String CHAT_AUDIO = "audio";
    public static final String CHAT_PIC = "pic";
    public static final String CHAT_LOCATION = "location";

    Context mContext = null;

    public MsgChatSendView(Context context) {
        super(context);
        initView(context);
    }

    public MsgChatSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgChatSendView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        this.mContext = context;
        // Binding must come first: every field used by the listeners below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_gu_gu_chat_send, this, true));
        //Click
        img_chat_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu appears 500 ms after the tap while hideKeyWord runs at once, so the
                // panel change lands after the keyboard has begun to close.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        layout_buttom_menu.setVisibility(View.VISIBLE);
                        expression_content.setVisibility(View.GONE);
                    }
                }, 500);
                hideKeyWord();
            }
        });
        // The bar starts in text-input mode.
        layout_comment_1.setVisibility(View.GONE);
        layout_comment_2.setVisibility(View.VISIBLE);

        //获取fragmentManager
        fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();

        //设一些监听
        edt_pinlun.setOnTouchListener(this);
        edt_pinlun.addTextChangedListener(new textWatcher());

        btn_menu_keyword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to text mode and opens the keyboard on the input field.
                edt_pinlun.setFocusable(true);
                edt_pinlun.requestFocus();
                layout_comment_1.setVisibility(View.GONE);
                layout_comment_2.setVisibility(View.VISIBLE);
                showKeyWord();
            }
        });
        btn_menu_audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the same 500 ms delay it switches to the voice row and closes both the
                // bottom menu and the emoji panel.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        expression_content.setVisibility(View.GONE);
                        layout_comment_1.setVisibility(View.VISIBLE);
                        layout_comment_2.setVisibility(View.GONE);
                        layout_buttom_menu.setVisibility(View.GONE);
                    }
                }, 500);
                hideKeyWord();
            }
        });
        img_expression.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_buttom_menu.setVisibility(View.GONE);
                hideKeyWord();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The delayed runnable flips the panel, so a second tap on the emoji
                        // button hides it again.
                        if (expression_content.getVisibility() == View.GONE) {
                            expression_content.setVisibility(View.VISIBLE);
                        } else {
                            expression_content.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                // The emoji fragment is found by the tag "expression". On the first tap it is
                // added to expression_content and bound to the input field. Later taps detach and
                // re-attach it in one transaction, which rebuilds its view without a second
                // bindEdtText call.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ExpressionFragment ef = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");
                if (ef != null) {
                    fragmentTransaction.detach(ef);
                }
                if (ef == null) {
                    ef = new ExpressionFragment();
                    fragmentTransaction.add(R.id.expression_content, ef, "expression");
                    ef.bindEdtText(edt_pinlun);
                } else {
                    fragmentTransaction.attach(ef);
                }
                fragmentTransaction.commit();
            }
        });
        btn_send.setOnSendClickListener(new SendCommentButton.OnSendClickListener() {
            @Override
            public void onSendClickListener(View v) {
                // Nothing is sent unless the text is non-empty and a delegate is set. After a send
                // the field is cleared and the button is put in its done state.
                if (validateComment()&&iSendDelegate!=null) {
                    iSendDelegate.send(CHAT_TEXT,edt_pinlun.getText().toString(),"");
                    edt_pinlun.setText("");
                    btn_send.setCurrentState(SendCommentButton.STATE_DONE);
                }
            }
        });

        txt_send_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expression_content.setVisibility(View.GONE);
                layout_buttom_menu.setVisibility(View.GONE);
                if (iSendDelegate!=null){
                    // Picture and location sends carry an empty message and an empty string
                    // object. What happens next is up to the delegate.
                    iSendDelegate.send(CHAT_PIC,"","");
                }
            }
        });

        txt_send_location.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expression_content.setVisibility(View.GONE);
                layout_buttom_menu.setVisibility(View.GONE);
                if (iSendDelegate!=null){
                    iSendDelegate.send(CHAT_LOCATION,"","");
                }
            }
        });
    }

    @Bind(R.id.img_chat_add)
    ImageView img_chat_add;

    @Bind(R.id.layout_buttom_menu)
    View layout_buttom_menu;

    @Bind(R.id.edt_pinlun)
    EditText edt_pinlun;

    @Bind(R.id.btn_menu_keyword)
    ImageView btn_menu_keyword;

    @Bind(R.id.btn_menu_audio)
    ImageView btn_menu_audio;

    @Bind(R.id.layout_comment_1)
    View layout_comment_1;

    @Bind(R.id.layout_comment_2)
    View layout_comment_2;

    @Bind(R.id.expression_content)
    LinearLayout expression_content;

    @Bind(R.id.img_expression)
    ImageView img_expression;

    @Bind(R.id.btn_send)
    SendCommentButton btn_send;

    FragmentManager fragmentManager;

    @Bind(R.id.txt_send_location)
    TextView txt_send_location;

    @Bind(R.id.txt_send_img)
    TextView txt_send_img;

    class textWatcher implements TextWatcher {

        private final int charMaxNum = 100;
        private final int charMinNum = 0;


        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        public textWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Only the text before the change and, in afterTextChanged, the cursor positions are
            // recorded.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = edt_pinlun.getSelectionStart();
            editEnd = edt_pinlun.getSelectionEnd();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the input field closes the emoji panel and bottom menu. Returning false lets
        // the EditText still handle the touch for focus and cursor.
        switch (v.getId()) {
            case R.id.edt_pinlun:
                expression_content.setVisibility(View.GONE);
                layout_buttom_menu.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    ISendDelegate iSendDelegate;

    public void setiSendDelegate(ISendDelegate iSendDelegate) {
        this.iSendDelegate = iSendDelegate;
    }

    /**
     * type is one of the CHAT_ constants, msg is the typed text (empty for pic and location), and
     * object is extra data.
     */
    public static interface ISendDelegate {
        public void send(String type,String msg,Object object);
    }

    boolean isShowKeyword = false;

    @Override
    protected void onShowInput() {
        // When KeyboardLayout reports the keyboard shown, the text row is restored and both panels
        // close so they do not stack with the keyboard.
        super.onShowInput();
        layout_comment_1.setVisibility(View.GONE);
        layout_comment_2.setVisibility(View.VISIBLE);
        layout_buttom_menu.setVisibility(View.GONE);
        expression_content.setVisibility(View.GONE);
    }

    @Override
    protected void onHideInput() {
        super.onHideInput();

    }

    final boolean validateComment() {
        // Empty input shakes the send button and blocks the send.
        if (TextUtils.isEmpty(edt_pinlun.getText())) {
            btn_send.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_x));
            return false;
        }
        return true;
    }

    public void showKeyWord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the field did not open it through a touch.
        imm.showSoftInput(edt_pinlun, InputMethodManager.SHOW_FORCED);
        isShowKeyword = true;
    }

    public void hideKeyWord() {
        isShowKeyword = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is skipped when no InputMethodManager is available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(edt_pinlun.getWindowToken(), 0);
        }
    }
}
