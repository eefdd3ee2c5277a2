/*
 * Flips the activity's isFavoriteSaved flag on each click and expands or collapses the drop-down
 * sub-detail layout to match, with the drop-down image passed along to toggleExpand.
 */
package app.prepaid.form.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.PrepaidPaymentStatusBinding;

public final class PrepaidPaymentStatusDetailToggleListener implements View.OnClickListener {
    public final PrepaidPaymentStatusActivity activity;
    public final PrepaidPaymentStatusBinding binding;

    public PrepaidPaymentStatusDetailToggleListener(PrepaidPaymentStatusActivity activity, PrepaidPaymentStatusBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        PrepaidPaymentStatusActivity statusActivity = activity;
        PrepaidPaymentStatusBinding statusBinding = binding;
        // The flag is flipped before it is read, so the new value drives the layout: starting from
        // false, the first click passes true as expanded and the next one false.
        statusActivity.isFavoriteSaved = !statusActivity.isFavoriteSaved;
        LinearLayout subDetailLayout = statusBinding.subLayoutDetailDropDown;
        boolean expanded = statusActivity.isFavoriteSaved;
        AppCompatImageView dropDownImage = statusBinding.imgDropDown;
        // The state is kept on the activity rather than in this listener, so any other reader of
        // isFavoriteSaved sees the same open or closed value.
        ViewExtensionsKt.toggleExpand(subDetailLayout, expanded, dropDownImage);
    }
}
