package com.elvera.mbanking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.elvera.mbanking.activity.IntroActivity;

/** The start chain: the launcher activity asks the bank which page comes first. */
public class StartTest extends BankTestBase {

    /** A phone the bank does not know is sent to the intro screens. */
    @Test
    public void freshInstallReachesIntro() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStartedActivity()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
        launch(next[0]);
    }
}
