/*
 * Runs as a single Robolectric test in native graphics mode, so drawing the screen yields real
 * pixels. start owns the server's life: it starts the server, calls launch, prints the texts,
 * saves the image, then stops the server. launch assumes a running server and is static and
 * package-visible.
 */
package com.melvebex.csh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.act.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start (no device here): starts the stub server, launches the launcher
 * activity, follows it to the main screen, waits for the home tab's server data, then prints the
 * screen's visible texts and saves a PNG of it. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** A service menu of the stub server's seed data, shown once the home data has come. */
    static final String HOME_MENU_OF_SEED = "保养";

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        View screen = launch().getWindow().getDecorView();
        System.out.println("Visible texts: " + AppTestSupport.visibleTexts(screen));
        // The path is resolved against the working directory, and the absolute form is printed.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        save(screen, png);
        System.out.println("Screenshot: " + png);
        AppTestSupport.stopServer();
    }

    /** The launcher activity, followed to the main screen, once the home tab shows the server's data. */
    static MainActivity launch() {
        // setup runs the welcome activity through resume; the wait lets its splash run until it
        // finishes itself.
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.waitFor("the splash to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return welcome.isFinishing();
            }
        });
        // startNext builds the main activity from the Intent the welcome screen started.
        final MainActivity main = AppTestSupport.startNext(welcome, MainActivity.class);
        AppTestSupport.waitFor("the home tab's data", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains(HOME_MENU_OF_SEED);
            }
        });
        return main;
    }

    private static void save(View screen, File png) throws Exception {
        // The bitmap is sized to the laid-out decor view; drawing into it gives real pixels only
        // in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Creates target/ if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
