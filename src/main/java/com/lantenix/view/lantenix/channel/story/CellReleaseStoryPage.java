/*
 * Shows one story picture in a crop area whose height is the screen width, and saves the cropped
 * result as a cover file. Only the constructor that takes a path prepares the output file and
 * decodes the picture. initView builds the output Uri from fileName, then loads the image through
 * getBitMap, which first asks calculateBitmapSampleSize for a power-of-two reduction. setBitMap
 * swaps in a new picture by replacing the crop view inside the inflated layout. cutStoryPage later
 * reads the crop view from that same spot and writes it to the prepared file.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.BitMapUtil;
import com.lantenix.util.CLog;
import com.lantenix.util.FileUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.view.cropimage.CropImageLayout;
import com.lantenix.view.cropimage.CropUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 单个故事编辑页（带有裁剪）
 */
public class CellReleaseStoryPage extends RelativeLayout {

    public CellReleaseStoryPage(Context context) {
        super(context);
        initView(context);
    }

    public CellReleaseStoryPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleaseStoryPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * mPath is set before initView because initView reads it; the other constructors leave it
     * null, so they skip both the output file and the decode.
     */
    public CellReleaseStoryPage(Context context, String path) {
        super(context);
        this.mPath = path;
        initView(context);
    }

    /**
     * coverFilePath is the output file's path; it and mSaveUri are set only when mPath is non-null
     * and creating the cover file does not throw.
     */
    public String mPath, coverFilePath; //图片路径
    /**
     * data is the source image Uri that getBitMap decodes; mSaveUri points to the same file as
     * coverFilePath and is where cutStoryPage writes.
     */
    Uri data, mSaveUri; //Uri
    /**
     * Holds the screen width, used as the crop area's height so the area is as tall as the screen
     * is wide.
     */
    int height; //控件的高度
    Bitmap bitmap; //传入的图片
    CropImageLayout imgView;

    private void initView(Context context) {
        height = ScreenUtil.defaultCenter().getWidth();
        if (mPath != null) {
            try {
                String name = fileName();
                AppLogUtil.log_i(CellReleaseStoryPage.class.getSimpleName(), name);
                File file = FileUtil.createFileToStoryCover(name);
                coverFilePath = file.getPath();
                mSaveUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            data = Uri.fromFile(new File(mPath));
            getBitMap();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.cell_release_story_page, this, true);
        imgView = (CropImageLayout) view.findViewById(R.id.imgView);

        // The height from the layout file is replaced here by the screen width after inflation.
        final ViewGroup.LayoutParams para = view.findViewById(R.id.imgView).getLayoutParams();
        para.height = height;
        view.findViewById(R.id.imgView).setLayoutParams(para);
    }

    /**
     * Sets the Bitmap.
     *
     * @param path
     */
    public void setBitMap(String path) {
        AppLogUtil.log_i(CellReleaseStoryPage.class.getSimpleName(), path);
        // bitmap stays null when decoding fails, so it is recycled only when present.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        data = Uri.fromFile(new File(path));
        getBitMap();
        // Assumes the inflated root is a RelativeLayout; all its children are replaced by one
        // fresh crop view, which cutStoryPage later finds as its first child.
        RelativeLayout rela = (RelativeLayout) getChildAt(0);
        rela.removeAllViews();
        CropImageLayout view = new CropImageLayout(getContext());
        RelativeLayout.LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT, height);
        view.setLayoutParams(para);
        rela.addView(view);
        // bitmap is null here if decoding the new path failed.
        view.setImageBitmap(bitmap);
    }

    /**
     * Sets the Bitmap.
     */
    public void setBitmap() {
        // Uses imgView, the crop view found when the page was inflated, and shows whatever bitmap
        // was last decoded.
        imgView.setImageBitmap(bitmap);
    }

    /**
     * 获取图片
     */
    private void getBitMap() {
        // Any exception, such as a missing file, is only printed, and bitmap is then left as it
        // was before the call.
        InputStream inputStream = null;
        try {
            // Decoding takes two passes over separate streams: the first reads only the bounds,
            // and this one decodes pixels at the chosen sample size.
            int size = calculateBitmapSampleSize(data);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = size;
            inputStream = getContext().getContentResolver().openInputStream(data);
            bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CropUtil.closeSilently(inputStream);
        }
    }

    /**
     * 计算图片
     *
     * @param uri
     * @return
     * @throws FileNotFoundException
     */
    private int calculateBitmapSampleSize(Uri uri) throws FileNotFoundException {
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        try {
            inputStream = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            CropUtil.closeSilently(inputStream);
        }
        int maxImageSize = getMaxImageSize();
        // Doubles the factor until both sides fit under the limit. For example, a 4000x3000
        // picture with a limit of 1920 needs 2 (2000 is still too tall), then 4 (1000x750), so the
        // result is 4. If the bounds could not be read, the sides are -1 and the result stays 1.
        int sampleSize = 1;
        while (options.outHeight / sampleSize > maxImageSize
                || options.outWidth / sampleSize > maxImageSize) {
            sampleSize = sampleSize << 1;
        }
        CLog.e("SampleSize" + sampleSize);
        return sampleSize;
    }

    /**
     * 获取可显示的最大尺寸
     *
     * @return
     */
    private int getMaxImageSize() {
        // The limit is the screen height capped at 2048, with 2048 used when the height reads as
        // zero. A 2340 px screen gives 2048 and a 1920 px screen gives 1920.
        int targetHeight = ScreenUtil.defaultCenter().getHeight();
        if (targetHeight == 0) {
            targetHeight = 2048;
        } else {
            targetHeight = Math.min(targetHeight, 2048);
        }
        return targetHeight;
    }

    /***
     * 剪切保存
     */
    public boolean cutStoryPage() {
        RelativeLayout rela = (RelativeLayout) getChildAt(0);
        CropImageLayout view = (CropImageLayout) rela.getChildAt(0);
        // Writes the crop view's current content through the Uri and path set up in initView and
        // returns the helper's result unchanged.
        if (BitMapUtil.saveOutputByUri(mSaveUri, getContext(), view, coverFilePath)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the picture's file name for .jpg, .jpeg and .png endings, matched case-sensitively,
     * and null for anything else, such as photo.JPG. Cutting at the first occurrence means
     * a.jpg.jpg comes back as a.jpg.
     */
    public String fileName() {
        File mOneImage = new File(mPath);
        String coverFileName;
        if (mOneImage.getName().endsWith(".jpg")) {
            int index = mOneImage.getName().indexOf(".jpg");
            coverFileName = mOneImage.getName().substring(0, index)
                    + ".jpg";
        } else if (mOneImage.getName().endsWith(".jpeg")) {
            int index = mOneImage.getName().indexOf(".jpeg");
            coverFileName = mOneImage.getName().substring(0, index)
                    + ".jpeg";
        } else if (mOneImage.getName().endsWith(".png")) {
            int index = mOneImage.getName().indexOf(".png");
            coverFileName = mOneImage.getName().substring(0, index)
                    + ".png";
        } else {
            coverFileName = null;
        }
        return coverFileName;
    }
}
