/*
 * When both the passed controller and the controller held by the activity's LivenessView report
 * running, this hides two views on that activity and starts a new thread running a
 * MetaDataRunnable with that controller and an ActivityHostImpl wrapping the activity.
 */
package app.liveness.detect;

import ai.advance.liveness.lib.LivenessView;
import ai.advance.liveness.sdk.activity.LivenessActivity;

import app.liveness.ui.host.ActivityHostImpl;

public class ActivityPreparer implements Runnable {
    public final LivenessController detector;
    public ActivityPreparer(final LivenessController detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        if(detector.isRunning()) {
            // The controller's context must be a LivenessActivity, or this cast throws.
            LivenessActivity activity = (LivenessActivity) detector.context ;
            LivenessView v = activity.v;
            ActivityHostImpl hostImpl = new ActivityHostImpl(activity);
            LivenessController ctrl = v.n;
            // The controller read from the view must also be running; if not, nothing is hidden
            // and no thread starts.
            if(ctrl.isRunning()) {
                // 4 == View.INVISIBLE
                hostImpl.activity.v.setVisibility(4);
                hostImpl.activity.w.setVisibility(4);
                Thread metaLoadreThread = new Thread(new MetaDataRunnable(ctrl, hostImpl)
                );
                metaLoadreThread.start();
            }
        }
    }
}
