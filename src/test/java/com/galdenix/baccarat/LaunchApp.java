/*
 * Launches the main activity with the launcher's MAIN intent. It then prints the text of the
 * newest alert dialog and, under the activity title, every visible non-empty text in the content
 * view, walked depth-first by print.
 */
package com.galdenix.baccarat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android's launcher does and prints what the screen shows. Not part of the
 * test run: README gives the command (mvn -q test -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() {
		// setup() takes the activity through create, start and resume, so any dialog shown on
		// start already exists when the next line looks it up.
		Activity activity = Robolectric.buildActivity(BaccaratMasterActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		Dialog dialog = ShadowAlertDialog.getLatestDialog();
		System.out.println("== Dialog ==");
		print(dialog.findViewById(R.id.textView1));
		System.out.println("== " + activity.getTitle() + " ==");
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// Buttons and edit fields are TextView subclasses, so their labels print too; views that
		// are neither a TextView nor a ViewGroup print nothing.
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			if (view.getVisibility() == View.VISIBLE && text.length() > 0) {
				System.out.println(text);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
