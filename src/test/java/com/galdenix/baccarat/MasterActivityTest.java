/*
 * Tests the main screen only through clicks and dialogs driven by MainScreenDriver. The tests
 * cover capital entry, the two result grids and counters, the stake sequence, the round and
 * capital limits, undo, restart saving to the record database, and sharing. Expected stakes and
 * totals are worked from a base stake of 100 for a 5000 capital.
 */
package com.galdenix.baccarat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdenix.baccarat.provider.RecordColumns;
import com.galdenix.baccarat.provider.RecordDBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MasterActivityTest extends MainScreenDriver {

	@Test
	public void startShowsWelcomeGuideAndCapitalDialogsAndReportsThePage() {
		controller = Robolectric.buildActivity(BaccaratMasterActivity.class).setup();
		activity = controller.get();
		String welcome = ((TextView) dialog().findViewById(R.id.textView1)).getText().toString();
		// Every non-digit is stripped, so the number parsed is all the digits of the welcome text
		// run together.
		int online = Integer.parseInt(welcome.replaceAll("\\D", ""));
		assertTrue(online >= 700 && online < 1100);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s(R.string.tips_how_to_start), title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s(R.string.capital), title(dialog()));

		// Pausing adds the page-end and pause calls; MobclickAgent writes each call to the log
		// under that tag, so the message order is the call order.
		controller.pause();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.add(item.msg);
		}
		assertArrayEquals(new String[] { "openActivityDurationTrack false", "updateOnlineConfig BaccaratMasterActivity",
				"onPageStart BaccaratMasterActivity", "onResume BaccaratMasterActivity",
				"onPageEnd BaccaratMasterActivity", "onPause BaccaratMasterActivity" }, calls.toArray());
	}

	@Test
	public void capitalSetsCapitalLineAndBaseStake() {
		open("12000");
		assertEquals(s(R.string.status_capital, 12000), text(R.id.text_capital));
		sixBankersAndStart();
		// The stakes asserted here and below (100 for 5000, 200 for 12000, 20000 for 1000000) all
		// fit 100 per whole 5000 of capital.
		assertEquals(s(R.string.tips, 200), text(R.id.bet_text));
	}

	@Test
	public void capitalOutOfRangeOrNotANumberReopensDialogAndBoundsAreTaken() {
		open("");
		assertTrue(dialog().isShowing());
		// Letters, one below 5000 and one above 1000000 are each refused with a new dialog, while
		// the bounds 5000 and 1000000 are both taken.
		for (String wrong : new String[] { "abc", "4999", "1000001" }) {
			AlertDialog before = dialog();
			enterCapital(wrong);
			assertNotSame(before, dialog());
			assertTrue(dialog().isShowing());
		}
		assertEquals("", text(R.id.text_capital));
		enterCapital("5000");
		assertFalse(dialog().isShowing());
		assertEquals(s(R.string.status_capital, 5000), text(R.id.text_capital));

		click(R.id.button_entry_capital, 1);
		enterCapital("1000000");
		sixBankersAndStart();
		assertEquals(s(R.string.tips, 20000), text(R.id.bet_text));
	}

	@Test
	public void resultsFillBothGridsAndCounts() {
		open("5000");
		click(R.id.result_btn_0, 2);
		click(R.id.result_btn_2, 1);
		click(R.id.result_btn_1, 1);
		// The top grid takes one cell per result in click order, draws included, followed by empty
		// cells.
		int[] top = { R.drawable.result_r, R.drawable.result_r, R.drawable.result_g, R.drawable.result_b, R.drawable.result_e };
		for (int i = 0; i < top.length; i++) {
			assertEquals(top[i], cell(R.id.resultRridLayout1, i));
		}
		// the draw takes no cell: the player opens the second column
		assertEquals(R.drawable.result_r_win, cell(R.id.resultRridLayout2, 1));
		assertEquals(R.drawable.result_e, cell(R.id.resultRridLayout2, 2));
		// Grid indices run column * 6 + row: the bankers sit at rows 0 and 1 of column 0, and the
		// player at row 0 of column 1, index 6.
		assertEquals(R.drawable.result_b_win, cell(R.id.resultRridLayout2, 6));
		assertEquals(3, 300 - count(R.id.resultRridLayout2, R.drawable.result_e));
		assertEquals(s(R.string.status_round, 4), text(R.id.textView1));
		assertEquals(s(R.string.status_banker, 2), text(R.id.textView2));
		assertEquals(s(R.string.status_player, 1), text(R.id.textView3));
		assertEquals(s(R.string.status_draw, 1), text(R.id.textView4));
	}

	@Test
	public void seventhResultBeforeStartIsRefused() {
		open("5000");
		// Six results are taken before start; the seventh only raises the start dialog, and after
		// start the same click counts as round 7.
		click(R.id.result_btn_0, 7);
		assertEquals(s(R.string.tips_dialog_start), title(dialog()));
		assertEquals(s(R.string.status_round, 6), text(R.id.textView1));
		click(R.id.button_start, 1);
		click(R.id.result_btn_0, 1);
		assertEquals(s(R.string.status_round, 7), text(R.id.textView1));
	}

	@Test
	public void longRunsTurnRightAlongBottomRowAndAboveAnotherColumn() {
		open("5000");
		sixBankersAndStart();
		click(R.id.result_btn_0, 2);
		click(R.id.result_btn_1, 6);
		// column 0 is full, bankers 7 and 8 go right along row 5; the players fill column 1 down to
		// row 4, above the bankers' tail, and the sixth goes right along row 4
		int[] bankers = { 0, 5, 11, 17 };
		int[] players = { 6, 10, 16 };
		for (int i : bankers) {
			assertTrue(side(i, R.drawable.result_r_win, R.drawable.result_r_lose));
		}
		for (int i : players) {
			assertTrue(side(i, R.drawable.result_b_win, R.drawable.result_b_lose));
		}
		assertEquals(14, 300 - count(R.id.resultRridLayout2, R.drawable.result_e));
	}

	private boolean side(int index, int win, int lose) {
		int drawable = cell(R.id.resultRridLayout2, index);
		return drawable == win || drawable == lose;
	}

	@Test
	public void undoRemovesLastResultAndReplaysTheSameForecasts() {
		open("5000");
		sixBankersAndStart();
		// Nine slots: the forecast before each of the eight results, plus the one after the last.
		String[] forecasts = new String[9];
		for (int i = 0; i < 8; i++) {
			forecasts[i] = text(R.id.forecast_text);
			click(i % 2 == 0 ? R.id.result_btn_0 : R.id.result_btn_1, 1);
		}
		forecasts[8] = text(R.id.forecast_text);
		// Each undo must bring back the forecast seen before that result and empty its top-grid
		// cell, index i + 6 after the six starting bankers.
		for (int i = 7; i >= 0; i--) {
			click(R.id.result_btn_3, 1);
			assertEquals(forecasts[i], text(R.id.forecast_text));
			assertEquals(R.drawable.result_e, cell(R.id.resultRridLayout1, i + 6));
		}
		assertEquals(s(R.string.status_round, 6), text(R.id.textView1));
		// Replaying the same results must give the same forecasts, so the undo leaves no trace in
		// later forecasts.
		for (int i = 0; i < 8; i++) {
			click(i % 2 == 0 ? R.id.result_btn_0 : R.id.result_btn_1, 1);
			assertEquals(forecasts[i + 1], text(R.id.forecast_text));
		}
	}

	@Test
	public void startShowsForecastAndStakeThenHitsAndMisses() {
		open("5000");
		click(R.id.result_btn_0, 6);
		assertEquals(s(R.string.tips_start), text(R.id.bet_text));
		click(R.id.button_start, 1);
		int bg = shadowOf(((ImageView) activity.findViewById(R.id.forecast_bg)).getDrawable())
				.getCreatedFromResId();
		// The forecast background matches its side: button_bg_r for banker, button_bg_b for
		// player.
		assertEquals(forecast() == R.id.result_btn_0 ? R.drawable.button_bg_r : R.drawable.button_bg_b, bg);
		assertEquals(s(R.string.tips, 100), text(R.id.bet_text));

		hit(1);
		assertEquals(s(R.string.status_round_win, 100), text(R.id.text_round_win));
		assertEquals(0xffff0000, ((TextView) activity.findViewById(R.id.text_round_win)).getCurrentTextColor());
		miss(1);
		miss(1);
		// The stake is 100 on the hit and again 100 and then 300 on the two misses: +100 - 100 -
		// 300 = -300.
		assertEquals(s(R.string.status_round_win, -300), text(R.id.text_round_win));
		assertEquals(s(R.string.status_total_win, -300), text(R.id.text_total_win));
		assertEquals(0xffb0d53e, ((TextView) activity.findViewById(R.id.text_total_win)).getCurrentTextColor());
		assertEquals(2, count(R.id.resultRridLayout2, R.drawable.result_r_lose)
				+ count(R.id.resultRridLayout2, R.drawable.result_b_lose));
	}

	@Test
	public void stakeGrowsAfterMissesAndWrapsAfterFour() {
		open("5000");
		sixBankersAndStart();
		// Each stake after a miss is twice the last plus 100 (100, 300, 700, 1500); after four
		// misses the stake starts again from 100.
		int[] stakes = { 100, 300, 700, 1500, 100, 300 };
		for (int stake : stakes) {
			assertEquals(s(R.string.tips, stake), text(R.id.bet_text));
			miss(1);
		}
		assertEquals(s(R.string.tips, 700), text(R.id.bet_text));
		hit(1);
		assertEquals(s(R.string.tips, 100), text(R.id.bet_text));
		// The six misses lose 100 + 300 + 700 + 1500 + 100 + 300 = 3000, and the hit at 700 brings
		// the round to -2300.
		assertEquals(s(R.string.status_round_win, -3000 + 700), text(R.id.text_round_win));
	}

	@Test
	public void drawKeepsTheLastForecastAndStake() {
		open("5000");
		sixBankersAndStart();
		miss(1);
		String forecast = text(R.id.forecast_text);
		// The stake stays at 300, the stake after one miss, through every draw.
		for (int i = 0; i < 6; i++) {
			click(R.id.result_btn_2, 1);
			assertEquals(forecast, text(R.id.forecast_text));
			assertEquals(s(R.string.tips, 300), text(R.id.bet_text));
		}
	}

	@Test
	public void roundWinOfTenBasesStartsNewRoundAndCapitalWinOffersShareOrReset() {
		open("5000");
		for (int round = 1; round <= 5; round++) {
			sixBankersAndStart();
			// Ten hits at 100 make 1000, ten base stakes: the ninth hit must not end the round,
			// and the tenth must.
			hit(9);
			assertFalse(dialog().isShowing());
			hit(1);
			if (round < 5) {
				assertEquals(s(R.string.tips_win_max), title(dialog()));
				press(DialogInterface.BUTTON_POSITIVE);
				assertEquals(s(R.string.status_round, 0), text(R.id.textView1));
				// Each finished round adds 1000 to the total; after the fifth round the total
				// reaches 5000, the capital, and the win-enough dialog is expected.
				assertEquals(s(R.string.status_total_win, round * 1000), text(R.id.text_total_win));
			}
		}
		assertEquals(s(R.string.tips_win_enought), title(dialog()));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		// the change-place dialog below still waits: its new round keeps the total at the capital
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s(R.string.tips_win_enought), title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s(R.string.status_total_win, 0), text(R.id.text_total_win));
	}

	@Test
	public void losingTheCapitalOffersReset() {
		open("5000");
		sixBankersAndStart();
		// Seven misses lose 100 + 300 + 700 + 1500 + 100 + 300 + 700 = 3700, still within the
		// capital; the eighth miss, at 1500, takes the loss to 5200.
		miss(7);
		assertEquals(s(R.string.status_total_win, -3700), text(R.id.text_total_win));
		assertFalse(dialog().isShowing());
		miss(1);
		assertEquals(s(R.string.tips_lose), title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s(R.string.status_total_win, 0), text(R.id.text_total_win));
		assertEquals(s(R.string.status_round, 0), text(R.id.textView1));
	}

	@Test
	public void fiftiethColumnShowsRecordMaxNotice() {
		open("5000");
		click(R.id.button_start, 1);
		// Alternating sides opens a new column with every result, so the 50th result opens column
		// 50, the last of the 300 cells in six rows.
		for (int i = 0; i < 49; i++) {
			click(i % 2 == 0 ? R.id.result_btn_0 : R.id.result_btn_1, 1);
		}
		assertFalse(shownTitles().contains(s(R.string.record_max)));
		click(R.id.result_btn_1, 1);
		assertTrue(shownTitles().contains(s(R.string.record_max)));
	}

	/**
	 * Reads every dialog shown so far, since the notice need not be the newest one.
	 */
	private static List<String> shownTitles() {
		List<String> titles = new ArrayList<String>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			titles.add(title((AlertDialog) d));
		}
		return titles;
	}

	@Test
	public void restartSavesRoundWithDateAndAddsItToTotal() {
		RecordDBHelper db = RecordDBHelper.getInstance(RuntimeEnvironment.getApplication());
		// Emptied first so that exactly one saved row is expected below.
		db.delete(null, null, null);
		open("5000");
		sixBankersAndStart();
		hit(1);
		// Taken before the restart so the saved date can be bounded on both sides.
		long before = System.currentTimeMillis();
		click(R.id.button_restart, 1);
		assertEquals(s(R.string.tips_restart), title(dialog()));
		press(DialogInterface.BUTTON_POSITIVE);

		Cursor c = db.query(null, null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals(100, c.getInt(c.getColumnIndex(RecordColumns.RECORD)));
		long date = c.getLong(c.getColumnIndex(RecordColumns.DATE));
		assertTrue(date >= before && date <= System.currentTimeMillis());
		assertEquals(1, c.getCount());
		c.close();
		db.closeDatabase();
		assertEquals(s(R.string.status_total_win, 100), text(R.id.text_total_win));
		assertEquals(s(R.string.status_round_win, 0), text(R.id.text_round_win));
		assertEquals(300, count(R.id.resultRridLayout1, R.drawable.result_e));
		assertEquals(300, count(R.id.resultRridLayout2, R.drawable.result_e));
	}

	@Test
	public void shareCopiesPictureAndOpensChooser() throws Exception {
		open("5000");
		click(R.id.button1, 1);
		// The share button copies the code.png asset to temp/share.png on external storage, and
		// the bytes are compared whole.
		File file = new File(Environment.getExternalStorageDirectory(), "temp/share.png");
		InputStream asset = activity.getAssets().open("code.png");
		assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(file.toPath()));
		asset.close();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getType().startsWith("image/"));
		assertEquals(s(R.string.share_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(s(R.string.share_summary), send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
