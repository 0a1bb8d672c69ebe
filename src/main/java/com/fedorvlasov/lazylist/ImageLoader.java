package com.fedorvlasov.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.framework.network.NetworkRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the web off the UI thread. The stub shows until the image arrives; each image
 * is scaled down to about the required size and kept in a memory cache (shared by all loaders) and
 * in a file cache under the app's cache folder.
 */
public class ImageLoader {

	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);

	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;
	private int requiredSize = 70;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "LazyList");
		cacheDir.mkdirs();
	}

	/** Width and height the image is scaled down to (by powers of two, never below this size). */
	public void setRequiredSize(int requiredSize) {
		this.requiredSize = requiredSize;
	}

	public void displayImage(String url, ImageView imageView) {
		imageViews.put(imageView, String.valueOf(url));
		Bitmap bitmap = url == null ? null : memoryCache.get(requiredSize + url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		if (url != null && url.length() > 0) {
			executorService.submit(new PhotoLoader(url, imageView, requiredSize));
		}
	}

	private Bitmap getBitmap(String url, int size) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		Bitmap bitmap = decodeFile(file, size);
		if (bitmap != null) {
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					NetworkRequestQueue.rewrite(url)).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			File part = new File(cacheDir, file.getName() + "." + Thread.currentThread().getId());
			OutputStream os = new FileOutputStream(part);
			byte[] buffer = new byte[8192];
			for (int count; (count = is.read(buffer)) != -1;) {
				os.write(buffer, 0, count);
			}
			os.close();
			is.close();
			conn.disconnect();
			part.renameTo(file);
			return decodeFile(file, size);
		} catch (Exception e) {
			file.delete();
			return null;
		}
	}

	/** Decodes the file, halving the image while both sides stay at least the required size. */
	private static Bitmap decodeFile(File file, int size) {
		if (!file.isFile()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		int width = bounds.outWidth, height = bounds.outHeight, scale = 1;
		while (width / 2 >= size && height / 2 >= size) {
			width /= 2;
			height /= 2;
			scale *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	/** True when the view has been given another URL since this load began (recycled rows). */
	private boolean imageViewReused(String url, ImageView imageView) {
		return !url.equals(imageViews.get(imageView));
	}

	private class PhotoLoader implements Runnable {
		private final String url;
		private final ImageView imageView;
		private final int size;

		PhotoLoader(String url, ImageView imageView, int size) {
			this.url = url;
			this.imageView = imageView;
			this.size = size;
		}

		@Override
		public void run() {
			if (imageViewReused(url, imageView)) {
				return;
			}
			final Bitmap bitmap = getBitmap(url, size);
			if (bitmap != null) {
				memoryCache.put(size + url, bitmap);
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (imageViewReused(url, imageView)) {
						return;
					}
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setImageResource(R.drawable.stub);
					}
				}
			});
		}
	}
}
