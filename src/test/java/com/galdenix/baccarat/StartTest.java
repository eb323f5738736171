package com.galdenix.baccarat;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherActivityShowsWelcomeDialog() {
		Robolectric.buildActivity(BaccaratMasterActivity.class).setup();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		TextView text = (TextView) dialog.findViewById(R.id.textView1);
		assertTrue(dialog.isShowing());
		assertTrue(text.getText().toString().contains("players are online"));
	}
}
