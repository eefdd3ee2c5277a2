/*
 * Shake listener bound to the BaseShakeActivity given to it, which that activity hands to its
 * detector.
 */
package app.ui.callbacks;

import app.ui.callbacks.ShakeDetector.OnShakeListener;

public final class ShakeDetectedListener implements  OnShakeListener{
    public final BaseShakeActivity activity;
    public ShakeDetectedListener(BaseShakeActivity activity){
        this.activity = activity;
    }
}
