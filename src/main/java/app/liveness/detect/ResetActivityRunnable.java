/*
 * Runnable that casts the controller's activity to LivenessActivity and calls its v5 method,
 * throwing ClassCastException for any other activity type.
 */
package app.liveness.detect;

import ai.advance.liveness.sdk.activity.LivenessActivity;

public class ResetActivityRunnable implements Runnable {
    public final LivenessController controller;

    public ResetActivityRunnable(LivenessController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ((LivenessActivity) this.controller.activity).v5();
    }
}
