/*
 * Starts the server on the port named by the wlha.port system property, where 0 or no property
 * picks a free one. It then publishes the server's address and builds the package's launcher
 * activity. Next it keeps polling the newest screen for the activity it starts and builds that one
 * in turn. When no screen has opened for a while, it renders the last screen at 480 x 800 into a
 * PNG and stops the server.
 */
package com.draverix.wlha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import replacement.server.ReplacementServer;

/**
 * The start command (see README): starts the replacement server, launches the app the way Android
 * does (the manifest's Application, then its MAIN/LAUNCHER activity), follows the screens it opens
 * and writes a screenshot of the last one to target/start-screen.png. Not a test: run it with
 * mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(Integer.getInteger("wlha.port", 0));
        // Set before any activity is built, so requests made by the launched screens go to this
        // server's address.
        System.setProperty("wlha.server", server.baseUrl());
        System.out.println("START replacement server at " + server.baseUrl());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity with flags 0 picks the activity matching MAIN/LAUNCHER in this package;
        // if none matched, launcher would be null and the next line would throw.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity current = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("START " + current.getApplication().getClass().getName() + " launched " + screen.getName());

        // The first screen gets 8 s to open another; each newly opened screen resets the window to
        // 4 s. The loop ends once the current screen has started nothing for that long.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, and only the newest screen is
            // polled, so an intent started by an earlier screen after it was left is never
            // followed.
            Intent next = shadowOf(current).getNextStartedActivity();
            // An intent without a component names no class to build, so it is skipped.
            if (next != null && next.getComponent() != null) {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
                System.out.println("START opened " + screen.getName());
                end = System.currentTimeMillis() + 4000;
            }
            Thread.sleep(20);
        }

        View root = current.getWindow().getDecorView();
        // Measured and laid out explicitly at a fixed 480 x 800 so that draw has sizes to render;
        // the bitmap below has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen " + screen.getName() + " written to " + png.getAbsolutePath());
        server.stop();
    }
}
