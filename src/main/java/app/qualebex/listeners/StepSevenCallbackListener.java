/*
 * Gives a CameraErrorSheet a SettingsListener that holds a reference to the StepSevenCCFragment it
 * was built with; in the code here it declares only that field and its constructor.
 */
package app.qualebex.listeners;

import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import app.ui.sheet.CameraErrorSheet;

public final class StepSevenCallbackListener implements CameraErrorSheet.SettingsListener {
    public final StepSevenCCFragment fragment;

    public StepSevenCallbackListener(StepSevenCCFragment fragment) {
        this.fragment = fragment;
    }
}
