/*
 * Shows stored round totals in a list through RecordAdapter; its one button calls the record
 * helper's delete with null arguments and then closes the screen.
 */
package com.galdenix.baccarat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdenix.baccarat.provider.RecordDBHelper;

public class RecordActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_activity_layout);

		RecordAdapter adapter = new RecordAdapter(this);
		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(adapter);

		findViewById(R.id.button1).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		RecordDBHelper.getInstance(this).delete(null, null, null);
		finish();
	}

}
