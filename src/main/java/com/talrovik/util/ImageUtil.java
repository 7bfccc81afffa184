/*
 * Builds full image URLs: strings starting with "http" pass through unchanged, and any other
 * string goes into the img_url format after a base URL string resource.
 */
package com.talrovik.util;

import android.content.Context;

import talrovik.tuibiji.hubeigrabdoll.R;

public class ImageUtil {
	public static String setTrueImg(Context context, String s) {
		if (s.startsWith("http")) {
			return s;
		} else {
			return String.format(context.getString(R.string.img_url), context.getString(R.string.base_url), s);
		}
	}
	
	/**
	 * Differs from setTrueImg only in using base_url1 as the base.
	 */
	public static String setImg(Context context, String s){
		if (s.startsWith("http")) {
			return s;
		} else {
			return String.format(context.getString(R.string.img_url), context.getString(R.string.base_url1), s);
		}
	}
}
