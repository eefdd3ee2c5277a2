/*
 * Flips the activity's isConfirmed flag on each click and expands or collapses the details layout
 * to match, with the arrow image passed along to toggleExpand.
 */
package app.prepaid.form.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PrepaidConfirmationBinding;

public final class PrepaidConfirmationDetailToggleListener implements View.OnClickListener {
    public final PrepaidConfirmationActivity activity;
    public final PrepaidConfirmationBinding binding;

    public PrepaidConfirmationDetailToggleListener(PrepaidConfirmationActivity activity, PrepaidConfirmationBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        PrepaidConfirmationActivity confirmationActivity = activity;
        PrepaidConfirmationBinding confirmationBinding = binding;
        // The flag is flipped before it is read, so the new value drives the layout: starting from
        // false, the first click passes true as expanded and the next passes false.
        confirmationActivity.isConfirmed = !confirmationActivity.isConfirmed;
        LinearLayout detailsLayout = confirmationBinding.detailsLayout;
        boolean expanded = confirmationActivity.isConfirmed;
        AppCompatImageView arrowImage = confirmationBinding.arrowImage;
        // The state is kept on the activity rather than in this listener, so any other reader of
        // isConfirmed sees the same open or closed value.
        ViewExtensionsKt.toggleExpand(detailsLayout, expanded, arrowImage);
    }
}
