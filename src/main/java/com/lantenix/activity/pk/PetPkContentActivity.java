/*
 * Shows one PK photo in detail with a live countdown. onCreate decodes the item and the remaining
 * seconds from the intent, then initView fills the texts and image and starts a one-second Timer.
 * The timer thread decrements nowTime and posts message 2 to the main-thread Handler, which
 * redraws the countdown. Tapping the image closes the screen, and finish and onDestroy both cancel
 * the timer.
 */
package com.lantenix.activity.pk;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_PkPhotoItem;
import com.lantenix.view.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * pk详情
 */
public class PetPkContentActivity extends BaseActivity {
    @Bind(R.id.pk_countdown_text)
    TextView pk_countdown_text;
    @Bind(R.id.pk_pet_sdv)
    SimpleDraweeView pk_pet_sdv;
    @Bind(R.id.bottom_lift_text)
    TextView bottom_lift_text;
    @Bind(R.id.bottom_right_text)
    TextView bottom_right_text;

    private MD_PkPhotoItem pkPhotoItem = null;
    int nowTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_pet_pk_content);
        setTabTitleTxt("pk", true);
        pkPhotoItem = JSON.parseObject(getIntent().getStringExtra("item"), MD_PkPhotoItem.class);
        // The "time" extra must be a decimal integer count of seconds; Integer.parseInt throws if
        // it is missing or not numeric.
        nowTime = Integer.parseInt(getIntent().getStringExtra("time"));

        initView();

    }

    private void initView() {
        bottom_lift_text.setText(pkPhotoItem.getWin());//胜利人数
        bottom_right_text.setText(pkPhotoItem.getPknum());//PK人数
        pk_pet_sdv.setImageURI(Uri.parse(pkPhotoItem.getPhoto()));
        pk_countdown_text.setText(getSecondToTime(nowTime));
        // This is a daemon timer whose first tick comes after one second and then every second. It
        // exists only after initView, which finish and onDestroy rely on when they cancel it.
        timer = new Timer(true);
        timer.schedule(task,1000,1000);
        pk_pet_sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    Timer timer ;
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // At zero the timer stops itself, so a starting value of 0 cancels on the first tick
            // with no redraw.
            if (nowTime>0){
                nowTime--;
                handler.sendEmptyMessage(2);
            }else {
                timer.cancel();
            }

        }
    };
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    pk_countdown_text.setText(getSecondToTime(nowTime));
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * 时间数转化
     */
    final String getSecondToTime(int time) {
        // There is no zero padding: 3725 gives 3725/3600 = 1, then 125/60 = 2, then 125%60 = 5, so
        // the text is "1 : 2 : 5".
        String s = (time / 3600) + " : ";
        s += (time % 3600) / 60 + " : ";
        s += (time % 3600) % 60;
        return s;
    }
    public void finish(){
        timer.cancel();
        super.finish();
    }
    @Override
    protected void onDestroy() {
        timer.cancel();
        // Drops any queued redraw so the handler does not touch the text after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
