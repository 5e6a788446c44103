/*
 * Lets the user attach a text or a voice note to an expression picture, then hands the result back
 * to the calling screen through setResult. onCreate adds the expression picker fragment and sets a
 * default expression of type 99. isEdit then fills the fields from the intent when an existing
 * entry is being edited. Expression picks and voice-effect changes arrive as Otto bus events, so
 * the activity registers with the bus in onCreate and unregisters in onDestroy. The right title
 * button checks the current mode and returns the text, or the voice file after converting it to
 * AMR on a worker thread.
 */
package com.lantenix.activity.channel.facialexpression;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.audio.ExAudioRecorder;
import com.lantenix.audio.Transcoding;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.MD_FaciExpressionType;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.fragment.faciaexpression.FaciaExpressionFragment;
import com.lantenix.fragment.faciaexpression.MagicListFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.FaciExpressionSelectEvent;
import com.lantenix.ottoevent.MagicAudioEvent;
import com.lantenix.util.FileUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.tiezhi.WavToAmrUtil;
import com.lantenix.view.lantenix.AudioView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.AbstractQueue;

/**
 * 表情文
 */
public class FaciaExpressionListActivity extends BaseActivity {


  @Bind(R.id.layout_parent) public RelativeLayout layout_parent;//父控件
  @Bind(R.id.magic_layout) public LinearLayout magic_layout;//装变音控件
  @Bind(R.id.express_img) SimpleDraweeView express_img;//表情图片
  @Bind(R.id.text) EditText text;//文字
  @Bind(R.id.audio_btn) AudioView audio_btn;//语音控件
  @Bind(R.id.option_btn) ImageView option_btn;//文字或者语音选择


  /**
   * Starts as eid "0" with type 99, is replaced by each expression event, and is returned as
   * "imageType" in every result.
   */
  MD_FaciExpressionType expType;//表情类型
  AbstractQueue<short[]> mSourceDatas;//变音音频数据
  ExAudioRecorder audioRecorder;
  Transcoding transcoding;

  /**
   * Null or empty for a new entry; in isEdit, "2" selects voice editing and any other non-empty
   * value selects text. It is passed back unchanged in the result.
   */
  String type;//判断编辑是否是语音 或者文字
  int mSelectedPosition = 0;

  /**
   * Index of the entry being edited, read from the intent. It stays -1 for a new entry and is
   * returned as "position".
   */
  int position = -1;

  public String channelId;//频道id


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLyContentByLayoutId(this, R.layout.cc_channel_facial_expression_list_activity);
    setTabTitleTxt(getResources().getString(R.string.table_facia_expression));
    getBtn_right().setText("完成");
    // The handler must be created before isEdit runs below, because showKeyBord posts to it.
    handler = new Handler();
    channelId = getIntent().getStringExtra("id");

    // This default picture matches the type 99 set below and is shown until an expression is
    // picked.
    express_img.setImageDrawable(getResources().getDrawable(R.drawable.vd_def_video));
    initEvent();
    BusProvider.getInstance().register(this);

    FragmentManager fmanager = getSupportFragmentManager();
    FragmentTransaction tmanager = fmanager.beginTransaction();
    FaciaExpressionFragment faciaFrag =
        (FaciaExpressionFragment) fmanager.findFragmentByTag("faceexpression");
    // An existing fragment is detached and re-attached in the same transaction, which rebuilds its
    // view. A new fragment is added under the same tag used for the lookup.
    if (faciaFrag != null) {
      tmanager.detach(faciaFrag);
    }
    if (faciaFrag == null) {
      faciaFrag = new FaciaExpressionFragment();
      tmanager.add(R.id.faceExLayout, faciaFrag, "faceexpression");
    } else {
      tmanager.attach(faciaFrag);
    }
    expType = new MD_FaciExpressionType();
    expType.setEid("0");
    expType.setType(99);
    tmanager.commitAllowingStateLoss();

    isEdit();
  }

  /**
   * 是否在修改
   */
  private void isEdit() {
    Intent intent = getIntent();
    type = intent.getStringExtra("type");
    // In edit mode the text/voice switch is hidden, so the mode stays the one chosen by type.
    if (!StrUtil.isEmpty(type)) {
      String mark = intent.getStringExtra("content");
      position = intent.getIntExtra("position", -1);
      option_btn.setVisibility(View.GONE);
      if ("2".equals(type)) {
        String time = intent.getStringExtra("time");
        // Drops the last character of "time" and parses the rest, so "15x" gives 15. A null time
        // or a non-numeric remainder throws.
        audio_btn.amrTime = Integer.parseInt(time.substring(0, time.length() - 1));
        audio_btn.amrPath = mark;
        text.setVisibility(View.GONE);
        audio_btn.setVisibility(View.VISIBLE);
        audio_btn.showData();
      } else {
        showKeyBord();
        text.append(mark);
      }
      String emoji = intent.getStringExtra("emoji");
      String etype = intent.getStringExtra("etype");
      String facePath = intent.getStringExtra("facePath");
      expType.setEid(emoji);
      // etype must be an integer string; parseInt throws on null or on any other text.
      expType.setType(Integer.parseInt(etype));
      express_img.setImageURI(
          Uri.parse(ImageUtil.getImageByWidth(500, facePath)));
    } else {
      showKeyBord();
    }
  }

  private void initEvent() {
    getBtn_right().setOnClickListener(this);
    option_btn.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_right:
        // A GONE voice view means text mode. Empty text is rejected, as is text longer than 30
        // characters: 30 characters pass, 31 fail.
        if (audio_btn.getVisibility() == View.GONE) {
          String content = text.getText().toString();
          if (StrUtil.isEmpty(content)) {
            ToastUtil.getInstance().showToast(this, "请添加表情文描述!");
            return;
          }
          if (content.length() > 30) {
            ToastUtil.getInstance().showToast(this, "表情文描述最多30个字!");
            return;
          }
          // A text result carries no "contentType"; a voice result adds "contentType" set to
          // "audio" and also "amrTime".
          Intent intent = new Intent();
          intent.putExtra("PARAM_EDIT_TEXT", content);
          intent.putExtra("imageType", expType);
          intent.putExtra("type", type);
          intent.putExtra("position", position);
          setResult(Activity.RESULT_OK, intent);
          finish();
        } else {
          // An amrTime of 0 means nothing has been recorded, so no result is sent.
          if (audio_btn.amrTime == 0) {
            ToastUtil.getInstance().showToast(FaciaExpressionListActivity.this, "请录入语音!");
            return;
          }

          audioHandle(audio_btn.amrPath);
        }
        break;

      case R.id.option_btn:
        // Hides the keyboard, shows the voice view and the voice-effect panel, and adds or
        // re-attaches MagicListFragment under the tag "magicAudio".
        if (audio_btn.getVisibility() == View.GONE) {//切换为音频编辑
          hideKeyWord();
          audio_btn.setVisibility(View.VISIBLE);
          text.setVisibility(View.GONE);
          option_btn.setImageDrawable(getResources().getDrawable(R.drawable.type_text_icon));
          magic_layout.setVisibility(View.VISIBLE);
          FragmentManager fmanager = getSupportFragmentManager();
          FragmentTransaction tmanager = fmanager.beginTransaction();
          MagicListFragment audioFrag =
              (MagicListFragment) fmanager.findFragmentByTag("magicAudio");
          if (audioFrag != null) {
            tmanager.detach(audioFrag);
          }
          if (audioFrag == null) {
            audioFrag = new MagicListFragment();
            tmanager.add(R.id.magic_layout, audioFrag, "magicAudio");
          } else {
            tmanager.attach(audioFrag);
          }
          tmanager.commitAllowingStateLoss();
        } else {//切换文字编辑
          // Acts only when the text field is hidden, so a second tap in text mode does nothing.
          if (text.getVisibility() == View.GONE) {
            showKeyBord();
            audio_btn.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            option_btn.setImageDrawable(getResources().getDrawable(R.drawable.type_audio_icon));
            magic_layout.setVisibility(View.GONE);
          }
        }
        break;
    }
  }

  private void audioHandle(final String audioPath) {
    // Runs on a new thread, and setResult and finish are called from that thread.
    new Thread(new Runnable() {
      @Override public void run() {
        // A path not ending in ".amr" is converted by WavToAmrUtil and the source is removed with
        // FileUtil.deleteDir before the converted path is returned. If any exception is thrown
        // here, no result is set and the screen stays open.
        if (!audioPath.endsWith(".amr")) {
          try {
            Intent intent = new Intent();
            String despath = WavToAmrUtil.wav2amr(audioPath);
            FileUtil.deleteDir(new File(audioPath));
            intent.putExtra("contentType", "audio");
            intent.putExtra("PARAM_EDIT_TEXT", despath);
            intent.putExtra("amrTime", audio_btn.amrTime);
            intent.putExtra("imageType", expType);
            intent.putExtra("type", type);
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
          } catch (Exception e) {
          }
        } else {
          // An ".amr" path is returned as it is, taken from audio_btn.amrPath.
          Intent intent = new Intent();
          intent.putExtra("contentType", "audio");
          intent.putExtra("PARAM_EDIT_TEXT", audio_btn.amrPath);
          intent.putExtra("amrTime", audio_btn.amrTime);
          intent.putExtra("imageType", expType);
          intent.putExtra("type", type);
          intent.putExtra("position", position);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
      }
    }).start();
  }

  @Subscribe public void selectFaciExpression(FaciExpressionSelectEvent faciEvent) {
    expType = faciEvent.getMd_faciExpressionType();
    // This local type is an int and shadows the String field type, which stays unchanged.
    int type = expType.getType();
    // Type 99 restores the default picture, and types 0, 1 and 2 load getValue as a URI. Any other
    // type keeps the current picture, although expType has already been replaced.
    if (type == 99) {
      express_img.setImageDrawable(getResources().getDrawable(R.drawable.vd_def_video));
    } else if (type == 2) {
      express_img.setImageURI(Uri.parse(expType.getValue()));
    } else if (type == 0) {
      express_img.setImageURI(Uri.parse(expType.getValue()));
    } else if (type == 1) {
      express_img.setImageURI(Uri.parse(expType.getValue()));
    }
    // Prepares a ShakeY effect of 1200 ms aimed at the expression picture.
    BaseEffects frameEffects = Effectstype.ShakeY.getAnimator();
    frameEffects.setDuration(Math.abs(1200));
    frameEffects.setTarget(express_img);
  }

  @Subscribe public void magicChange(MagicAudioEvent audioEvent) {
    // This local position shadows the field, so the edited entry's index is not touched.
    int position = audioEvent.getMagicPosition();
    audio_btn.switchMagicAudio(position);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    BusProvider.getInstance().unregister(this);
  }

  private Handler handler = null;

  public void showKeyBord() {
    // The soft keyboard for the text field is requested 200 ms later through handler rather than
    // at once.
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        InputMethodManager inputManager =
            (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(text, 0);
      }
    }, 200);
  }

  public void hideKeyWord() {
    // Hides the keyboard at once, using the text field's window token and skipping the call when
    // no manager is returned.
    InputMethodManager imm =
        (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }
  }
}
