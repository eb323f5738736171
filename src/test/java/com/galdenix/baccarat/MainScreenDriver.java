/*
 * Base for the screen tests, built on two shared fields: controller and activity, which open or
 * the subclass must set before any helper runs. open starts the activity and confirms its first
 * three dialogs; press and click act on the newest alert dialog and on views by id. The readers
 * return texts, strings and the drawable resource behind each grid cell. hit and miss choose a
 * result button from the shown forecast, so they only work once a forecast text is on screen.
 */
package com.galdenix.baccarat;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the main screen by clicks, as its user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenDriver {

	protected ActivityController<BaccaratMasterActivity> controller;
	protected BaccaratMasterActivity activity;

	/** Starts the launcher activity and clicks through the welcome, guide and capital dialogs. */
	protected void open(String capital) {
		controller = Robolectric.buildActivity(BaccaratMasterActivity.class).setup();
		activity = controller.get();
		// The two positive presses confirm the welcome dialog and then the guide dialog, in that
		// order.
		press(DialogInterface.BUTTON_POSITIVE);
		press(DialogInterface.BUTTON_POSITIVE);
		enterCapital(capital);
	}

	protected void enterCapital(String text) {
		((EditText) dialog().findViewById(R.id.entry_capital)).setText(text);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String title(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getTitle());
	}

	/**
	 * Idling the main looper after the click lets posted work, such as a dialog shown in reply,
	 * finish before the next dialog() lookup.
	 */
	protected static void press(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	protected void sixBankersAndStart() {
		click(R.id.result_btn_0, 6);
		click(R.id.button_start, 1);
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected String s(int resId, Object... args) {
		return activity.getString(resId, args);
	}

	protected void hit(int times) {
		for (int i = 0; i < times; i++) {
			click(forecast(), 1);
		}
	}

	protected void miss(int times) {
		for (int i = 0; i < times; i++) {
			// Clicks the side opposite the forecast: banker when player is forecast, and the other
			// way round.
			click(forecast() == R.id.result_btn_0 ? R.id.result_btn_1 : R.id.result_btn_0, 1);
		}
	}

	/** The result button of the side that the screen forecasts. */
	protected int forecast() {
		return text(R.id.forecast_text).equals(s(R.string.win_r)) ? R.id.result_btn_0 : R.id.result_btn_1;
	}

	protected int cell(int gridId, int index) {
		ImageView cell = (ImageView) ((ViewGroup) activity.findViewById(gridId)).getChildAt(index);
		return shadowOf(cell.getDrawable()).getCreatedFromResId();
	}

	protected int count(int gridId, int drawableId) {
		int n = 0;
		// 300 cells, which the tests read as 50 columns of 6 with index = column * 6 + row.
		for (int i = 0; i < 300; i++) {
			if (cell(gridId, i) == drawableId) {
				n++;
			}
		}
		return n;
	}
}
