/*
 * Lets the user crop one picture, then passes the cropped file on according to the page type and
 * edit flag it was opened with. onCreate shows the first path from the "urls" extra in the clip
 * layout and records pageType. The right button runs cutCover, which writes the crop to a new file
 * and keeps its path in imagePath. The crop then goes back to the caller, on to the expression
 * editor, or on to the sticker screen, and refreshDB asks the media scanner to index it.
 */
package com.lantenix.activity.channel.facialexpression;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.activity.channel.tiezhi.TieZhiActivity;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.FileUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.cropimage.croptop.CropImageTopLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片裁剪
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener
{

    @Bind(R.id.clip)
    CropImageTopLayout clip;
    @Bind(R.id.temp)
    View temp;


    /**
     * Path of the latest crop output, set by cutCover and read by the navigation branches and
     * refreshDB, so cutCover has to run first.
     */
    private String imagePath;
    /**
     * Ordinal of Enum_PageType read from the "pageType" extra, 0 when absent; onClick compares it
     * with FACI and STICKER.
     */
    int pageType;

    /**
     * The path is recorded before saving, so imagePath is set even when the save returns false;
     * the boolean from the save decides whether onClick continues.
     */
    private boolean cutCover() {
        File cropFile = FileUtil.createNewImageFile(this);
        imagePath = cropFile.getPath();
        Uri outputUri = Uri.fromFile(cropFile);
        return BitMapUtil.saveOutputByUri(outputUri, this,
                clip, imagePath);
    }

    private void init() {
        getBtn_right().setOnClickListener(this);
        getBtn_back().setOnClickListener(this);
        MobclickAgent.onEvent(this, "event_cropimg");
    }

    /**
     * Broadcasts a media scan for imagePath so the new crop appears in the gallery; imagePath must
     * already be set.
     */
    private void refreshDB() {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the sticker edit started from onClick; its returned imagePath is wrapped in
        // a one-item "urls" list on the same intent and handed back to this screen's caller.
        if ((requestCode) == 0 && resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>(1);
            list.add(data.getStringExtra("imagePath"));
            data.putExtra("urls",list);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_right:
                boolean result = cutCover();
                // Continuing needs both a successful save and a non-empty path; otherwise a retry
                // toast is shown.
                if (result && !StrUtil.isEmpty(imagePath)) {
                    //查看当前的图片是从什么地方弹过来的,进过编辑的时候就直接改编辑的图片,否则从其它的地方进来
                    //只考虑从发布或编辑，贴纸和表情文的分别
                    Intent intent = null;
                    boolean edit = getIntent().getBooleanExtra("edit", false);
                    if (pageType == Enum_PageType.FACI.ordinal()) {
                        //表情文的地方
                        if (edit) {
                            // Editing an existing expression: the crop goes straight back to the
                            // caller as a one-item "urls" list instead of opening the editor.
                            Intent data = new Intent();
                            ArrayList<String> list = new ArrayList<>(1);
                            list.add(imagePath);
                            data.putExtra("urls", list);
                            setResult(RESULT_OK, data);
                            finish();
                            refreshDB();//如果是相当于编辑图片，需要刷新数据库(相册查不到)
                            return;
                        } else {
                            intent = new Intent(getActivity(), FaciaExpressionEditActivity.class);
                        }
                    } else if (pageType == Enum_PageType.STICKER.ordinal()) {
                        //贴纸的地方
                        intent = new Intent(getActivity(), TieZhiActivity.class);
                        // A sticker edit passes the id and edit flag and waits for request 0, so
                        // the sticker result is relayed through onActivityResult rather than this
                        // screen finishing now.
                        if (edit) {
                            Intent tmp = getIntent();//来自发布页面的传值
                            intent.putExtra("imagePath", imagePath);
                            intent.putExtra("edit", edit);
                            intent.putExtra("id", tmp.getStringExtra("id"));
                            AppLogUtil.log_i(BasicReleaseActivity.class.getSimpleName(), "id:" + tmp.getStringExtra("id"));
                            startActivityForResult(intent, 0);
                            return;
                        }
                    }

                    // Reached for a new expression or a new sticker; any other page type leaves
                    // intent null, so the click only saves the crop.
                    if (intent != null) {
                        Intent tmp = getIntent();//来自发布页面的传值
                        intent.putExtra("id", tmp.getStringExtra("id"));
                        intent.putExtra("title", tmp.getStringExtra("title"));
                        intent.putExtra("imagePath", imagePath);

                        startActivity(intent);
                        finish();
                        // The scan request runs after finish(), because finish only schedules the
                        // activity to close.
                        refreshDB();//刷新相册数据库(裁剪的图会从相册中找不到)
                    }
                } else {
                    ToastUtil.getInstance().showToast(this, "图片裁剪异常，请重试！");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLyContentByLayoutId(this, R.layout.ly_crop_image);
        setTitleBarBackground(this.getResources().getColor(R.color.purple));
        setTabTitleTxt(this.getResources().getString(R.string.cutimage));
        getBtn_right().setText("下一步");
        int width = ScreenUtil.defaultCenter().getWidth();
        // Makes temp as tall as the screen is wide, giving a square area.
        temp.getLayoutParams().height = width;
        temp.setLayoutParams(temp.getLayoutParams());

        Intent intent = getIntent();
        //裁剪要用的输入图片
        ArrayList<String> inputImgPaths = intent.getStringArrayListExtra("urls");
        pageType = intent.getIntExtra("pageType", 0);

        // Only the first input path is loaded; with a missing or empty "urls" list the clip layout
        // gets no bitmap.
        if (inputImgPaths != null &&
                !inputImgPaths.isEmpty())
        {
            String path = inputImgPaths.get(0);
            Uri uri = Uri.fromFile(new File(path));
            Bitmap bitm = BitMapUtil.getBitMap(this, uri);
            clip.setImageBitmap(bitm);
        }
        init();
    }
}
