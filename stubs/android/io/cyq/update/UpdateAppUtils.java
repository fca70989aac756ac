// Stands in for the io.cyq.update library, which no registry serves: asks the server
// (system property "qiantuhao.server", default the stub server on this machine) for the newest
// version, and downloads a package into the app's cache.
package io.cyq.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.cyq.update.networks.UpdateInfo;

public final class UpdateAppUtils {

    public interface UpdateCallback {
        void onSuccess(UpdateInfo updateInfo);

        void onError();
    }

    private static final String TAG = "UpdateAppUtils";

    private UpdateAppUtils() {
    }

    /** POSTs version, appid and at to App/version; reads {r, version, url, msg} on a worker thread. */
    public static void checkUpdate(Context context, String version, String appid, String at, UpdateCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            UpdateInfo info = null;
            try {
                String url = System.getProperty("qiantuhao.server", "http://localhost:8866/") + "App/version";
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String body = "version=" + enc(version) + "&appid=" + enc(appid) + "&at=" + enc(at);
                try (OutputStream out = con.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                JSONObject json;
                try (InputStream in = con.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) {
                        buf.write(b, 0, n);
                    }
                    json = new JSONObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
                }
                String newest = json.optString("version");
                if (json.optInt("r") == 1 && !newest.isEmpty() && !newest.equals(version)) {
                    info = new UpdateInfo(newest, json.optString("url"), json.optString("msg"));
                }
            } catch (Exception e) {
                Log.e(TAG, "version check failed", e);
            }
            UpdateInfo result = info;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError();
                }
            });
        }).start();
    }

    /** Downloads the package on a worker thread to the cache directory as "<appName>.apk". */
    public static void downloadApk(Context context, UpdateInfo info, String appName) {
        File target = new File(context.getCacheDir(), appName + ".apk");
        new Thread(() -> {
            try (InputStream in = new URL(info.getUrl()).openStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    out.write(b, 0, n);
                }
            } catch (Exception e) {
                Log.e(TAG, "download failed", e);
            }
        }).start();
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
