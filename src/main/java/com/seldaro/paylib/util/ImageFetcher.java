/*
 * Downloads an image URL whole into memory on ImageResizer's background thread, then decodes it
 * scaled to the fetcher's size. Any IOException is logged and gives null, so ImageResizer caches
 * nothing and the view keeps its loading image.
 */
package com.seldaro.paylib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageResizer whose data are image URLs (http or https), downloaded on the loader's thread.
 */
public class ImageFetcher extends ImageResizer {

    /**
     * context is not kept; only imageSize reaches ImageResizer.
     */
    public ImageFetcher(Context context, int imageSize) {
        super(imageSize);
    }

    @Override
    protected Bitmap processBitmap(String data) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(data).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The full body is buffered first because decodeSampledBitmap reads the same bytes
            // twice, once for bounds and once for pixels.
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return decodeSampledBitmap(bytes.toByteArray());
        } catch (IOException e) {
            Log.w("ImageFetcher", "cannot load " + data, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
