/*
 * Shares an image by copying the asset code.png once to temp/share.png on external storage, then
 * offering a send intent that carries that file with title and summary strings in a chooser.
 * streamToFile does the copy and closes both streams whether or not it succeeds.
 */
package com.galdenix.baccarat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	
	public static String getSDcardPath() {
		File sd = Environment.getExternalStorageDirectory();
		return sd.getPath();
	}
	
	/**
	 * Overwrites targetPath with everything read from is, in 1024-byte chunks; the loop stops when
	 * read returns -1 or 0. Both streams are closed in finally, so the caller hands ownership of
	 * is to this method.
	 */
	public static void streamToFile(InputStream is, String targetPath) throws IOException {
		byte[] buffer = new byte[1024];
		int length = 0;
		OutputStream os = null;
		try {
			os = new FileOutputStream(targetPath, false);
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} finally {
			if (os != null) {
				os.flush();
				os.close();
			}
			is.close();
		}
	}

	public static void shareMsg(Context context){
		File imageFile = null;
		try {
			String sdcard = getSDcardPath();
			Log.e("sdcard:" + sdcard + "temp");
			File sdcardDir = new File(sdcard + "/temp");
			if (!sdcardDir.exists()) {
				sdcardDir.mkdir();
			}
			imageFile = new File(sdcardDir.getPath() + "/share.png");
			
			Log.e("full path :"+ imageFile.getAbsolutePath());
			
			// The copy runs only when the file is missing, so later shares reuse the same file.
			if (!imageFile.exists()) {
				InputStream is = context.getResources().getAssets().open("code.png");
				streamToFile(is, imageFile.getAbsolutePath());
			}
		} catch (IOException e) {
			// If the copy fails, a partial file is removed and nothing is shared.
			e.printStackTrace();
			imageFile.delete();
			return;
		}
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		Uri uri = Uri.fromFile(imageFile);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_title));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_summary));
		// Lets startActivity work when the context passed in is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));

	}

	
}
