/*
 * Dialog content showing up to two text lines, a content line and a prompt line. Both start
 * hidden, and initData shows each one only when its string is non-empty, then sets both texts.
 */
package com.lantenix.view.lantenix.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class NearbyPromptDialogView extends RelativeLayout {

    @Bind(R.id.content_text)
    TextView content_text;

    @Bind(R.id.prompt_text)
    TextView prompt_text;


    public NearbyPromptDialogView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyPromptDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyPromptDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dialog_nearby_prompt,this,true);
        ButterKnife.bind(this);
        // GONE by default, so an unused line takes up no space.
        content_text.setVisibility(View.GONE);
        prompt_text.setVisibility(View.GONE);
    }

    /**
     * A null or empty argument leaves that line hidden; for example, initData("x", null) shows
     * only the content line.
     */
    public void initData(String content,String prompt){
        if(null != content && !content.isEmpty()){
            content_text.setVisibility(View.VISIBLE);
        }
        if(null != prompt && !prompt.isEmpty()){
            prompt_text.setVisibility(View.VISIBLE);
        }
        content_text.setText(content);
        prompt_text.setText(prompt);
    }
}
