/*
 * Maps a face-detection failure cause to feedback on the controller's LivenessActivity, choosing
 * by the cause's ordinal. Ordinals 1 and 2 only swap the on-screen hint text (the weak light and
 * too light resources) and keep the activity open. Every other ordinal resolves a reason string,
 * stores it through LegacyAuthState.setResultCode and finishes the activity with result -1.
 */
package app.liveness.detect;

import ai.advance.liveness.sdk.activity.LivenessActivity;

import com.elvera.mbanking.R;

public class FailureHintRunnable implements Runnable {
    public final LivenessController controller;
    public final DetectionState.FaceFailure cause;

    public FailureHintRunnable(LivenessController controller, DetectionState.FaceFailure cause) {
        this.controller = controller;
        this.cause = cause;
    }

    @Override
    public void run() {
        LivenessActivity activity = (LivenessActivity) this.controller.activity;
        DetectionState.ActionType actionType = this.controller.actionType;
        int ordinal = this.cause.ordinal();
        int hintId;
        // The checks use ordinal positions, so reordering the FaceFailure or ActionType enum
        // constants changes which message is shown.
        if (ordinal != 1) {
            if (ordinal != 2) {
                // Any other failure ends the detection with a reason message
                String reason = null;
                switch (ordinal) {
                    case 0:
                        reason = activity.getString(R.string.liveness_failed_reason_timeout);
                        break;
                    case 3: {
                        int actionOrdinal = actionType.ordinal();
                        // For cause ordinal 3 the text depends on the action type: ordinals 1 or 2
                        // pick the blink/mouth text, 3 picks the yaw text, and any other action
                        // leaves reason null.
                        if (actionOrdinal == 1 || actionOrdinal == 2) {
                            reason = activity.getString(R.string.liveness_failed_reason_facemissing_blink_mouth);
                        } else if (actionOrdinal == 3) {
                            reason = activity.getString(R.string.liveness_failed_reason_facemissing_pos_yaw);
                        }
                        break;
                    }
                    case 4:
                        reason = activity.getString(R.string.liveness_failed_reason_multipleface);
                        break;
                    case 5:
                        reason = activity.getString(R.string.liveness_failed_reason_muchaction);
                        break;
                    // Ordinals not listed also reach setResultCode with a null reason.
                    default:
                        break;
                }
                LegacyAuthState.setResultCode(reason);
                // -1 equals Activity.RESULT_OK, so the caller sees a normal result here and has to
                // read the stored reason to learn why detection ended.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            hintId = R.string.liveness_too_light;
        } else {
            hintId = R.string.liveness_weak_light;
        }
        activity.w.setText(hintId);
    }
}
