package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The program's start, not a test: it does the host's part. It starts the stub server, launches
 * the manifest's launcher activity with the real Application, then each activity that the app
 * starts in turn; it launches the app twice, as a person who opens it again after the guide, then
 * opens the screens that the property start.screens names (activity classes, comma-separated).
 * For each screen it prints the class and the visible texts and writes a PNG under
 * target/screens/. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    private int shown;

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + AppDriver.server().baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Intent> starts = new ArrayList<>(Arrays.asList(launcher, launcher));
        for (String screen : System.getProperty("start.screens", "").split(",")) {
            if (!screen.isEmpty()) {
                starts.add(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.sytezo.qiantuhao.activity." + screen));
            }
        }
        for (Intent start : starts) {
            Intent next = start;
            while (next != null) {
                Activity activity = AppDriver.launch(next);
                next = AppDriver.nextStarted(activity);
                show(activity);
            }
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppDriver.visibleTexts(root, texts);
        System.out.println("== " + activity.getClass().getName());
        System.out.println("   " + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + file.getPath());
    }
}
