/*
 * Opens the card change form for a chosen debit card product. It reads an optional change reason
 * from the intent that started the card-type activity. It forwards that reason, together with the
 * product model, to DebitCardChangeFormActivity. The Unit variable records whether the first
 * branch ran, so the fallback launch happens only when no reason was present. It serves as a
 * confirmation sheet's fill listener and is also called directly by ChangeTypeCallback.
 */
package app.debit.card.listeners;

import android.content.Intent;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeFormActivity;
import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardChangeTypeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.debit.model.DebitCardProductModel;
import app.ui.sheet.ConfirmationBottomSheet.FillListener;

public final class ChangeTypeConfirmListener implements FillListener {
    public final DebitCardChangeTypeActivity activity;
    public final DebitCardProductModel productModel;

    public ChangeTypeConfirmListener(DebitCardChangeTypeActivity debitCardChangeTypeActivity, DebitCardProductModel debitCardProductModel) {
        this.activity = debitCardChangeTypeActivity;
        this.productModel = debitCardProductModel;
    }

    @Override
    public final void onFill() {
        DebitCardChangeTypeActivity debitCardChangeTypeActivity = this.activity;
        DebitCardProductModel debitCardProductModel = this.productModel;
        // Both captured values must be non-null; the Kotlin check throws before any intent is
        // built.
        Intrinsics.checkNotNullParameter(debitCardChangeTypeActivity, "this$0");
        Intrinsics.checkNotNullParameter(debitCardProductModel, "$debitProductModel");
        // Null when the launching screen put no reason; SettingEmptyStateListener, for example,
        // adds one only for expired cards.
        String stringExtra = debitCardChangeTypeActivity.getIntent().getStringExtra("extra_card_change_reason");
        Unit unit = null;
        if (stringExtra != null) {
            Intrinsics.checkNotNullParameter(debitCardChangeTypeActivity, "context");
            Intrinsics.checkNotNullParameter(debitCardProductModel, "debitProductModel");
            Intrinsics.checkNotNullParameter(stringExtra, "changeReason");
            Intent intent = new Intent(debitCardChangeTypeActivity, DebitCardChangeFormActivity.class);
            // Putting the model as an extra requires DebitCardProductModel to be Parcelable or
            // Serializable.
            intent.putExtra("extra_debit_product_model", debitCardProductModel);
            intent.putExtra("extra_card_change_reason", stringExtra);
            debitCardChangeTypeActivity.startActivity(intent);
            // Marks that the form was started, so the null check below skips the second launch.
            unit = Unit.INSTANCE;
        }
        // Without a change reason the form is opened with the product model only.
        if (unit == null) {
            Intrinsics.checkNotNullParameter(debitCardChangeTypeActivity, "context");
            Intrinsics.checkNotNullParameter(debitCardProductModel, "debitProductModel");
            Intent intent = new Intent(debitCardChangeTypeActivity, DebitCardChangeFormActivity.class);
            intent.putExtra("extra_debit_product_model", debitCardProductModel);
            debitCardChangeTypeActivity.startActivity(intent);
        }
    }
}
