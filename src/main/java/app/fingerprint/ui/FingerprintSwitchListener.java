/*
 * Activity-result callback tied to the profile screen's fingerprint switch. A cancelled result
 * flips the switch back; an OK result toggles the fingerprint setting. The new state comes from
 * the stored "isFinger" value in the fragment's realm helper, not from the switch. The fragment's
 * fingerprintActive field, the switch and the stored string are then set together, and a
 * FingerprintSheet confirms the change. Result codes other than OK and cancelled do nothing.
 */
package app.fingerprint.ui;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import com.elvera.mbanking.databinding.ActivityProfileBinding;
import app.ui.sheet.FingerprintSheet;
import app.util2.AppUtilsKt;

import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintSwitchListener implements ActivityResultCallback<ActivityResult> {
    public final ProfileFragment fragment;

    public FingerprintSwitchListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode != Activity.RESULT_OK) {
            // Cancelled: the switch is inverted from whatever state it now has; nothing happens if
            // the fragment's binding is null.
            if (resultCode == Activity.RESULT_CANCELED) {
                ActivityProfileBinding binding = fragment.binding;
                if (binding != null) {
                    SwitchCompat switchFingerprint = binding.btnSwitch;
                    switchFingerprint.setChecked(!switchFingerprint.isChecked());
                }
            }
        } else {
            // Only the exact string "true" counts as active; a missing or any other stored value
            // leads to the enable branch.
            boolean fingerActive = Intrinsics.areEqual(fragment.getRealmHelper().getString("isFinger"), "true");
            SwitchCompat switchFingerprint = null;
            // Currently active: mark the field inactive, uncheck the switch, persist the new state
            // and show the deactivated sheet.
            if (fingerActive) {
                fragment.fingerprintActive = false;
                ActivityProfileBinding binding = fragment.binding;
                if (binding != null) {
                    switchFingerprint = binding.btnSwitch;
                }
                if (switchFingerprint != null) {
                    switchFingerprint.setChecked(false);
                }
                // fingerprintActive was set just above, so this stores "false" and keeps the field
                // and the stored string in step.
                AppUtilsKt.saveHelperValue(fragment.getRealmHelper(), "isFinger", String.valueOf(fragment.fingerprintActive));
                String title = fragment.getString(R.string.label_fingerprint_nonactive);
                String description = fragment.getString(R.string.label_fingerprint_nonactive_desc);
                String button = fragment.getString(R.string.ok);
                NoOpCloseListener listener = new NoOpCloseListener();
                FingerprintSheet sheet = new FingerprintSheet(title, description, button, R.drawable.ic_fingerprint_nonactive, listener);
                // The sheet is added to the child fragment manager, so it follows the fragment's
                // lifecycle.
                sheet.show(fragment.getChildFragmentManager(), sheet.getTag());
            } else {
                // Not active: the same steps in reverse, persisting "true" and showing the
                // activation sheet with the orange icon.
                fragment.fingerprintActive = true;
                ActivityProfileBinding binding = fragment.binding;
                if (binding != null) {
                    switchFingerprint = binding.btnSwitch;
                }
                if (switchFingerprint != null) {
                    switchFingerprint.setChecked(true);
                }
                AppUtilsKt.saveHelperValue(fragment.getRealmHelper(), "isFinger", String.valueOf(fragment.fingerprintActive));
                String title = fragment.getString(R.string.label_fingerprint_active);
                String description = fragment.getString(R.string.label_fingerprint_active_desc);
                String button = fragment.getString(R.string.ok);
                EmptyCloseListener listener = new EmptyCloseListener();
                FingerprintSheet sheet = new FingerprintSheet(title, description, button, R.drawable.ic_fingerprint_orange, listener);
                sheet.show(fragment.getChildFragmentManager(), sheet.getTag());
            }
        }
    }
}
