/*
 * Runs the camera screen. onCreate starts an orientation listener, inflates the layout, creates a
 * BitmapUtils loader limited to two threads, registers this activity with ListenerRegistry and
 * then wires the views. Button presses go to separate listener classes that are each given this
 * activity. Results come back through the callback methods: onPhotoCaptured hands the saved file
 * to CCCropActvity, and onAssetSelected shows and loads the chosen asset. onDestroy undoes the
 * setup by unregistering, disabling the orientation listener and stopping AssetLoader.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.c.AssetLoader;
import com.android.ccmt.img.lib.callback.ImageSwitchCallback;
import com.android.ccmt.img.lib.control.ListenerRegistry;
import com.android.ccmt.img.lib.c.OnAssetListener;
import com.android.ccmt.img.lib.control.RegistryListener;
import com.android.ccmt.img.lib.util.DisplayUtil;
import com.android.ccmt.img.lib.util.StringUtils;
import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.LayerMaskView;
import com.android.ccmt.img.lib.views.ccaudio.CCAUDIO_CameraBottomAudio;
import com.android.ccmt.img.lib.views.preview.CameraSurfaceView;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 主要功能：实现相机预览，拍照的功能。
 * 
 * 拍照的预览是通过自定义实现的SurfaceView来进行预览。
 */
@SuppressLint("NewApi")
public class CameraActivity extends BaseActivity implements ImageSwitchCallback,RegistryListener,OnAssetListener {
    CameraSurfaceView cameraSurfaceView = null;

    /**屏幕截取，需要绘制遮罩的视图 */
    LayerMaskView maskView;

    ImageButton shutterButton;
    ImageView sgButton;

    /** 切换摄像头按钮 */
    ImageView  sxtButton;

    /** 底部片头按钮 */
    LinearLayout voiceLayout;

    /**
     * Shows the image of the asset picked in onAssetSelected; onDestroy clears its drawable.
     */
    ImageView	voiceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initOrientationListener();
        setContentView(R.layout.layout_camera);
        // This is created before initViews because initViews already calls imageLoader.display for
        // the dcim thumbnail; creating it later would leave that call on a null field.
        imageLoader = new BitmapUtils(this);
        imageLoader.configThreadPoolSize(2);
        ListenerRegistry.getInstance().register(this);
        initViews();
    }

    /**
     * The audio panel starts from a freshly created empty list and gets this activity as its
     * ImageSwitchCallback; height is the value computed in layoutCameraMask.
     */
    private void addAudioPanel(int height)
    {
        ArrayList<AudioItem> audios = new ArrayList<AudioItem>();
        // 底部片头
        CCAUDIO_CameraBottomAudio audioList = new CCAUDIO_CameraBottomAudio(this);
        audioList.init(audios);
        audioList.setListHeght(height);
        voiceLayout.addView(audioList);
        audioList.setImageSwitchCallBack(this);
    }

    private void initViews()
    {
        cameraSurfaceView = (CameraSurfaceView) findViewById(R.id.camera_surfaceview);

        maskView = (LayerMaskView)findViewById(R.id.rect);

        voiceLayout = (LinearLayout)findViewById(R.id.vo_layout);
        voiceButton = (ImageView)findViewById(R.id.voice_btn);
        ImageView	dcim = (ImageView)findViewById(R.id.dcim_src);
        RelativeLayout top = (RelativeLayout)findViewById(R.id.top_layout);
        //设置图层透明度
        top.getBackground().setAlpha(150);

        // This must run after maskView and voiceLayout are looked up above, since it sizes the
        // mask and adds the audio panel into voiceLayout.
        layoutCameraMask();

        shutterButton = (ImageButton)findViewById(R.id.btn_shutter);
        /**闪光灯按钮*/
        sgButton = (ImageView)findViewById(R.id.sg);
        /**摄像头切换按钮*/
        sxtButton = (ImageView)findViewById(R.id.sxt);
        shutterButton.setOnClickListener(new ShutterClickListener(this));
        sgButton.setTag("off");
        sgButton.setOnClickListener(new SgClickListener(this));
        sxtButton.setOnClickListener(new SxtClickListener(this));


        String img = getIntent().getStringExtra("img");
        imageLoader.display(dcim, img);
        dcim.setOnClickListener(new DcimClickListener(this));
    }

    /**
     * w is both the mask's bottom margin and the audio list height: the point's y value less 20
     * px, two 60 dp bars and the point's x value. For a point of 1080 by 1920 with dpToPx
     * returning 180, w = 1920 - 20 - 360 - 1080 = 460.
     */
    private void layoutCameraMask()
    {
        Point point = DisplayUtil.getScreenSize(this);
        int w = point.y - 20 - DisplayUtil.dpToPx(this, 60.0F) * 2 - point.x;
        //设置遮罩区域
        maskView.setMaskMargins(0, 0, 0, w);
        addAudioPanel(w);
    }

    /**
     * 通知媒体库扫描文件
     * @param fileName
     */
    private void scanMediaFile(String fileName){
        Intent scanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(fileName));
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
    }

    /** 屏幕方向监听 */
    private OrientationEventListener orientationListener;

    private final void initOrientationListener()
    {
        // This is called from onCreate before setContentView; the activity is passed both as the
        // Context and as the listener's second argument.
        orientationListener = new OrientationChangeListener(this, this);
        orientationListener.enable();
    }


    /**
     * AssetLoader and the progress display are stopped first, and the file is queued for media
     * scanning. The crop screen then gets the url plus the pid, page and brithday extras copied
     * from this activity's intent. finish() removes the camera screen, so going back from the crop
     * screen does not return here.
     */
    @Override
    public void onPhotoCaptured(String url)
    {
        AssetLoader.getInstance().stop();
        dismissProgress();
        scanMediaFile(url);
        Intent it = new Intent(this, CCCropActvity.class);
        Intent intent = getIntent();
        it.putExtra("url", url);
        it.putExtra("pid", intent.getStringExtra("pid"));
        it.putExtra("page", intent.getStringExtra("page"));
        it.putExtra("brithday", intent.getStringExtra("brithday"));
        startActivity(it);
        finish();
    }

    /**
     * BitmapUtils loads the image from the "assets/" prefix plus path. When StringUtils.isEmpty
     * reports pid as empty, the loader is only stopped; any other pid is loaded with this activity
     * as its listener.
     */
    @Override
    public void onAssetSelected(String path, String pid)
    {
        imageLoader.display(voiceButton, "assets/" + path);
        AssetLoader al = AssetLoader.getInstance();
        if(StringUtils.isEmpty(pid)) {
            al.stop();
        } else {
            al.load(pid, this);
        }
    }

    /**
     * Only hiding is handled: a true value leaves the button unchanged, so once it is gone it
     * stays gone for this activity.
     */
    @Override
    public void onSxtVisibilityChanged(boolean visible)
    {
        if(!visible) {
            sxtButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unregistering, disabling orientation events and stopping AssetLoader here means those
     * sources stop reaching this activity. cameraSurfaceView is nulled only after its drawing
     * cache is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        ListenerRegistry.getInstance().unregister();
        orientationListener.disable();
        AssetLoader.getInstance().stop();
        cameraSurfaceView.destroyDrawingCache();
        cameraSurfaceView = null;
        voiceButton.setImageDrawable(null);
    }

    BitmapUtils imageLoader;
    int lastOrientation;

}
