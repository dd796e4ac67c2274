package com.net.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用商店自己的图片加载：内存与存储卡两级缓存，后台下载后回调；
 * 列表滑动时 lock() 暂停，停下后 setLoadLimit() 只保留可见的几项再 unlock() 继续
 */
public final class ImageLoader {

	private final Activity activity;
	private final HashMap<String, SoftReference<Bitmap>> memory = new HashMap<String, SoftReference<Bitmap>>();
	private final LinkedList<Runnable> pending = new LinkedList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ExecutorService executor = Executors.newFixedThreadPool(2);
	private boolean locked = false;

	public ImageLoader(Activity activity) {
		this.activity = activity;
	}

	private File cacheFile(String url, String key) {
		File dir = new File(AdViewUtil.getImageCachePath(activity));
		dir.mkdirs();
		return new File(dir, FileNameCodec.encode(key) + FileNameCodec.encode(url));
	}

	/**
	 * 已缓存时直接返回图片；否则在后台取图，取到后回调 listener，返回 null
	 */
	public final Bitmap load(final String url, final String key, final ImageLoadListener listener) {
		if (url == null || url.length() == 0) {
			return null;
		}
		synchronized (memory) {
			SoftReference<Bitmap> ref = memory.get(url);
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
		}
		final File file = cacheFile(url, key);
		if (file.isFile()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap != null) {
				remember(url, bitmap);
				return bitmap;
			}
		}
		Runnable job = new Runnable() {
			public void run() {
				final Bitmap bitmap = fetch(url, file);
				if (bitmap != null) {
					remember(url, bitmap);
					handler.post(new Runnable() {
						public void run() {
							listener.onLoaded(bitmap, url);
						}
					});
				}
			}
		};
		synchronized (pending) {
			if (locked) {
				pending.add(job);
				return null;
			}
		}
		submit(job);
		return null;
	}

	private void remember(String url, Bitmap bitmap) {
		synchronized (memory) {
			memory.put(url, new SoftReference<Bitmap>(bitmap));
		}
	}

	private void submit(Runnable job) {
		if (executor != null && !executor.isShutdown()) {
			executor.submit(job);
		}
	}

	private static Bitmap fetch(String url, File file) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			connection.disconnect();
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			file.delete();
			return null;
		}
	}

	public final void lock() {
		synchronized (pending) {
			locked = true;
		}
	}

	public final void unlock() {
		LinkedList<Runnable> jobs;
		synchronized (pending) {
			locked = false;
			jobs = new LinkedList<Runnable>(pending);
			pending.clear();
		}
		for (Runnable job : jobs) {
			submit(job);
		}
	}

	/**
	 * 只保留最后请求的 (可见的 first 到 last 项) 那几张
	 */
	public final void setLoadLimit(int first, int last) {
		int keep = Math.max(last - first + 1, 0);
		synchronized (pending) {
			while (pending.size() > keep) {
				pending.removeFirst();
			}
		}
	}

	/** 清掉待取的图片 */
	public final void clear() {
		synchronized (pending) {
			pending.clear();
		}
	}

	/** 清掉内存中的图片 */
	public final void clearCache() {
		synchronized (memory) {
			memory.clear();
		}
	}

	public final void release() {
		clear();
		clearCache();
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}
}
