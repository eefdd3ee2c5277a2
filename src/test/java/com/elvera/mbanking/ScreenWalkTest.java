package com.elvera.mbanking;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.view.activation.RegisterActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.onboarding.ChooseOnboardingProductActivity;

/**
 * The walk from the start by touch on a 360x740 dp phone: each screen within reach (intro, its help drawer, register,
 * product choice, login, Home's tabs and drawer) is printed view by view (class, id, place and size in dp), saved as
 * target/walk/NN-name.png, and checked: a shown control (clickable, edit field, text, picture) must have a size and lie
 * inside the window, or be reachable by scrolling; each step is a touch at the centre of the control that must work.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends BankTestBase {
    private final List<String> faults = new ArrayList<>();
    private final Path out = Paths.get("target", "walk");
    private int screens;

    @Test
    public void everyControlWithinReachHasRoomAndTakesATouch() throws Exception {
        Intent[] next = new Intent[1];
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(started(IntroActivity.class, next));
        IntroActivity intro = show(launch(next[0]), "intro");
        DrawerLayout help = drawerOf(intro);
        tap(intro, R.id.imgMenu, () -> help.isDrawerOpen(GravityCompat.START));
        check(intro, "intro-help", intro.findViewById(R.id.welcome_nav_drawer));
        View root = intro.getWindow().getDecorView();
        touch(root, root.getWidth() - 16, root.getHeight() / 2f); // the shade beside the drawer closes it
        idleDrawing(root, () -> !help.isDrawerVisible(GravityCompat.START));
        tap(intro, R.id.btn_activate_account, started(RegisterActivity.class, next));
        show(launch(next[0]), "register");
        tap(intro, R.id.btn_open_account, started(ChooseOnboardingProductActivity.class, next));
        show(launch(next[0]), "choose-product");

        // The phone is activated (Budi's, seed.json) and the app starts again.
        activateBudisPhone();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleUntil(started(LoginActivity.class, next));
        LoginActivity login = show(launch(next[0]), "login");
        ((EditText) login.findViewById(R.id.edtPasscodeLogin).findViewById(R.id.input)).setText("Budi1357");
        tap(login, R.id.btnLogin, started(HomeActivity.class, next));
        HomeActivity home = show(launch(next[0]), "home");
        int[] tabs = {R.id.nav_notification, R.id.nav_history, R.id.nav_profile, R.id.nav_home};
        String[] tags = {"Notification", "History", "Profile", "Dashboard"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment[] tab = new Fragment[1];
            String tag = tags[i];
            tap(home, tabs[i], () -> (tab[0] = home.getSupportFragmentManager().findFragmentByTag(tag)) != null && tab[0].isVisible());
            show(home, "home-" + tag);
        }
        tap(home, R.id.img_drawer, () -> drawerOf(home).isDrawerOpen(GravityCompat.START));
        check(home, "home-drawer", home.findViewById(R.id.layout_drawer));
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Polls the activities the app asked for until one of that class comes. */
    private static BooleanSupplier started(Class<?> type, Intent[] got) {
        return () -> {
            for (Intent i = nextStartedActivity(); i != null; i = nextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        };
    }

    private static DrawerLayout drawerOf(Activity a) {
        return (DrawerLayout) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A touch at the centre of a shown control of room inside the window, which must have the expected effect. */
    private void tap(Activity a, int id, BooleanSupplier effect) {
        View v = a.findViewById(id);
        View root = a.getWindow().getDecorView();
        String what = a.getClass().getSimpleName() + " " + name(v) + " " + rect(v);
        int[] at = new int[2];
        float x = -1;
        float y = -1;
        if (v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
            v.getLocationInWindow(at);
            x = at[0] + v.getWidth() / 2f;
            y = at[1] + v.getHeight() / 2f;
        }
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            fail(what + " is not shown, is 0 px or has its centre off the window");
        }
        touch(root, x, y);
        try {
            idleDrawing(root, effect);
        } catch (AssertionError e) {
            fail(what + " not reached by a touch");
        }
    }

    private void fail(String why) {
        throw new AssertionError(why + "; faults so far:\n" + String.join("\n", faults));
    }

    /** Runs the looper and draws the window's frames (which move a sliding drawer) until the condition holds. */
    private static void idleDrawing(View root, BooleanSupplier condition) {
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        idleUntil(() -> {
            root.draw(frame);
            return condition.getAsBoolean();
        }, 5_000);
        root.draw(frame); // the frame after the last move, as the screen would draw it
    }

    private static void touch(View root, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        idleFor(300);
    }

    private <T extends Activity> T show(T a, String name) throws Exception {
        idleFor(1_500);
        check(a, name, null);
        return a;
    }

    /** Prints, saves and checks the window (or only the open drawer `part`) and the activity's open dialogs. */
    private void check(Activity a, String name, View part) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + (++screens) + " " + name + " (" + a.getClass().getSimpleName() + ")");
        walk(part != null ? part : root, root, name, false, false, 1);
        png(root, String.format("%02d-%s", screens, name));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && owner(d.getContext()) == a) {
                View dialog = d.getWindow().getDecorView();
                System.out.println("   [dialog]");
                walk(dialog, dialog, name + " dialog", false, false, 2);
                png(dialog, String.format("%02d-%s-dialog", screens, name));
            }
        }
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Prints and checks a view and its shown children; inX/inY: inside a container that scrolls that way. */
    private void walk(View v, View window, String screen, boolean inX, boolean inY, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0
                && !((DrawerLayout) v.getParent()).isDrawerOpen(v)) {
            return; // a closed drawer
        }
        boolean scrollsX = v instanceof ViewPager || v instanceof HorizontalScrollView || (v instanceof RecyclerView
                && ((RecyclerView) v).getLayoutManager() != null && ((RecyclerView) v).getLayoutManager().canScrollHorizontally());
        boolean scrollsY = v instanceof ScrollView || v instanceof NestedScrollView || v instanceof AbsListView
                || (v instanceof RecyclerView && !scrollsX);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        System.out.println("   " + "  ".repeat(depth) + name(v) + " " + rect(v) + (text != null && text.length() > 0
                ? " '" + text.toString().replace('\n', ' ').substring(0, Math.min(30, text.length())) + "'" : ""));
        boolean control = v.isClickable() || v instanceof EditText || (text != null && text.length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
                || ((scrollsX || scrollsY) && ((ViewGroup) v).getChildCount() > 0);
        if (control) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Rect seen = new Rect();
            String fault = v.getWidth() <= 0 || v.getHeight() <= 0 ? "is 0 px"
                    : !inX && (at[0] < 0 || at[0] + v.getWidth() > window.getWidth()) ? "is off the window sideways"
                    : !inY && (at[1] < 0 || at[1] + v.getHeight() > window.getHeight()) ? "is off the window's top or bottom"
                    : !inX && !inY && (!v.getGlobalVisibleRect(seen) || seen.width() * seen.height() < v.getWidth() * v.getHeight())
                    ? "is cut off by its parent"
                    : v.isClickable() && v instanceof TextView && !(v instanceof EditText) && text.length() == 0
                    && v.getBackground() == null && ((TextView) v).getCompoundDrawablesRelative()[0] == null ? "has no word" : null;
            if (fault != null) {
                faults.add(screen + ": " + name(v) + " " + rect(v) + " " + fault);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), window, screen, inX || scrollsX, inY || scrollsY, depth + 1);
            }
        }
    }

    private static String name(View v) {
        String id = "";
        try {
            id = v == null || v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            id = "#" + v.getId();
        }
        return v == null ? "null" : v.getClass().getSimpleName() + id;
    }

    /** Place and size in the window, in dp. */
    private static String rect(View v) {
        if (v == null) {
            return "";
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float dp = v.getResources().getDisplayMetrics().density;
        return String.format("[%d,%d %dx%d dp]", Math.round(at[0] / dp), Math.round(at[1] / dp),
                Math.round(v.getWidth() / dp), Math.round(v.getHeight() / dp));
    }

    private void png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(out);
        try (OutputStream os = Files.newOutputStream(out.resolve(name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
