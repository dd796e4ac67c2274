/*
 * Maps each URL to a file in one cache directory, chosen once in the constructor: the app's image
 * directory when external storage is mounted, otherwise the app's internal cache directory.
 */
package com.ralrino.ui;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class DiskImageCache {
	//----------------------------------------------------------------
	private File cacheDir;
	
	//----------------------------------------------------------------
	public DiskImageCache(final Context context) {
		AppUtil appUtil = AppUtil.getInstance();
		//如果sdcard存在，则将图片缓存在sdcard中，反之则缓存到应用自己的缓存路径中。
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(appUtil.getImageDirectory());
		} else {
            this.cacheDir = context.getCacheDir();
        }
		
		if (!cacheDir.exists()) {
			// mkdirs also creates any missing parent directories.
			cacheDir.mkdirs();
		}
	}
	
	//----------------------------------------------------------------
    // Instance methods
    //----------------------------------------------------------------
	public final File getCacheFile(final String url) {
	    // The file name is the hash of the URL, so a URL maps to the same file on each call.
	    String fileName = FileNameHasher.hash(url);
	    File f = new File(cacheDir, fileName);
	    return f;	    
	}		
}
