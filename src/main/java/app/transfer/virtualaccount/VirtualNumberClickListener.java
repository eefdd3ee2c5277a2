/*
 * When the virtual account number field is tapped, opens a numeric input sheet filled in with the
 * field's current text, taking its title and hint from string resources. The fill callback is a
 * VirtualNumberFillAction built with the same binding and activity, and the close callback returns
 * Unit and does nothing else.
 */
package app.transfer.virtualaccount;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.EditForm2Binding;
import app.ui.sheet.InputBottomSheet;

/**
 * Opens the input sheet for the virtual account number field.
 */
public final class VirtualNumberClickListener implements MNCNewEditText.OnEditTextClickListener {
    /**
     * Binding of the form layout that owns edtVirtualNum; it is read again on each click.
     */
    public final EditForm2Binding binding;
    public final TransferVirtualAccountActivity activity;

    public VirtualNumberClickListener(EditForm2Binding binding, TransferVirtualAccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MNCNewEditText virtualNumberField = binding.edtVirtualNum;
        Intrinsics.checkNotNullExpressionValue(virtualNumberField, "edtVirtualNum");
        String title = activity.getString(R.string.nomor_virtual_account);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.nomor_virtual_account)");
        // Both strings are resolved on every click, so they follow the activity's current
        // resources; the current text of edtVirtualNum is passed in as the starting value.
        String hint = activity.getString(R.string.masukkan_nomor_virtual_account_tujuan_anda);
        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.masuk\u2026tual_account_tujuan_anda)");

        // Close action, maximum and minimum length are the defaults.
        virtualNumberField.showInputSheet(
                title,
                hint,
                binding.edtVirtualNum.getText(),
                InputBottomSheet.InputType.NUMBER_TYPE,
                (kotlin.jvm.functions.Function1) new VirtualNumberFillAction(binding, activity),
                () -> kotlin.Unit.INSTANCE,
                10000, 0);
    }
}
