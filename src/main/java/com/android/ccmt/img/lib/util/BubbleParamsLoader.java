/*
 * Each getInstance call makes a new loader bound to the given context. getBubbleParams builds the
 * asset path from the id, reads the whole file into memory and parses it with fastjson into
 * BubbleParams. A missing asset, a read error, bad JSON or a null parse result all end in a fresh
 * default BubbleParams, so callers never receive null.
 */
package com.android.ccmt.img.lib.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.ccmt.img.lib.model.BubbleParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a bubble's text insets and styling from the assets, bubble/<id>/<id>.json.
 */
public class BubbleParamsLoader {
	private Context context;

	private BubbleParamsLoader(Context context) {
		this.context = context;
	}

	public static BubbleParamsLoader getInstance(Context context) {
		return new BubbleParamsLoader(context);
	}

	/** The bubble's parameters; default ones when its file is missing or unreadable. */
	public BubbleParams getBubbleParams(String bubbleId) {
		// For example, id "b1" gives "bubble/b1/b1.json".
		String path = "bubble/" + bubbleId + "/" + bubbleId + ".json";
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			BubbleParams params = JSON.parseObject(out.toString("UTF-8"), BubbleParams.class);
			if (params != null) {
				return params;
			}
		} catch (Exception e) {
			// no file for this bubble: the defaults below apply
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return new BubbleParams();
	}
}
