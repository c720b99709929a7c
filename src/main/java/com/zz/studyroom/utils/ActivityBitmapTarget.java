/*
 * Glide target that, once a bitmap load finishes, passes the bitmap and the stored activity to
 * AppUtils.saveBitmapWithToast; a cleared load does nothing, and the activity is held until this
 * target is dropped.
 */
package com.zz.studyroom.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ActivityBitmapTarget
        extends com.bumptech.glide.request.target.CustomTarget<Bitmap>
        {
	/**
	 * Selects the switch branch in onResourceReady: 0 takes the first case, any other int takes
	 * the default.
	 */
	public final int mode;
	public final Activity activity;

	public ActivityBitmapTarget(Activity activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	private final void onClearedModeZero(Drawable drawable) {
	}

	private final void onClearedDefaultMode(Drawable drawable) {
	}

	// Both modes save the loaded bitmap for the activity.
	@Override
	public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
		switch (this.mode) {
			case 0: {
				Bitmap bitmap = resource;
				AppUtils.saveBitmapWithToast(this.activity, bitmap);
				return;
			}
			default: {
				Bitmap bitmap = resource;
				AppUtils.saveBitmapWithToast(this.activity, bitmap);
				return;
			}
		}
	}

	@Override
	public final void onLoadCleared(Drawable drawable) {
		int currentMode = this.mode;
	}
}
