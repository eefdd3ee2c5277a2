package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.elvera.mbanking.activity.IntroActivity;

/** The start chain: the launcher activity asks the bank which page comes first. */
public class StartTest extends BankTestBase {

    /** A phone the bank does not know is sent to the intro screens, which show the bank's welcome slides. */
    @Test
    public void freshInstallReachesIntro() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
        IntroActivity intro = launch(next[0]);
        ArrayList<View> found = new ArrayList<>();
        idleUntil(() -> {
            intro.getWindow().getDecorView().findViewsWithText(found, "Selamat Datang", View.FIND_VIEWS_WITH_TEXT);
            return found.stream().anyMatch(View::isShown);
        });
    }

    /** A newer version at the bank: the sheet offers the update, and "Nanti Saja" goes on to the app. */
    @Test
    public void optionalUpdateCanBeLeftForLater() {
        bank().config.latestVersion = "99.0.0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapInSheet(splash, splash.getString(R.string.button_notification_update_negative));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The app is older than the bank's minimum: the only way on is the store. */
    @Test
    public void forcedUpdateOpensTheStore() {
        bank().config.minimumVersion = "99.0.0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tapInSheet(splash, splash.getString(R.string.button_force_update));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("market://details?id=com.elvera.mbanking", next[0].getDataString());
        assertTrue(splash.isFinishing());
    }

    /** Taps the button with that text in the screen's open bottom sheet. */
    private static void tapInSheet(SplashActivity splash, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && (found[0] = withText(d.getWindow().getDecorView(), text)) != null) {
                    return true;
                }
            }
            return false;
        });
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        found[0].performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
