/*
 * Builds a fixed-width message dialog with up to two buttons, configured by chained calls and laid
 * out only when shown. builder() must run first: it inflates the layout, hides the message, both
 * buttons and the divider, and creates the Dialog, so every other method depends on the views it
 * assigns. setMsg and the button setters only fill in text and listeners and raise the show flags.
 * show() then calls setLayout, which turns those flags into visibility and background choices.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;

public class PhoneDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;
	private Display display;
	private InputMethodManager mInputMethodManager;
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;

	/**
	 * Only fetches the display and input manager; no views exist until builder() is called, so
	 * every setter before it would hit null fields.
	 */
	public PhoneDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public PhoneDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		txt_msg.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView) view.findViewById(R.id.img_line);
		// Everything starts hidden so setLayout can reveal only what was configured; the divider
		// stays hidden unless both buttons end up shown.
		img_line.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// The background is then sized to 85% of the display width, truncated: a 1080-pixel-wide
		// display gives 918.
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}


	public PhoneDialog setMsg(String msg) {
		showMsg = true;
		// Only the empty string gets the fixed default text; any other value, null included, goes
		// straight to setText.
		if ("".equals(msg)) {
			txt_msg.setText("标题");
		} else {
			txt_msg.setText(msg);
		}
		return this;
	}

	public PhoneDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * 设置正面按钮
	 */
	public PhoneDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText("拨打");
		} else {
			btn_pos.setText(text);
		}
		// The caller's listener runs first and the dialog is then dismissed, so the listener must
		// be non-null and cannot keep the dialog open.
		btn_pos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 设置反面按钮
	 */
	public PhoneDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText("取消");
		} else {
			btn_neg.setText(text);
		}
		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * The four flag cases are exclusive, so exactly one branch runs. With no button configured,
	 * the positive button gets fixed text and a plain dismiss listener. With both, the negative
	 * takes the left background, the positive the right, and the divider shows. With one, that
	 * button uses the single background.
	 */
	private void setLayout() {
		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}

		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("标题");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
			img_line.setVisibility(View.VISIBLE);
		}

		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	/**
	 * setLayout runs on every call and the flags are never cleared, so a second show keeps all
	 * earlier choices.
	 */
	public void show() {
		setLayout();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
			}
		});
		dialog.show();
	}
}
