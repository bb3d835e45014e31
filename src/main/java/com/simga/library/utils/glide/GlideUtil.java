/*
 * Loads an image URL into an ImageView with Glide, using the view's own context.
 */
package com.simga.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

	public static void loadPicture(String url, ImageView imageView) {
		Glide.with(imageView.getContext()).load(url).into(imageView);
	}
}
