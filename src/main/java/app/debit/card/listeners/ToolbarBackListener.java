/*
 * Treats the start icon of the delivery address form toolbar as a back action: it hides the soft
 * keyboard for the tapped view, then closes the activity.
 */
package app.debit.card.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar.DrawableStartClickListener;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitDeliveryAddressFormActivity;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;

public final class ToolbarBackListener implements DrawableStartClickListener {
    public final DebitDeliveryAddressFormActivity activity;

    public ToolbarBackListener(DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity) {
        this.activity = debitDeliveryAddressFormActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        DebitDeliveryAddressFormActivity debitDeliveryAddressFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(debitDeliveryAddressFormActivity, "this$0");
        // When the toolbar passes a null view, the keyboard step is skipped and only finish runs.
        if (view != null) {
            ViewExtensionsKt.hideKeyboard(view, false);
        }
        debitDeliveryAddressFormActivity.finish();
    }
}
