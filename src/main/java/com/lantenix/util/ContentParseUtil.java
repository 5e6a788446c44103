/*
 * Turns message text into a SpannableStringBuilder with clickable ♠name♠ users, @mentions and
 * #channel# tags, plus [emoji] images. parse chains parseUser, parseAt, parseChannel and
 * parseEmoji on one builder. A click calls executeEvent, which looks the tapped word up in the
 * JSON string given to parse. One shared instance from getIntence keeps the context and an LRU
 * cache of scaled emoji bitmaps.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.util.expression.SmileyParser;
import com.lantenix.util.intent.IntentUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentParseUtil {
	/**
	 * Set once by getIntence and never cleared here, so it keeps the first context passed in.
	 */
	public static ContentParseUtil intence;
	public Context context;

	public ContentParseUtil(Context context) {
		this.context = context;
	}

	private static final Pattern USERNAME_PATTERN = Pattern.compile("\\♠[^\\♠]*\\♠"); // 用户名
	private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[(\\S+?)\\]"); // 心情
	private static final Pattern AT_PATTERN = Pattern.compile("@(\\S+)");// @
	private static final Pattern CHANNEL_PATTERN = Pattern.compile("#([^\\\\#|.]+)#");// #

	int cacheSize = 1 * 1024 * 1024;
	/**
	 * Keyed by asset name; sizeOf charges bytes against the 1 MiB cap, so a 60x60 bitmap with 240
	 * row bytes costs 14,400.
	 */
	LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	/**
	 * Paints its range in rgb, 0xFF507daf by default, and passes the stored content to the
	 * subclass on click; updateDrawState skips super, so no underline is drawn.
	 */
	public abstract class CustomizedClickAbleSpan extends ClickableSpan {
		private String content;
		private int rgb = Color.rgb(80, 125, 175);

		public CustomizedClickAbleSpan(String content) {
			this.content = content;
		}

		public CustomizedClickAbleSpan(String content, int rgb) {
			this.content = content;
			this.rgb = rgb;
		}

		public abstract void onClick(View v,String content);

		@Override
		public void onClick(View v) {
			Selection.removeSelection(((Spannable) ((TextView) v).getText()));
			onClick(v,content);
		}

		@Override
		public void updateDrawState(TextPaint ds) {

			ds.setColor(rgb);
		}

	}

	/**
	 * Strips @, #, ♠ and spaces from key and JSON alike, then hands the key's string value to
	 * IntentUtil.starIntent; errors are printed and ignored. E.g. key "bob#" with {"bob":"v"}
	 * passes "v".
	 */
	final void executeEvent(String key,String json) {
		if (StrUtil.isEmpty(json)) {
			return;
		}
		try {
			json = json.replace("@", "").replace("#", "").replace("♠", "").replace(" ","");
			key = key.replace("@", "").replace("#", "").replace("♠", "").replace(" ","");
			String jsonStr = JSON.parseObject(json).getString(key);
			if (StrUtil.isEmpty(jsonStr)) {
				return;
			}
			IntentUtil.starIntent(context, jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static synchronized ContentParseUtil getIntence(Context context) {
		if (intence == null) {
			intence = new ContentParseUtil(context);
		}
		return intence;
	}

	public SpannableStringBuilder parse(String content, TextView tv) {
		return parse(content, tv, "");
	}

	public SpannableStringBuilder parse(String content, TextView tv, String json) {
		SpannableStringBuilder sb = null;
		if (StrUtil.isEmpty(content)) {
			sb = new SpannableStringBuilder("");
		} else {
			// Appends a space, so the result is one char longer than content.
			content += " ";
			sb = new SpannableStringBuilder(content);
			// Runs first because it deletes the ♠ delimiters; the later passes match the edited
			// builder, so their offsets stay right.
			sb = parseUser(sb, json);
			sb = parseAt(sb, json);
			sb = parseChannel(sb, json);
			sb = parseEmoji(sb);
			if (tv != null) {
				tv.setMovementMethod(LinkMovementMethod.getInstance());
				tv.setFocusable(false);
			}
		}

		return sb;
	}

	public SpannableStringBuilder parseChannel(SpannableStringBuilder sb, final String json) {
		Matcher matcher = CHANNEL_PATTERN.matcher(sb);
		while (matcher.find()) {
			String result = matcher.group();
			// Content drops the leading # but keeps the closing one, e.g. "#news#" gives "news#";
			// executeEvent strips it.
			CustomizedClickAbleSpan span = new CustomizedClickAbleSpan(result.substring(1, result.length()), 0xFFee729c) {
				@Override
				public void onClick(View v, String content) {
					executeEvent(content, json);
				}
			};
			sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}

	public SpannableStringBuilder parseAt(SpannableStringBuilder sb, final String json) {
		Matcher matcher = AT_PATTERN.matcher(sb);
		while (matcher.find()) {
			String result = matcher.group();
			CustomizedClickAbleSpan span = new CustomizedClickAbleSpan(result.substring(1, result.length()), 0xFF507daf) {
				@Override
				public void onClick(View v, String content) {
					executeEvent(content, json);
				}
			};
			sb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}

	public SpannableStringBuilder parseEmoji(SpannableStringBuilder sb) {
		Matcher matcher = EMOTION_PATTERN.matcher(sb);
		while (matcher.find()) {
			String key = matcher.group(0);
			int start = matcher.start();
			int end = matcher.end();
			// Tokens over 8 chars including brackets are skipped, e.g. "[smile]" with 7 is kept.
			if (end - start > 8) {
				continue;
			}
			// The key is the whole bracketed token; its value names the asset and is also the
			// cache key.
			if (LanteNixApplication.getInstance().getSmileyMap().containsKey(key)) {
				String value = LanteNixApplication.getInstance().getSmileyMap().get(key);
				Bitmap bitmap = bitmapCache.get(value);
				if (bitmap != null) {
					sb.setSpan(new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					bitmap = SmileyParser.getImageFromAssets(context, value);
					if (bitmap != null) {
						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						int newWidth = ViewUtil.dip2px(context, 20.0f);
						int newHeight = ViewUtil.dip2px(context, 20.0f);
						// Scales to a 20dp square whatever the aspect, e.g. 80x80 with 20dp as
						// 40px gives 0.5 on each axis.
						float scaleWidth = ((float) newWidth) / width;
						float scaleHeight = ((float) newHeight) / height;
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
						bitmapCache.put(value, bitmap);
						ImageSpan imageSpan = new ImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE);
						sb.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			}

		}
		return sb;
	}

	public SpannableStringBuilder parseUser(SpannableStringBuilder sb, final String kv) {
		// Matching runs on a snapshot while sb shrinks, so removeNum counts chars deleted so far,
		// two per name, to map snapshot offsets onto sb.
		Matcher matcher = USERNAME_PATTERN.matcher(sb.toString());
		int removeNum = 0;
		while (matcher.find()) {
			String result = matcher.group();
			String content = result.substring(1, result.length() - 1);
			int start = matcher.start() - removeNum;
			// Trace "hi ♠Tom♠": the match at 3 deletes the opening ♠ at 3, end = 3-1+3+1 = 6, the
			// closing ♠ now at 6 is deleted, and span 3..6 covers "Tom".
			sb.delete(start, matcher.start() - removeNum + 1);
			removeNum++;
			int end = matcher.start() - removeNum + content.length() + 1;
			sb.delete(end, matcher.start() + content.length() + 2 - removeNum);
			removeNum++;
			CustomizedClickAbleSpan span = new CustomizedClickAbleSpan(content, ColorUtil.getColor(context, R.color.personal_home_font)) {
				@Override
				public void onClick(View v, String content) {
					executeEvent(content, kv);
				}
			};
			sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sb;
	}

}
