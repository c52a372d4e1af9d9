/*
 * Shows long-duration toasts through three static Toast instances that are reused: one at the
 * default position, one centred, and one centred with an optional icon. Every entry point ignores
 * a null context or empty text. Later calls only swap the text, and the icon, on the cached toast
 * before showing it again.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * Each toast is built from the context of its first call and kept for the life of the process,
	 * so repeated calls update one toast.
	 */
	private static Toast mToast, mCenterToast, mCenterToastWithDraw;
	private static ImageView mIvShowIcon;

	public static void show(Context context, String text) {
		if (context == null || TextUtils.isEmpty(text))
			return;
		if (mToast == null)
			mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		else
			mToast.setText(text);
		mToast.show();
	}

	/**
	 * Ids of zero or below are dropped; a positive id is resolved to its string, and the text
	 * overload then applies its own empty check.
	 */
	public static void show(Context context, int resString) {
		if (resString > 0) {
			show(context, context.getString(resString));
		}
	}

	/** 带图标 */
	public static void showInCenter(Context context, String text, int iconResId) {
		if (context == null || TextUtils.isEmpty(text))
			return;
		if (mCenterToastWithDraw == null) {
			mCenterToastWithDraw = Toast.makeText(context, text, Toast.LENGTH_LONG);
		} else {
			mCenterToastWithDraw.setText(text);
		}
		mCenterToastWithDraw.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout mLayout = (LinearLayout) mCenterToastWithDraw.getView();
		// If the toast has no view to add an icon to, a plain one-off toast with the same text is
		// shown instead, without centring or icon.
		if(mLayout == null)
			Toast.makeText(context,text,Toast.LENGTH_LONG).show();
		else {
			if(iconResId != 0) {
				// The icon view is created only once, on the application context, and inserted at
				// index 0 whenever it is not in the layout; later calls just swap its image.
				if(mIvShowIcon == null) {
					mIvShowIcon = new ImageView(context.getApplicationContext());
					mIvShowIcon.setImageResource(iconResId);
					mLayout.addView(mIvShowIcon, 0);
				} else {
					mIvShowIcon.setImageResource(iconResId);
					if (mIvShowIcon.getParent() == null)
						mLayout.addView(mIvShowIcon, 0);
				}
			} else {
				// With no icon requested, the shared icon is removed only when it is the first
				// child of this layout.
				if (mLayout.getChildAt(0) == mIvShowIcon) {
					mLayout.removeView(mIvShowIcon);
				}
			}
			mCenterToastWithDraw.show();
		}
	}


	public static void showInCenter(Context context, String text) {
		if (context == null || TextUtils.isEmpty(text))
			return;
		if (mCenterToast == null) {
			mCenterToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
			mCenterToast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			mCenterToast.setText(text);
			mCenterToast.setGravity(Gravity.CENTER, 0, 0);
		}
		mCenterToast.show();
	}
}
