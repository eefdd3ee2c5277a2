// Stand-in for the ai.advance liveness SDK's LivenessView (vendor SDK not served; there is no
// camera here): the plain frame where the camera preview would be.
package ai.advance.liveness.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LivenessView extends FrameLayout {
    public LivenessView(Context context) {
        super(context);
    }

    public LivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
