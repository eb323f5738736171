/*
 * Tests the saved-round records, both through the main screen and RecordActivity and through
 * direct RecordDBHelper calls. Each test starts from an empty table. restart saves the current
 * round win, and openRecords builds the record screen from the intent the records button starts.
 * countRows closes its cursor and the database after counting, as the other direct reads do.
 */
package com.galdenix.baccarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galdenix.baccarat.provider.RecordColumns;
import com.galdenix.baccarat.provider.RecordDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordsTest extends MainScreenDriver {

	private RecordDBHelper db;

	@Before
	public void clearRecords() {
		db = RecordDBHelper.getInstance(RuntimeEnvironment.getApplication());
		// Deletes every row, so each test counts from an empty table.
		db.delete(null, null, null);
	}

	private void restart() {
		click(R.id.button_restart, 1);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	private RecordActivity openRecords() {
		click(R.id.button2, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the started intent, so the record screen is built from it here.
		return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
	}

	private int countRows() {
		Cursor c = db.query(null, null, null, null, null);
		int n = c.getCount();
		c.close();
		db.closeDatabase();
		return n;
	}

	@Test
	public void recordsListSavedRoundsWithDateAndColour() {
		open("5000");
		// The first restart saves a round of 0, before any result; the second saves the 100 from
		// one hit, so rows 0 and 1 hold 0 and 100.
		restart();
		sixBankersAndStart();
		hit(1);
		restart();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		RecordActivity records = openRecords();
		ListView list = (ListView) records.findViewById(R.id.listView1);
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());
		String[] amounts = { "0", "100" };
		int[] colours = { 0xffb0d53e, 0xffff0000 };
		for (int i = 0; i < 2; i++) {
			android.view.View row = adapter.getView(i, null, list);
			TextView date = (TextView) row.findViewById(R.id.textView1);
			TextView amount = (TextView) row.findViewById(R.id.textView2);
			// Dates show as the save day followed by two-digit hours, minutes and seconds.
			assertTrue(date.getText().toString().matches(today + " \\d\\d:\\d\\d:\\d\\d"));
			assertEquals(amounts[i], amount.getText().toString());
			// Amount and date share one colour: red for 100, the other colour for 0.
			assertEquals(colours[i], amount.getCurrentTextColor());
			assertEquals(colours[i], date.getCurrentTextColor());
		}
	}

	@Test
	public void clearDeletesEverySavedRoundAndCloses() {
		open("5000");
		restart();
		restart();
		RecordActivity records = openRecords();
		records.findViewById(R.id.button1).performClick();
		assertTrue(records.isFinishing());
		assertEquals(0, countRows());
		// Reopening builds a new record screen, whose list must come from the now empty table.
		assertEquals(0, ((ListView) openRecords().findViewById(R.id.listView1)).getAdapter().getCount());
	}

	@Test
	public void insertQueryDeleteRoundTrip() {
		ContentValues values = new ContentValues();
		values.put(RecordColumns.DATE, 1234567890123L);
		values.put(RecordColumns.RECORD, -700);
		db.insert(values);
		Cursor c = db.query(null, null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals(1234567890123L, c.getLong(c.getColumnIndex(RecordColumns.DATE)));
		assertEquals(-700, c.getInt(c.getColumnIndex(RecordColumns.RECORD)));
		c.close();
		db.closeDatabase();
		// delete returns the number of rows removed, 1 here.
		assertEquals(1, db.delete(null, null, null));
		assertEquals(0, countRows());
	}

	@Test
	public void queryKeepsDatabaseOpenUntilClosedAndExtraCloseIsIgnored() {
		// The asserts expect one close per open: the query and openDatabase open twice, so the
		// first closeDatabase leaves the database open and the second, after the cursor is closed,
		// shuts it.
		Cursor c = db.query(null, null, null, null, null);
		SQLiteDatabase open = db.openDatabase();
		db.closeDatabase();
		assertTrue(open.isOpen());
		c.close();
		db.closeDatabase();
		assertFalse(open.isOpen());

		// A close with nothing open has no effect, so one open afterwards is undone by one close.
		db.closeDatabase();
		SQLiteDatabase again = db.openDatabase();
		assertTrue(again.isOpen());
		db.closeDatabase();
		assertFalse(again.isOpen());
	}
}
