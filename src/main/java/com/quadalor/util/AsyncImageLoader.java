package com.quadalor.util;

import android.net.Uri;

import com.quadalor.KcApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载网络图片：图片下载到缓存目录，以文件 Uri 交给回调；已下载的图片直接返回
 */
public final class AsyncImageLoader {
	private static final HashMap<String, UriCountHolder> cache = new HashMap<String, UriCountHolder>();

	/**
	 * 取图片（地址为 result 的 label）：已缓存时返回，否则在后台下载，完成后调用 callback，返回 null
	 */
	public UriCountHolder loadImage(ImageLoadResult result, ImageCallback callback) {
		synchronized (cache) {
			UriCountHolder holder = cache.get(result.getLabel());
			if (holder != null) {
				holder.count++;
				result.content = holder;
				return holder;
			}
		}
		new Thread(new ItemFetchTask(this, result, new ResultHandler(this, callback))).start();
		return null;
	}

	/** 下载图片到缓存目录 */
	ImageLoadResult load(ImageLoadResult result) {
		String url = result.getLabel();
		HttpURLConnection conn = null;
		try {
			File dir = new File(KcApplication.getContext().getCacheDir(), "images");
			dir.mkdirs();
			File file = new File(dir, Integer.toHexString(url.hashCode()));
			if (!file.exists()) {
				conn = (HttpURLConnection) new URL(url).openConnection();
				if (conn.getResponseCode() >= 400) {
					return result;
				}
				File temp = new File(dir, file.getName() + ".tmp");
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(temp);
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
				temp.renameTo(file);
			}
			UriCountHolder holder = new UriCountHolder();
			holder.uri = Uri.fromFile(file);
			synchronized (cache) {
				cache.put(url, holder);
			}
			result.content = holder;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}
}
