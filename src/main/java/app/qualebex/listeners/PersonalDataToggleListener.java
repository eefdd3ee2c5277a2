/*
 * Expands or collapses the personal-data section of the confirmation screen on each click, using
 * the fragment's isPersonalDataExpanded flag as the shared state. When the section is collapsed,
 * the arrow rotates to 180 degrees over 300 ms and the group is shown. When it is expanded, the
 * arrow rotates back to 0 and the group is hidden.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.StepConfirmationBinding;
import app.util.AppUtils;

public final class PersonalDataToggleListener implements View.OnClickListener
{
    public final StepConfirmationDataCCFragment fragment;
    public final StepConfirmationBinding binding;
    
    public PersonalDataToggleListener(final StepConfirmationDataCCFragment fragment, final StepConfirmationBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
    }
    
    @Override
    public final void onClick(final View view) {
        final StepConfirmationDataCCFragment fragment = this.fragment;
        final StepConfirmationBinding binding = this.binding;
        if (!fragment.isPersonalDataExpanded) {
            AppUtils.animateRotation(binding.personalDataArrow, 180.0F, 300L);
            final Group group = binding.groupPersonalData;
            ViewExtensionsKt.visible(group);
        }
        else {
            AppUtils.animateRotation(binding.personalDataArrow, 0.0F, 300L);
            final Group group = binding.groupPersonalData;
            ViewExtensionsKt.gone(group);
        }
        // The flag is flipped after the views change, so the test above always sees the state from
        // before this click; XOR with true inverts the boolean.
        fragment.isPersonalDataExpanded ^= true;
    }
}
