/*
 * Loads images into views through Picasso: plain ImageViews, a variant cropped to a circle, and
 * CCLoadImageProgress views whose progress bar is shown until loading ends. Plain loads are tagged
 * with the view's context, so the scroll listener can pause and resume all of that screen's
 * requests together. It also lazily keeps one xUtils BitmapUtils for callers that ask for it.
 */
package com.lantenix.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.lantenix.LanteNixApplication;
import com.lantenix.view.CCLoadImageProgress;
import com.lantenix.view.imgcontrol.ImageLoadCallback;
import com.lidroid.xutils.BitmapUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * 图片加载：交给 Picasso(与当前代码相同)，网络图片按 url 放进 ImageView
 */
public class ImageLoader {

	private static ImageLoader instance;
	private BitmapUtils bitmapUtils;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	private static Picasso picasso(Context context) {
		// A null context falls back to the application instance, so callers may pass null.
		return Picasso.with(context != null ? context : LanteNixApplication.getInstance());
	}

	public void display(ImageView imageView, String url) {
		displayImage(url, imageView.getContext(), imageView);
	}

	public void displayImage(ImageView imageView, String url) {
		displayImage(url, imageView.getContext(), imageView);
	}

	public void displayImage(ImageView imageView, String url, Context context) {
		displayImage(url, context, imageView);
	}

	public void displayImage(String url, Context context, ImageView imageView) {
		// Null or empty URLs are skipped, which leaves the view's current image in place.
		if (url == null || url.length() == 0) {
			return;
		}
		// The tag is the ImageView's own context, not the passed one, which is the same kind of
		// key the scroll listener pauses and resumes by.
		picasso(context).load(url).tag(imageView.getContext()).into(imageView);
	}

	public void displayImage(String url, Context context, CCLoadImageProgress view) {
		load(url, context, view, null);
	}

	public void loadImage(String url, Context context, CCLoadImageProgress view) {
		load(url, context, view, null);
	}

	public void loadWithProgress(String url, Context context, CCLoadImageProgress view) {
		load(url, context, view, null);
	}

	/**
	 * 圆形头像
	 */
	public void displayRound(ImageView imageView, String url) {
		picasso(imageView.getContext()).load(url).transform(new Transformation() {
			@Override
			public Bitmap transform(Bitmap source) {
				// Crops to a circle whose diameter is the shorter side. A 200x120 bitmap gives a
				// 120x120 output with a circle of radius 60 centered at 60,60, and because the
				// shader starts at the origin, the source's top-left 120x120 area fills it.
				int size = Math.min(source.getWidth(), source.getHeight());
				Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
				// Picasso expects the source to be recycled when a transformation returns a new
				// bitmap.
				source.recycle();
				return out;
			}

			@Override
			public String key() {
				// The fixed key makes Picasso cache the round result separately from the plain
				// image of the same URL.
				return "round()";
			}
		}).into(imageView);
	}

	/**
	 * 加载进带进度的图片控件，加载完告诉 callback
	 */
	public void load(String url, Context context, final CCLoadImageProgress view, final ImageLoadCallback callback) {
		// Shown before loading starts and hidden on both success and error.
		view.progressBar.setVisibility(View.VISIBLE);
		picasso(context).load(url).into(view.image, new Callback() {
			@Override
			public void onSuccess() {
				view.progressBar.setVisibility(View.GONE);
				// The bitmap is handed on only when the loaded drawable is a BitmapDrawable. A
				// null callback is allowed.
				if (callback != null && view.image.getDrawable() instanceof BitmapDrawable) {
					callback.onImageLoaded(((BitmapDrawable) view.image.getDrawable()).getBitmap());
				}
			}

			@Override
			public void onError() {
				view.progressBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 列表快速滑动时暂停加载这一屏的图片，停下后继续
	 */
	public AbsListView.OnScrollListener getScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Flinging pauses the tagged requests of the list's context. Any other scroll
				// state, idle or touch scrolling, resumes them.
				if (scrollState == SCROLL_STATE_FLING) {
					picasso(view.getContext()).pauseTag(view.getContext());
				} else {
					picasso(view.getContext()).resumeTag(view.getContext());
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		};
	}

	public BitmapUtils getBitmapUtils() {
		// Made on the first call and reused afterwards.
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(LanteNixApplication.getInstance());
		}
		return bitmapUtils;
	}
}
