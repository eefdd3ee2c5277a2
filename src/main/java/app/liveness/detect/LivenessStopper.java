/*
 * When the controller still reports running, this casts the controller's context to
 * LivenessActivity and calls its v5 method; otherwise it does nothing.
 */
package app.liveness.detect;

import ai.advance.liveness.sdk.activity.LivenessActivity;

public class LivenessStopper implements Runnable {

    public final LivenessController detector;
        public LivenessStopper(final LivenessController detector) {
            this.detector = detector;
        }

        @Override
        public void run() {
            if(detector.isRunning()) {
                ((LivenessActivity)detector.context).v5();
            }
        }
    }
