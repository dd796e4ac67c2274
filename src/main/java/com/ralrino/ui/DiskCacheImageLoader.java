/*
 * Loads bitmaps for URLs from three tiers: a weak in-memory table in ReportConfig chosen by icon
 * type, a file in DiskImageCache, and an HTTP download that fills that file. requestBitmap answers
 * from memory at once or starts an ImageDownloadThread. displayImage records which URL each
 * ImageView should show and starts an ImageDisplayTask thread. Worker tasks call downloadBitmap to
 * get a size-reduced bitmap, and they call isRequestStale to drop results for views that were
 * rebound to another URL.
 */
package com.ralrino.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载工具
 * 
 * 使用示例：
 * mImageLoader.displayImage(url, imageView, "Icon_logo");
 */
public final class DiskCacheImageLoader {

	private AppUtil appConfig = AppUtil.getInstance();
	
	/**
	 * Holds the latest URL requested for each ImageView. Weak keys let a discarded view drop out,
	 * and the synchronized wrapper is needed because the UI thread writes it while worker threads
	 * read it.
	 */
	private Map imageViewUrls;
	
	private Map imageSwitcherUrls;

    // Thread Pool for image loading
    ExecutorService executor; 
    Handler handler;
    
    // Disk cache for bitmaps
    private DiskImageCache diskCache;

    
    //----------------------------------------------------------------
    // Class constructors
    //----------------------------------------------------------------
    public DiskCacheImageLoader(final Context context) {
        this.diskCache = new DiskImageCache(context);
        imageViewUrls = Collections.synchronizedMap(new WeakHashMap());
        imageSwitcherUrls = Collections.synchronizedMap(new WeakHashMap());
        executor = Executors.newFixedThreadPool(5);
        handler = new Handler();
    }

    //----------------------------------------------------------------
    // Class methods
    //----------------------------------------------------------------
    private static Bitmap decodeSampledBitmap(File file, String iconType) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// The first pass reads only the image dimensions into opts, allocating no pixels, so
			// the scale can be chosen before the real decode.
			opts.inJustDecodeBounds = true;
			FileInputStream boundsIn = new FileInputStream(file);
			try {
				BitmapFactory.decodeStream(boundsIn, null, opts);
			} finally {
				closeQuietly(boundsIn);
			}
			// 按图标类型确定缩放后的最小边长
			int requiredSize = 250;
			// Icon_logo and any unlisted type get 72, Icon_uxBannerLogo and Icon_tabLogo get 90,
			// and Icon_bigImg and Icon_recomLogo keep 250. iconType must not be null, since equals
			// is called on it.
			if (iconType.equals("Icon_logo")) {
				requiredSize = 72;
			} else if (iconType.equals("Icon_uxBannerLogo")) {
				requiredSize = 90;
			} else if (!iconType.equals("Icon_bigImg")) {
				if (iconType.equals("Icon_tabLogo")) {
					requiredSize = 90;
				} else if (!iconType.equals("Icon_recomLogo")) {
					requiredSize = 72;
				}
			}
			int width = opts.outWidth;
			int height = opts.outHeight;
			int scale = 1;
			// Halves both sides while each half still reaches requiredSize, doubling scale each
			// time. For example, a 1000x800 file with 72 goes to 500x400, then 250x200, then
			// 125x100, and stops because 62 < 72, giving scale 8. The scale is always a power of
			// two.
			while (true) {
				if (width / 2 < requiredSize
						|| height / 2 < requiredSize)
					break;
				width /= 2;
				height /= 2;
				scale *= 2;
			}
			BitmapFactory.Options opts1 = new BitmapFactory.Options();
			// The second pass decodes pixels with inSampleSize, so memory is spent only on the
			// reduced image.
			opts1.inSampleSize = scale;
			FileInputStream decodeIn = new FileInputStream(file);
			try {
				bitmap = BitmapFactory.decodeStream(decodeIn, null, opts1);
			} finally {
				closeQuietly(decodeIn);
			}
		} catch (OutOfMemoryError e) {
			bitmap = null;
		} catch (FileNotFoundException e) {
			bitmap = null;
		}
		return bitmap;
	}

    /**
     * Closes a stream and swallows any failure, so cleanup in finally blocks cannot replace the
     * decode result.
     */
    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (Exception e) {
        }
    }
    
    /**
     * Blocks on disk and network. It decodes the cache file if that works, and otherwise downloads
     * into the same file and decodes again. Null means both tiers failed.
     */
    Bitmap downloadBitmap(String url, String iconType) {
        // Try getBitmap bitmap from the disk cache
        Bitmap bitmap = null;
        File cacheFile = diskCache.getCacheFile(url);
        bitmap = decodeSampledBitmap(cacheFile, iconType);        
        // getBitmap the bitmap from network.
        if (bitmap == null) {
			try {
				URL u = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) u.openConnection();
				conn.setRequestMethod("GET");
				conn.setRequestProperty("User-Agent", "jzad_sdk_android");
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				InputStream is = conn.getInputStream();
				OutputStream os = new FileOutputStream(cacheFile);
				try {
					copyStream(is, os);
				} finally {
					os.close();
				}
				bitmap = decodeSampledBitmap(cacheFile,iconType);
			} catch (OutOfMemoryError e) {
				bitmap = null;
			} catch (Exception e) {
				e.printStackTrace();
				cacheFile.delete();
				bitmap = null;
			}
		}
        
        return bitmap;
    }
    
    /**
     * Copies is to os in 1024-byte chunks until read returns -1. Checked exceptions are rethrown
     * as RuntimeException, and neither stream is closed here.
     */
    private static void copyStream(InputStream is, OutputStream os){
    	try {
    		final int buffer_size = 1024;
        	
    		byte[] bytes = new byte[buffer_size];
            while(true)
            {
              int count = is.read(bytes, 0, buffer_size);
              if(count == -1)
                  break;
              os.write(bytes, 0, count);
            }
        } catch(Exception ex){
        	throw new RuntimeException(ex);
        }
    }    
    
    /**
     * Returns the live bitmap for url, or null when the table is null, the key is absent, the weak
     * reference was cleared or the bitmap was recycled.
     */
    static Bitmap getCachedBitmap(String url, HashMap cacheMap_) {
	    	Bitmap bitmap = null;
	    	if (cacheMap_ == null) {
    			
    		} else {
    			// 缓存表由各下载线程与界面线程共用
    			synchronized (ReportConfig.class) {
	    			if (cacheMap_.containsKey(url) && cacheMap_.get(url) != null) {
	    				WeakReference<Bitmap> bitmapReference = null;
	    				bitmapReference = (WeakReference<Bitmap>) cacheMap_.get(url);
		    	    	if (bitmapReference != null && (bitmapReference.get() != null) && !bitmapReference.get().isRecycled()) {
		    	    		bitmap = bitmapReference.get();	    	    		
		    	    	}
	    			}
    			}
    		}
	    	return bitmap;		
    }
    
    
    /**
     * Returns a cached bitmap at once when the table for iconType holds one. Otherwise it starts
     * an ImageDownloadThread and returns null, and the result arrives later through a
     * BitmapLoadedHandler built from callback. Icon_logo, Icon_userMin and Icon_userMax share
     * cacheByKey. Other types skip the lookup, and an empty url starts nothing.
     */
    @SuppressWarnings("rawtypes")
    public final Bitmap requestBitmap(String url, String iconType, BitmapRequestCallback callback) {
    	if (StringUtils.isNotEmpty(url)) {
    		Bitmap bitmap = null;
    		if (iconType.equals("Icon_logo")) {
    			bitmap = getCachedBitmap(url,ReportConfig.cacheByKey);
    			if (bitmap != null) {
    				return bitmap;
    			}	    			
    		} else if (iconType.equals("Icon_uxBannerLogo")) {
    			bitmap = getCachedBitmap(url,ReportConfig.cacheByName);
    			if (bitmap != null) {
    				return bitmap;
    			}
    		} else if (iconType.equals("Icon_bigImg")) {
    			bitmap = getCachedBitmap(url,ReportConfig.cacheByUrl);
    			if (bitmap != null) {
    				return bitmap;
    			}
    		} else if (iconType.equals("Icon_tabLogo")) {
    			bitmap = getCachedBitmap(url,ReportConfig.cacheByType);
    			if (bitmap != null) {
    				return bitmap;
    			}
    		} else if (iconType.equals("Icon_recomLogo")) {
        		bitmap = getCachedBitmap(url,ReportConfig.cacheByTag);
        		if (bitmap != null) {
        			return bitmap;
        		}
        	} else if (iconType.equals("Icon_userMin")) {
        		bitmap = getCachedBitmap(url,ReportConfig.cacheByKey);
        		if (bitmap != null) {
        			return bitmap;
        		}
        	} else if (iconType.equals("Icon_userMax")) {
        		bitmap = getCachedBitmap(url,ReportConfig.cacheByKey);
        		if (bitmap != null) {
        			return bitmap;
        		}
        	}
    		
    		BitmapLoadedHandler callbackHandler = new BitmapLoadedHandler(this, callback, url);
            ImageDownloadThread thread = new ImageDownloadThread(this, url, iconType, callbackHandler);
            thread.start();
	   	}
    	return null;
    }

    
    //----------------------------------------------------------------
    // Instance methods
    //----------------------------------------------------------------
    public final void displayImage(String url, ImageView iv, String iconType) {
		// Recording the URL before the thread starts means a later call for the same view replaces
		// it, so isRequestStale reports the earlier request as stale.
		if (StringUtils.isNotEmpty(url) && iv != null) {
			imageViewUrls.put(iv, url);
			Thread thread = new Thread(new ImageDisplayTask(this, iconType, url, iv));
			thread.start();
		}
	}

	/**
	 * True when the target view's recorded URL differs from request.url or no entry remains. A
	 * request with neither an ImageView nor an image switcher is never stale.
	 */
	boolean isRequestStale(ImageRequest request) {
        if (request.imageView != null) {
            String currentUrl = (String) imageViewUrls.get(request.imageView);
            if (currentUrl == null || !currentUrl.equals(request.url)) {
                return true;
            }
        } else if (request.imageSwitcher != null) {
            String currentUrl = (String) imageSwitcherUrls.get(request.imageSwitcher);
            if (currentUrl == null || !currentUrl.equals(request.url)) {
                return true;
            }
        }
        return false;
    }
}
