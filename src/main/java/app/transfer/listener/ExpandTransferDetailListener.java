package app.transfer.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.TransferSuccessBinding;
import d.z.c.Intrinsics;
import d.z.c.t_2;

/**
 * Click handler on the transfer success screen that toggles the sub-transaction detail section.
 * ExpandOtherBankDetailListener repeats the same steps for the other-bank success screen.
 */
public final class ExpandTransferDetailListener implements View.OnClickListener {
    public final t_2 isExpanded;
    public final TransferSuccessBinding binding;

    public ExpandTransferDetailListener(t_2 isExpanded, TransferSuccessBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        t_2 isExpanded = this.isExpanded;
        TransferSuccessBinding binding = this.binding;
        int requestCode = TransferNewSuccessActivity.REQUEST_CODE;
        Intrinsics.f(isExpanded, "$isExpanded");
        Intrinsics.f(binding, "$this_apply");
        // The state is flipped first and then read back, so toggleExpand always receives the new
        // value together with the dropdown image to update.
        isExpanded.n = !isExpanded.n;
        LinearLayout subTrxDetailLayout = binding.subTrxDetailLayout;
        Intrinsics.e(subTrxDetailLayout, "llSubTrxDetail");
        boolean expanded = isExpanded.n;
        AppCompatImageView dropDownImage = binding.dropDownImage;
        Intrinsics.e(dropDownImage, "imgDropDown");
        ViewExtensionsKt.toggleExpand(subTrxDetailLayout, expanded, dropDownImage);
    }
}
