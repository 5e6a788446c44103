/*
 * An animated vote bar with a percentage badge. A tap on the view resets the counter, sets max to
 * 500, posts the aThread runnable to the handler, shows the bar and badge, and plays a rotate
 * effect on the badge. Each aThread run adds 3 to i, sleeps for ten milliseconds, and sends i as a
 * message until i reaches max+2; handleMessage posts aThread again, shows i*100/newMax as the
 * percent, and widens v1 in proportion. Handler, runnable and fields all run on the thread whose
 * looper created the handler.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.util.ViewUtil;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class ExerciseVoteView extends RelativeLayout implements View.OnClickListener {
    Context context = null;

    //百分比图标
    @Bind(R.id.baifenbi_layout)
    View baifenbi_layout;
    @Bind(R.id.baifenbi_text)
    TextView baifenbi_text;
    //进度条
    @Bind(R.id.v1)
    View v1;

    /**
     * newMax is the counter value for a full bar, max is where counting stops, and ten is the
     * sleep in milliseconds per step.
     */
    public int newMax = 1000;//进度条最大值
    public long max = 100;//滚动的最大值
    public long ten = 1;// 滚动速度

    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            //再次投递aThread
            handler.post(aThread);
            // Integer division: i = 301 with newMax 1000 shows 30.
            int percenNum = msg.arg1 * 100 / newMax;
            baifenbi_text.setText("" + percenNum);
            if(msg.arg1>0) {
                int ss=msg.arg1*getWidth()/newMax;
                System.out.println("---> " + ss);
                // The width grows from 40dp at i = 0 to the full view width at i = newMax: with a
                // width of 1000px, 40dp = 120px and i = 501, it is 501*880/1000 + 120 = 560px, and
                // the height stays 40dp.
                FrameLayout.LayoutParams v=new FrameLayout.LayoutParams(msg.arg1*(getWidth()-ViewUtil.dip2px(context, 40))/newMax+ViewUtil.dip2px(context, 40),ViewUtil.dip2px(context, 40));
                v1.setLayoutParams(v);
            }
        }
    };

    public int i = 0;
    Runnable aThread = new Runnable() {
        @Override
        public void run() {
            // Each run, from any of the posted chains, adds 3 to the same counter.
            i =i+3;
            Message message = handler.obtainMessage();
            message.arg1 = i;
            try{
                // The sleep runs on the handler's thread and holds it for ten milliseconds on each
                // step.
                Thread.sleep(ten);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            // With max 500, values 3, 6, … up to 501 are sent, and the first run that sees 504 or
            // more drops pending posts, so the last percent shown is 50.
            if (i >= max+2){
                handler.removeCallbacks(aThread);
            }
            else {
                //未到最大值,发送消息
                handler.sendMessage(message);
            }
        }
    };


    public ExerciseVoteView(Context context) {
        super(context);
        // Only this constructor sets context before initView; initView sets it again in every
        // constructor.
        this.context= context;
        initView(context);
    }

    public ExerciseVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExerciseVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    final void start(Effectstype effectstype) {
        BaseEffects animator = effectstype.getAnimator();
        animator.setDuration(Math.abs(300));
        animator.start(baifenbi_layout);
    }

    protected void initView(Context context) {
        this.context= context;
        // Fresco is initialized each time one of these views is built, before the layout is
        // inflated.
        Fresco.initialize(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout_container = inflater.inflate(R.layout.view_vote_layout, this, true);
        ButterKnife.bind(this, layout_container);

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Resetting i restarts the fill from an empty bar on every tap; the three posts
                // start three chains that all advance i.
                i = 0;

                max =500;
                handler.post(aThread);
                handler.post(aThread);
                handler.post(aThread);
                if (max > 0) {
                    v1.setVisibility(View.VISIBLE);
                }
                baifenbi_layout.setVisibility(View.VISIBLE);
                // The badge effect runs for 300 ms, set in start.
                start(Effectstype.RotateLeft);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Posts one more step of the counter chain when this method is called.
        handler.post(aThread);
    }
}
