/*
 * Column names for the records table, with _ID inherited from BaseColumns.
 */
package com.galdenix.baccarat.provider;

import android.provider.BaseColumns;

public class RecordColumns implements BaseColumns {

	public static String DATE = "date";
	public static String RECORD = "record";

}
