/*
 * Runnable built from a controller and a millisecond count; when run it requires the controller's
 * activity to be a non-null LivenessActivity and converts the count to whole seconds.
 */
package app.liveness.detect;

import ai.advance.liveness.sdk.activity.LivenessActivity;

import java.util.Objects;

public class ElapsedSecondsRunnable implements Runnable {
    public final LivenessController controller;
    public final long elapsedMillis;

    public ElapsedSecondsRunnable(LivenessController controller, long elapsedMillis) {
        this.controller = controller;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public void run() {
        Objects.requireNonNull((LivenessActivity) this.controller.activity);
        // Integer division truncates, so 2999 ms gives 2 seconds.
        long elapsedSeconds = this.elapsedMillis / 1000L;
    }
}
