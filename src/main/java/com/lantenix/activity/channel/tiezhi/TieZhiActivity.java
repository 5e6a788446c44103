/*
 * Lets the user place stickers over a photo and then flattens them into a new image. onCreate
 * reads id, title and imagePath from the intent, hosts a TieZhiFragment under the tag "tiezhi",
 * decodes the photo into currentBitmap and adds a square overlay view. Each TiZhiSelectEvent from
 * the bus appends an Addon to addons and adds a sticker to the overlay; removing a sticker drops
 * its Addon again. The right title button draws the photo plus overlays into one bitmap and queues
 * it on TieZhiSynthesisTaskQueue, whose onFinsh either returns the path to the caller or opens
 * BasicReleaseActivity.
 */
package com.lantenix.activity.channel.tiezhi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.Addon;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.fragment.TieZhiFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.TiZhiSelectEvent;
import com.lantenix.task.TieZhiSynthesisTaskQueue;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.faciexpression.EffectUtil;
import com.lantenix.view.lantenix.channel.tiezhi.MyImageViewDrawableOverlay;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class TieZhiActivity extends BaseActivity implements View.OnClickListener,TieZhiSynthesisTaskQueue.TaskOnFinshCallBack{
    @Bind(R.id.image_layout)
    RelativeLayout image_layout;
    @Bind(R.id.image)
    ImageView image;
    /**
     * Decoded source photo, drawn first into the output bitmap when saving.
     */
    Bitmap currentBitmap;
    // Store currently selected layer
    ArrayList<Addon> addons = new ArrayList<>();
    /**
     * Overlay view that holds the placed stickers; created in initView and drawn into the output
     * in onClick.
     */
    MyImageViewDrawableOverlay mImageView;
    String id;
    String title;
    /**
     * Joins each addon's sticker id with commas and cuts the trailing comma, so ids 5 and 9 give
     * "5,9". It needs a non-empty addons list, which onClick checks before synthesis starts.
     */
    final String getTieZhiIds(){
        StringBuffer sb = new StringBuffer();
        for (Addon addon:addons){
            sb.append(addon.getTiezhi_id()).append(",");
        }
        return sb.substring(0,sb.length()-1).toString();
    }
    /**
     * Bus registration pairs with unregister in onDestroy; the right title button is routed to
     * onClick.
     */
    private void initEvent() {
        BusProvider.getInstance().register(this);
        getBtn_right().setOnClickListener(this);
    }
    private void initView() {
        View editView =  LayoutInflater.from(this).inflate(R.layout.layout_crop_pic,null);
        mImageView = (MyImageViewDrawableOverlay) editView.findViewById(R.id.overlay);
    	// Square params with a side equal to the screen width. The overlay and its container share
    	// this one object, so the centring rule added afterwards applies to both.
    	RelativeLayout.LayoutParams layoutParams  = new RelativeLayout.LayoutParams(ScreenUtil.defaultCenter().getWidth(),ScreenUtil.defaultCenter().getWidth());
    	mImageView.setLayoutParams(layoutParams);
    	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    	editView.setLayoutParams(layoutParams);
        image_layout.addView(editView);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_right:
                // With no sticker placed, a toast asks the user to choose one and synthesis is
                // skipped.
                if(addons.size()==0){
                    ToastUtil.getInstance().showToast(TieZhiActivity.this,"请选择贴纸");
                    break;
                }
                MobclickAgent.onEvent(this,"event_release");
                    // Output matches the overlay's on-screen size and uses RGB_565, which has no
                    // alpha channel.
                    final Bitmap pic = Bitmap.createBitmap(mImageView.getWidth(),mImageView.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(pic);
                    RectF rect = new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight());
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    // The photo is scaled to fill the whole rect before applyOnSave paints the
                    // overlays, so the stickers land on top of it.
                    canvas.drawBitmap(currentBitmap, null, rect, paint);
                    EffectUtil.applyOnSave(canvas, mImageView);
                    TieZhiSynthesisTaskQueue.getInstance().synthesisBitmap(pic);
                    // The queue reports the written file's path through onFinsh.
                    TieZhiSynthesisTaskQueue.getInstance().setTaskOnFinshCallBack(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.activity_tie_zhi);
        setTitleBarBackground(getResources().getColor(R.color.lantenix_title));
        getBtn_right().setText("下一步");
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		title = intent.getStringExtra("title");
        initEvent();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment already registered under "tiezhi" is detached and re-attached instead of
        // adding a second one; otherwise a new one is added for the intent's id.
        TieZhiFragment fragment = (TieZhiFragment) fm.findFragmentByTag("tiezhi");

        if (fragment != null)
            ft.detach(fragment);
        if (fragment == null) {
            ft.add(R.id.fragment_content, TieZhiFragment.newInstance(id), "tiezhi");
        } else {
            ft.attach(fragment);
        }
        ft.commitAllowingStateLoss();

        String imagePath = getIntent().getStringExtra("imagePath");
        // Needs the "imagePath" extra, since new File with a null path throws
        // NullPointerException.
        currentBitmap = BitMapUtil.getBitMap(TieZhiActivity.this, Uri.fromFile(new File(imagePath)));
        image.setImageBitmap(currentBitmap);
        initView();
        MobclickAgent.onEvent(this,"event_edit_sticker");
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getInstance().unregister(this);
        // Empties the sticker list as the screen is destroyed.
        addons.clear();
	}
    @Override
    public void onFinsh(int code,final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.fromFile(new File(path));
                image.setImageBitmap(BitMapUtil.getBitMap(TieZhiActivity.this,uri));
                mImageView.clearOverlays();
                // In edit mode the path goes back to the caller with RESULT_OK. Otherwise
                // BasicReleaseActivity receives it as a one-item "urls" list, with the joined
                // sticker ids, the STICKER page-type ordinal and the original id and title.
                if (getIntent().getBooleanExtra("edit",false)){
                    Intent intent = new Intent();
                    intent.putExtra("imagePath",path);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    Intent intent = new Intent(TieZhiActivity.this,BasicReleaseActivity.class);
                    ArrayList<String> listUrls = new ArrayList<String>();
                    listUrls.add(path);
                    intent.putStringArrayListExtra("urls", listUrls);
                    intent.putExtra("tiezhi_ids", getTieZhiIds());
                    intent.putExtra("pageType", Enum_PageType.STICKER.ordinal());
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                    intent.putExtra("title",getIntent().getStringExtra("title"));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    @Subscribe
	public void tieZhiSelected(final TiZhiSelectEvent event){
        // Each selection becomes an Addon of type 1 holding the event's sticker id and photo, and
        // is appended before the sticker is added to the overlay.
        Addon addon = new Addon();
        addon.setTiezhi_id(event.getTiezhi_id());
        addon.setPhoto(event.getPhoto());
        addon.setType(1);
        addons.add(addon);
        EffectUtil.addStickerImage(mImageView, TieZhiActivity.this,addon, new EffectUtil.StickerCallback() {
                    @Override
                    public void onRemoveSticker(Addon addon) {
                        addons.remove(addon);
                    }
                });
    }
}
