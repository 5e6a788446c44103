/*
 * Created by the platform before any activity. onCreate publishes the instance for static access,
 * then sets up the Ioc container and Fresco with the config from ImagePipelineConfigFactory.
 * getInstance and getAppContext work only after onCreate has run; before that, getAppContext
 * throws a NullPointerException. The smiley map is built lazily on first request and reused
 * afterwards.
 */
package com.lantenix;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.DialogFactory2;
import com.lantenix.ioc.Ioc;
import com.lantenix.util.ImagePipelineConfigFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用入口：初始化图片加载(Fresco)、表情表、字体
 */
public class LanteNixApplication extends Application {

	private static LanteNixApplication instance;
	private Map<String, String> smileyMap;
	/** 后台发布中：要上传的附件数 */
	public int uploadInfo;
	/** 后台发布中：已上传的附件数 */
	public int uploadStatus;

	public static LanteNixApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return instance.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Ioc.initApplication(this);
		// 弹框工厂：界面按接口 DialogFactory 取用
		Ioc.bind(DialogFactory2.class).to(DialogFactory.class);
		Fresco.initialize(this, ImagePipelineConfigFactory.getImagePipelineConfig(this));
	}

	/**
	 * 数字等处共用的字体(包内没有字体文件，用系统默认字体)
	 */
	public Typeface getNumberTypeface() {
		return Typeface.DEFAULT;
	}

	/**
	 * 表情文字 -> assets 中的图片路径，如 "[微笑]" -> "default/smile.png"
	 */
	public Map<String, String> getSmileyMap() {
		if (smileyMap == null) {
			smileyMap = new LinkedHashMap<String, String>();
			// Both packs share one insertion-ordered map. A text found in both packs ends up
			// mapped to the jingdian path, because the later put wins.
			putSmileys("default/", R.array.default_smiley_texts, R.array.default_smiley_names);
			putSmileys("jingdian/", R.array.jingdian_smiley_texts, R.array.jingdian_smiley_names);
		}
		return smileyMap;
	}

	private void putSmileys(String dir, int textsId, int namesId) {
		try {
			String[] texts = getResources().getStringArray(textsId);
			String[] names = getResources().getStringArray(namesId);
			// Texts and names are paired by index. If names is shorter, the exception is caught
			// after the earlier entries were added, leaving that pack partly loaded.
			for (int i = 0; i < texts.length; i++) {
				smileyMap.put(texts[i], dir + names[i] + ".png");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
