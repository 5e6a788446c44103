/*
 * Provides a bar with emoji, at and channel buttons that works on an EditText owned elsewhere and
 * handed in through setEditText. initView inflates and binds the bar and wires the buttons. The
 * emoji button hides the keyboard and shows an ExpressionFragment in the emoji panel, while at and
 * channel start activities for results keyed by Enum_RequestCode ordinals. Touching the registered
 * EditText calls showKeyWord, which closes the panel and raises the keyboard. setEditText should
 * run before the first emoji tap, because the fragment is bound to the text field only when it is
 * created.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.interpret.SelectChannelActivity;
import com.lantenix.activity.msg.NewChatActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.enums.Enum_RequestCode;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.util.AppLogUtil;
import com.lantenix.view.widget.EditText;

public class CommentExpreMoreBarView extends RelativeLayout implements View.OnTouchListener{
    @Bind(R.id.img_expression)ImageView img_expression;
    @Bind(R.id.aite)ImageView aite;
    @Bind(R.id.channel_btn)ImageView channel_btn;
    @Bind(R.id.expression_content)LinearLayout expression_content;
    FragmentManager fragmentManager;
    Context context = null;
    /**
     * Null until setEditText is called.
     */
    EditText editText;
    static final  String TAG = CommentExpreMoreBarView.class.getSimpleName();
    public CommentExpreMoreBarView(Context context) {
        super(context);
        initView(context);
    }

    public CommentExpreMoreBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentExpreMoreBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    protected void initView(Context context) {

        this.context=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.bind(this, inflater.inflate(R.layout.exp_more_comment, this, true));


        fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
        img_expression.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyWord(editText);
                // Unlike BaseCommentSendView, a second tap does not close the panel. The panel is
                // only ever made visible here, and the fragment is detached and re-attached on
                // every tap.
                if(expression_content.getVisibility()==View.GONE){
                    expression_content.setVisibility(View.VISIBLE);
                }


                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The tag is the constant "expression", so findFragmentByTag returns the same
                // fragment for every bar of this class that shares the activity's FragmentManager.
                ExpressionFragment fragment = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");
                if (fragment != null) {
                    fragmentTransaction.detach(fragment);
                }

                if (fragment == null) {
                    fragment = new ExpressionFragment();
                    fragmentTransaction.add(R.id.expression_content, fragment, "expression");
                    // The binding happens only at creation. If editText is still null then, later
                    // taps re-attach that fragment without ever binding it.
                    if(editText!=null) {
                        fragment.bindEdtText(editText);
                    }else{
                        AppLogUtil.log_i(TAG,"editText is null");
                    }
                } else {
                    fragmentTransaction.attach(fragment);
                }
                fragmentTransaction.commit();
            }
        });

        aite.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // at
                                        Intent intent=new Intent(getContext(), NewChatActivity.class);
                                        intent.putExtra("intent_type", NewChatActivity.INTENT_TYPE_AT);
                                        ((BaseActivity)getContext()).startActivityForResult(intent, Enum_RequestCode.REQUEST_CODE_AITE.ordinal());
                                    }
                                }
        );
        channel_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectChannelActivity.class);
                ((BaseActivity)getContext()).startActivityForResult(intent, Enum_RequestCode.REQUEST_CODE_CHANNEL.ordinal());
            }
        });

    }


    /**
     * Also makes the bar itself visible, so a bar hidden by its owner reappears when the text
     * field is touched.
     */
    public void showKeyWord(){
        expression_content.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText,0);
    }

    /**
     * The parameter shadows the field. The emoji click passes the field, which may still be null,
     * and in that case only a log line is written.
     */
    public void hideKeyWord(View editText){
        if (editText == null) {
            AppLogUtil.log_i(TAG,"editText is null");
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Runs for every touch event on the text field, including down, move and up, so showKeyWord is
     * called several times per gesture. Returning false leaves the touch to the EditText.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        showKeyWord();
        return false;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Registers this bar as the field's touch listener. Passing a new field does not remove the
     * listener from the previous one.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
        if (editText != null) {
            this.editText.setOnTouchListener(this);
        }else{
            AppLogUtil.log_i(TAG,"editText is null");
        }
    }

}
