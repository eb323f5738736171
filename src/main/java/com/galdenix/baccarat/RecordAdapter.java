/*
 * Loads stored round results into memory once, at construction, and serves them to a ListView as
 * rows showing a formatted date and a signed total. Rows come from RecordDBHelper's query and each
 * becomes a RecordItem; the cursor and database are then closed, and the list is not reloaded
 * afterwards.
 */
package com.galdenix.baccarat;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdenix.baccarat.provider.RecordColumns;
import com.galdenix.baccarat.provider.RecordDBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordAdapter extends BaseAdapter {

	private ArrayList<RecordItem> mRecords = new ArrayList<RecordItem>();
	private Context mContext;

	/**
	 * The pattern puts a space between date and time and uses the default time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public RecordAdapter(Context context) {
		mContext = context;
		initData();
	}

	private void initData() {
		Cursor cursor = RecordDBHelper.getInstance(mContext).query(null, null, null, null, null);
		if (cursor != null) {
			// Column indexes are looked up once, before the loop; a null cursor leaves the list
			// empty.
			final int index_date = cursor.getColumnIndex(RecordColumns.DATE);
			final int index_record = cursor.getColumnIndex(RecordColumns.RECORD);

			while (cursor.moveToNext()) {
				RecordItem item = new RecordItem(cursor.getLong(index_date), cursor.getInt(index_record));
				mRecords.add(item);
			}
			cursor.close();

			// The database is closed here only when a cursor was returned.
			RecordDBHelper.getInstance(mContext).closeDatabase();
		}
	}

	public int getCount() {
		return mRecords.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so both text colors are set on every call to overwrite the
		// previous row's colors.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.record_list_item, null);
		}

		RecordItem item = mRecords.get(position);
		TextView tv = (TextView) convertView.findViewById(R.id.textView1);
		tv.setText(dateFormat.format(new Date(item.mDate)));

		tv = (TextView) convertView.findViewById(R.id.textView2);
		tv.setText("" + item.mRecord);

		// Only totals above zero are shown in red; zero and losses share the other color.
		if (item.mRecord > 0) {
			tv.setTextColor(Color.RED);
			((TextView) convertView.findViewById(R.id.textView1)).setTextColor(Color.RED);
		} else {
			tv.setTextColor(0xffb0d53e);
			((TextView) convertView.findViewById(R.id.textView1)).setTextColor(0xffb0d53e);
		}

		return convertView;
	}

	/**
	 * One row: the time in milliseconds and the round total.
	 */
	class RecordItem {
		long mDate;
		int mRecord;

		public RecordItem(long date, int record) {
			mDate = date;
			mRecord = record;
		}
	}
}
