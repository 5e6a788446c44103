/*
 * Hosts the image-picking grid. It copies selection settings from the launching intent (max count,
 * single or multi mode, preselected paths and context ids) into arguments for a
 * MultiImageFragment. Back closes the screen, and the button_back click also sets RESULT_CANCELED.
 * On destroy it asks the media scanner to rescan the app's DCIM folder.
 */
package com.lantenix.activity.interpret;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.base.BaseFragmentActivity;
import com.lantenix.fragment.interpret.MultiImageFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class MultiImageActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Maximum selectable images, replaced by "max_select_count" from the intent, with 9 as the
     * default.
     */
    private int mDefaultCount = 9;
    private ArrayList<String> resultList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image);
        ButterKnife.bind(this);
        onInitEvent();
        Intent intent = getIntent();
        // May be null when the caller passes no "default_result"; onDestroy checks for that.
        resultList = intent.getStringArrayListExtra("default_result");
        mDefaultCount = intent.getIntExtra("max_select_count", 9);
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", mDefaultCount);
        bundle.putString("party_id", intent.getStringExtra("party_id"));
        // Defaults to MODE_MULTI when the caller does not set "select_count_mode".
        bundle.putInt("select_count_mode", intent.getIntExtra("select_count_mode", MODE_MULTI));
        bundle.putStringArrayList("default_result", resultList);
        bundle.putInt("source", intent.getIntExtra("source", 0));
        bundle.putInt("pageType", intent.getIntExtra("pageType", 0));
        bundle.putString("id", intent.getStringExtra("id"));
        bundle.putString("title", intent.getStringExtra("title"));
        bundle.putInt("index", intent.getIntExtra("index", 0));
        bundle.putBoolean("newImage", intent.getBooleanExtra("newImage", false));
        bundle.putBoolean("edit", intent.getBooleanExtra("edit", false));
        bundle.putString("sgid", intent.getStringExtra("sgid"));

        // After recreation the fragment manager restores the existing fragment, so it is only
        // added on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, Fragment.instantiate(this, MultiImageFragment.class.getName(), bundle))
                    .commit();
        }
        // Records an analytics event each time the picker opens.
        MobclickAgent.onEvent(this, "event_selectimg");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the media scanner to scan DCIM/<app name>, so files saved there show up in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getResources().getString(R.string.app_name)));
        if (resultList != null) {
            resultList.clear();
        }
        intent.setData(data);
        sendBroadcast(intent);
    }

    @Override
    protected void onInitEvent() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes here and consumes the key. All other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
