/*
 * Receives the result of a multiple-permission request on step seven, a map from permission name
 * to granted flag. When every entry is true, the fragment navigates to the custom camera.
 * Otherwise a CameraErrorSheet is shown in the fragment's child fragment manager and given a
 * StepSevenCallbackListener over the same fragment. An empty map counts as all granted.
 */
package app.qualebex.listeners;

import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.CameraErrorSheet;
import com.elvera.mbanking.databinding.ImageTextBinding;

public final class StepSevenResultObserver implements ActivityResultCallback<Map<String, Boolean>>
{
    public final StepSevenCCFragment fragment;
    
    public StepSevenResultObserver(final StepSevenCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onActivityResult(final Map<String, Boolean> o) {
        final StepSevenCCFragment fragment = this.fragment;
        final Map map = (Map) o;
        // The camera opens only when every requested permission was granted.
        boolean allGranted = true;
        for (final Object entry : map.entrySet()) {
            if (!((Boolean) ((Map.Entry) entry).getValue()).booleanValue()) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            fragment.navigateToCustomCamera();
        }
        else {
            final CameraErrorSheet sheet = new CameraErrorSheet();
            final FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // The listener is attached to the instance that showSheet returns, after the sheet has
            // been shown.
            final CameraErrorSheet shownSheet = (CameraErrorSheet) sheet.showSheet(fragmentManager);
            final StepSevenCallbackListener listener = new StepSevenCallbackListener(fragment);
            shownSheet.setListener(listener);
        }
    }
}
