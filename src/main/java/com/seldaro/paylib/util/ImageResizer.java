package com.seldaro.paylib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews off the main thread through the memory cache, decoding each one
 * scaled down to about the requested size. Subclasses say where the image bytes come from.
 */
public abstract class ImageResizer {
    private static final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "paylib-image");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The image each view is waiting for; a recycled row's old load must not land in it. */
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
    protected final int mImageSize;
    private ImageCache mImageCache;

    protected ImageResizer(int imageSize) {
        mImageSize = imageSize;
    }

    public void setImageCache(ImageCache imageCache) {
        mImageCache = imageCache;
    }

    /** Shows the cached image at once, else loadingResId until the image is loaded. Main thread. */
    public void loadImage(Object data, final ImageView imageView, int loadingResId) {
        final String key = data == null ? "" : data.toString();
        Bitmap cached = key.isEmpty() || mImageCache == null ? null : mImageCache.getBitmapFromMemCache(key);
        if (key.isEmpty() || cached != null) {
            pending.remove(imageView);
            if (cached != null) {
                imageView.setImageBitmap(cached);
            } else {
                imageView.setImageResource(loadingResId);
            }
            return;
        }
        if (key.equals(pending.get(imageView))) {
            return;
        }
        pending.put(imageView, key);
        imageView.setImageResource(loadingResId);
        executor.execute(() -> {
            final Bitmap bitmap = processBitmap(key);
            if (bitmap != null && mImageCache != null) {
                mImageCache.addBitmapToCache(key, bitmap);
            }
            mainHandler.post(() -> {
                if (key.equals(pending.get(imageView))) {
                    pending.remove(imageView);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    /** Produces the bitmap for data on a background thread, or null when it cannot. */
    protected abstract Bitmap processBitmap(String data);

    /** Decodes with the largest power-of-two subsampling that keeps both sides at least mImageSize. */
    protected Bitmap decodeSampledBitmap(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= mImageSize
                && options.outHeight / (options.inSampleSize * 2) >= mImageSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
