/*
 * Shows messages as a custom toast centred on screen, by inflating toast_normal and filling its
 * text view. Both overloads take their context from the UfeiApplication singleton, so callers need
 * no Activity, but the application instance must already exist.
 */
package com.talrovik.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrovik.application.UfeiApplication;

import talrovik.tuibiji.hubeigrabdoll.R;

public class ViewUtil {
	public static void Toast(String str) {
		Toast toast = new Toast(UfeiApplication.getInstance().getApplicationContext());
		View v = LayoutInflater.from(UfeiApplication.getInstance().getApplicationContext()).inflate(R.layout.toast_normal, null);

		((TextView)v.findViewById(R.id.toast_normal_text)).setText(str);

		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * The int overload takes a string resource id and resolves it with getText before showing it.
	 */
	public static void Toast(int id) {
		Toast toast = new Toast(UfeiApplication.getInstance().getApplicationContext());
		View v = LayoutInflater.from(UfeiApplication.getInstance().getApplicationContext()).inflate(R.layout.toast_normal, null);

		((TextView)v.findViewById(R.id.toast_normal_text)).setText(UfeiApplication.getInstance().getApplicationContext().getResources().getText(id));

		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


}
