package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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
}
