/*
 * Displays either a background image or a percentage text in one root view that is inflated once
 * and reused on later onCreateView calls. When the host is a UserMainActivity the image is hidden
 * and the root gets no click listener; in any other host a tap on the root calls selectImage on
 * the callback passed to setSelectUserBackGroupImageCallBack, if one is set. showProgress hides
 * the image and writes the percent through the given activity's UI thread, and showImage hides the
 * text and shows the image again. Both expect onCreateView to have run, because they use rootView
 * or the cached views.
 */
package com.lantenix.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.activity.userhome.UserMainActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.view.widget.TextView;

public class MyFragmentOne extends BaseFragment {
    View rootView;
    /**
     * 背景图片
     */
    ImageView bg_img;

    TextView progress;

    SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack;

    private static int mType;

    /**
     * The type goes into a static field shared by every instance, so each call overwrites the
     * value left by the previous one.
     */
    public static MyFragmentOne getInance(int type) {
        mType = type;
        return new MyFragmentOne();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, view lookup and listener setup happen only on the first call, so the click
        // listener is attached just once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_one, container, false);
            bg_img = (ImageView) rootView.findViewById(R.id.bg_img);
            progress = (TextView) rootView.findViewById(R.id.progress);


            //在用户主页中不显示背景图片
            if (getActivity() instanceof UserMainActivity) {
                bg_img.setVisibility(View.GONE);
            } else {
                //背景图片控件
                bg_img.setVisibility(View.VISIBLE);

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectUserBackGroupImageCallBack != null) {
                            selectUserBackGroupImageCallBack.selectImage();
                        }
                    }
                });
            }
        }
        // The reused view may still be attached to the container it was given before, and Android
        // refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void setSelectUserBackGroupImageCallBack(SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack) {
        this.selectUserBackGroupImageCallBack = selectUserBackGroupImageCallBack;
    }

    public void showImage() {
        bg_img = (ImageView) rootView.findViewById(R.id.bg_img);
        progress = (TextView) rootView.findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        bg_img.setVisibility(View.VISIBLE);
    }

    public void showProgress(final int percent, Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For showProgress(45, activity) the image becomes GONE if it was visible and the
                // text reads "45%"; the text itself is never made visible here.
                if (bg_img.getVisibility() == View.VISIBLE) {
                    bg_img.setVisibility(View.GONE);
                }

                progress.setText(percent + "%");
            }
        });
    }
}
