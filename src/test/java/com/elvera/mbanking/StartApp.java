package com.elvera.mbanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README, "Start"): Robolectric as the host of the app. It installs the app
 * from its manifest with its permissions granted (as `adb install -g`), launches the launcher
 * activity against the stand-in bank, runs the main looper, starts each activity the app asks
 * for, and prints every screen it reaches (activity and visible texts) with a screenshot under
 * target/start/. It does nothing a user would do. Run by name only (README, "Start"): the name is
 * outside Surefire's test patterns, and it is skipped unless -Dstart=true.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp extends BankTestBase {
    /** Stops once no new screen has come for this long (ms), or after start.maxMs. */
    private static final long QUIET_MS = Long.getLong("start.quietMs", 8_000);
    private static final long MAX_MS = Long.getLong("start.maxMs", 60_000);

    private final Path out = Paths.get(System.getProperty("start.out", "target/start"));
    private int screens;
    private int toasts;

    @Test
    public void start() throws Exception {
        Assume.assumeTrue("the start command only (-Dstart=true)", Boolean.getBoolean("start"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("bank server: " + server().baseUrl());

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        ActivityController<? extends Activity> top = Robolectric.buildActivity(activityClass(launcher), launcher).setup();

        long end = System.currentTimeMillis() + MAX_MS;
        long quietUntil = System.currentTimeMillis() + QUIET_MS;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() < quietUntil) {
            idleFor(50);
            printToasts();
            Intent next = nextStartedActivity();
            if (next == null) {
                continue;
            }
            if (next.getComponent() == null) {
                System.out.println("-> leaves the app: " + next);
                continue;
            }
            show(top.get());
            top.pause();
            ActivityController<? extends Activity> started = Robolectric.buildActivity(activityClass(next), next).setup();
            if (top.get().isFinishing()) {
                top.stop().destroy();
            } else {
                top.stop();
            }
            top = started;
            quietUntil = System.currentTimeMillis() + QUIET_MS;
        }
        show(top.get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Prints the activity, its visible texts and those of its open dialogs; saves a screenshot. */
    private void show(Activity activity) throws Exception {
        screens++;
        String name = activity.getClass().getSimpleName();
        System.out.println();
        System.out.println("== Screen " + screens + ": " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts, true);
        for (String t : texts) {
            System.out.println("   " + t);
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(d.getWindow().getDecorView(), dialogTexts, true);
                System.out.println("   [dialog] " + String.join(" | ", dialogTexts));
            }
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            Files.createDirectories(out);
            Path png = out.resolve(String.format("%02d-%s.png", screens, name));
            try (OutputStream os = Files.newOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("   screenshot: " + png);
        }
    }

    private static void collectTexts(View view, List<String> texts, boolean shownOnly) {
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            } else if (view instanceof EditText && tv.getHint() != null) {
                texts.add("[" + tv.getHint().toString().trim() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts, shownOnly);
            }
        }
    }

    /** Prints a toast the app showed since the last look. */
    private void printToasts() {
        int count = ShadowToast.shownToastCount();
        if (count <= toasts) {
            return;
        }
        toasts = count;
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts, false);
            text = String.join(" | ", texts);
        }
        System.out.println("   [toast] " + text);
    }
}
