package com.seldaro.paylib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * A memory cache of decoded bitmaps, bounded in bytes. One cache per unique name lives for the
 * process, so the adapters built for each list share their icons.
 */
public class ImageCache {
    private static final Map<String, ImageCache> caches = new HashMap<String, ImageCache>();
    private final LruCache<String, Bitmap> memCache;

    private ImageCache(ImageCacheParams params) {
        memCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    /** Returns the cache already made under params' name, or makes one with params' size. */
    public static synchronized ImageCache findOrCreateCache(Context context, ImageCacheParams params) {
        ImageCache cache = caches.get(params.uniqueName);
        if (cache == null) {
            cache = new ImageCache(params);
            caches.put(params.uniqueName, cache);
        }
        return cache;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memCache.get(key);
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        memCache.put(key, bitmap);
    }

    public static class ImageCacheParams {
        final String uniqueName;
        /** Bytes. */
        public int memCacheSize = 5 * 1024 * 1024;

        public ImageCacheParams(String uniqueName) {
            this.uniqueName = uniqueName;
        }
    }
}
