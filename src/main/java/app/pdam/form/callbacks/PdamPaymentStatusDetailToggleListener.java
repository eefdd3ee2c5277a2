/*
 * Flips the activity's favoriteChecked flag on each click and expands or collapses the sub-detail
 * layout to match, with the drop-down image passed along to toggleExpand.
 */
package app.pdam.form.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.PrepaidPaymentStatusBinding;

public final class PdamPaymentStatusDetailToggleListener implements View.OnClickListener {
    public final PdamPaymentStatusActivity activity;
    public final PrepaidPaymentStatusBinding binding;

    public PdamPaymentStatusDetailToggleListener(PdamPaymentStatusActivity activity, PrepaidPaymentStatusBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        PdamPaymentStatusActivity statusActivity = activity;
        PrepaidPaymentStatusBinding statusBinding = binding;
        // The flag is flipped before it is read, so the new value drives the layout; starting from
        // false, the first click passes true as the expanded argument and the second passes false.
        statusActivity.favoriteChecked = !statusActivity.favoriteChecked;
        LinearLayout subDetailLayout = statusBinding.subDetailLayout;
        boolean expanded = statusActivity.favoriteChecked;
        AppCompatImageView dropDownImage = statusBinding.dropDownImage;
        // The flag lives on the activity, so any other code that reads or writes favoriteChecked
        // sees the same open or closed state.
        ViewExtensionsKt.toggleExpand(subDetailLayout, expanded, dropDownImage);
    }
}
