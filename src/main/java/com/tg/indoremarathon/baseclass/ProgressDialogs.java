/*
 * Builds an unshown ProgressDialog bound to the given activity.
 */
package com.tg.indoremarathon.baseclass;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogs {
	public static ProgressDialog create(Activity activity) {
		return new ProgressDialog(activity);
	}
}
