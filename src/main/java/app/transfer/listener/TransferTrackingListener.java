/*
 * Runs when the bottom sheet is confirmed, passing a favorite transfer item's type and number to
 * the account presenter under the TRANSFER category.
 */
package app.transfer.listener;

import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;

import app.payment.model.FavoriteTransferItem;
import app.ui.sheet.ConfirmationBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class TransferTrackingListener implements ConfirmationBottomSheet.FillListener {
    public final TransferNewActivity activity;
    /**
     * The item is captured when the listener is built and read only when the user confirms.
     */
    public final FavoriteTransferItem item;

    public TransferTrackingListener(TransferNewActivity activity, FavoriteTransferItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onFill() {
        TransferNewActivity activity = this.activity;
        FavoriteTransferItem item = this.item;
        // Both captured values must be non-null, and these checks throw before the presenter is
        // called.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Deletes the favorite at the bank (FAVORITE_DELETE), named by its type and number; the
        // result comes back in showDeleteResult.
        activity.getAccountPresenter().loadFavoritesByCategory("TRANSFER", item.getFavoriteType(), item.getFavoriteNumber());
    }
}
