/*
 * Handles the photo editor's decorations. Stickers load through Picasso into MyHighlightViews on
 * the overlay, and labels go into a container and are registered with the overlay. applyOnSave
 * paints the stickers onto the final canvas, and StickerCallback reports a sticker gone by delete
 * or failed load.
 */
package com.lantenix.util.faciexpression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.lantenix.bean.Addon;
import com.lantenix.view.lantenix.channel.faciexpression.LableView;
import com.lantenix.view.lantenix.channel.faciexpression.MyHighlightView;
import com.lantenix.view.lantenix.channel.tiezhi.MyImageViewDrawableOverlay;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 贴纸与表情文标签的添加、删除和合成
 */
public class EffectUtil {

	public interface StickerCallback {
		void onRemoveSticker(Addon addon);
	}

	/** Picasso 只弱引用 Target，加载完成前在这里持有 */
	private static final Set<Target> loading = new HashSet<Target>();

	/**
	 * 加载贴纸图（网址或本地路径），放到编辑层中央并选中；点贴纸的删除钮时移除并回调
	 */
	public static void addStickerImage(final MyImageViewDrawableOverlay overlay, final Context context,
			final Addon sticker, final StickerCallback callback) {
		String photo = sticker.getPhoto();
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				// The target is removed first in both outcomes, so the set holds only loads that
				// are still running.
				loading.remove(this);
				float density = context.getResources().getDisplayMetrics().density;
				// The view is built from the overlay's centre (width/2, height/2) and a third of
				// its shorter side, 200 for a 900x600 overlay; the last argument is 12 dp in
				// pixels.
				final MyHighlightView hv = new MyHighlightView(new BitmapDrawable(context.getResources(), bitmap),
						overlay.getWidth() / 2f, overlay.getHeight() / 2f,
						Math.min(overlay.getWidth(), overlay.getHeight()) / 3f, 12 * density);
				hv.setOnDeleteClickListener(new MyHighlightView.OnDeleteClickListener() {
					@Override
					public void onDeleteClick() {
						overlay.removeHightlightView(hv);
						callback.onRemoveSticker(sticker);
					}
				});
				overlay.addHighlightView(hv);
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
				loading.remove(this);
				// A failed load reports the sticker as removed, so the caller can drop it.
				callback.onRemoveSticker(sticker);
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};
		loading.add(target);
		// A path starting with / is read as a local file; anything else goes to Picasso as a URI
		// string.
		if (photo != null && photo.startsWith("/")) {
			Picasso.with(context).load(new File(photo)).into(target);
		} else {
			Picasso.with(context).load(photo).into(target);
		}
	}

	/** 把编辑层上的贴纸按屏上位置画到 canvas（与编辑层同大小）上 */
	public static void applyOnSave(Canvas canvas, MyImageViewDrawableOverlay overlay) {
		for (MyHighlightView view : overlay.getOverlays()) {
			view.drawContent(canvas);
		}
	}

	public static void addLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container, LableView label,
			int left, int top) {
		label.addTo(container, left, top);
		overlay.addLabel(label);
	}

	public static void removeLabelEditable(MyImageViewDrawableOverlay overlay, ViewGroup container, LableView label) {
		// The reverse of addLabelEditable: the label leaves the container, then the overlay.
		container.removeView(label);
		overlay.removeLabel(label);
	}

	/** 距离按基准宽度归一 */
	public static double getStandDis(float realDis, float baseWidth) {
		// Float division: 150 over a base of 600 gives 0.25; a zero base yields infinity or NaN,
		// not an exception.
		return realDis / baseWidth;
	}
}
