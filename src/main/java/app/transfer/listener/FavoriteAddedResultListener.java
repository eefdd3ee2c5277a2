/*
 * Handles the result of the screen that adds a favorite. On success, with a favorite request
 * pending in the activity's globals as JSON, it names the new favorite in a success snackbar. It
 * then clears the pending JSON and marks the favorite list as not loaded before redrawing the
 * view.
 */
package app.transfer.listener;

import android.app.Activity;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityTransferNewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.gson.Gson;
import payment.request.AddFavoriteRequest;

public final class FavoriteAddedResultListener implements ActivityResultCallback<ActivityResult> {
    public final TransferNewActivity activity;

    public FavoriteAddedResultListener(TransferNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        TransferNewActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Runs only on RESULT_OK with a pending JSON that is neither null nor empty. In every
        // other case the pending value is left as it is.
        if (result.getResultCode() == Activity.RESULT_OK && activity.getGlobals().favoritItemsJson != null && !Intrinsics.areEqual(activity.getGlobals().favoritItemsJson, "")) {
            // The stored JSON is parsed into AddFavoriteRequest only to read its favorite name.
            String favoriteName = new Gson().fromJson(activity.getGlobals().favoritItemsJson, AddFavoriteRequest.class).getFavoriteName();
            // Without a name, no snackbar is shown, but the clean-up below still runs.
            if (favoriteName != null) {
                LinearLayout linearLayout = activity.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                String string = activity.getString(R.string.telah_ditambahkan_sebagai_favorit);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.telah…ambahkan_sebagai_favorit)");
                ViewExtensionsKt.showSuccessSnackbar(linearLayout, favoriteName, string);
            }
            // Clearing the JSON uses up the pending request, so the guard above skips later
            // results until new JSON is stored. favoritesLoaded is reset before refreshView, so
            // the refresh sees the favorites as not yet loaded.
            activity.getGlobals().favoritItemsJson = "";
            activity.favoritesLoaded = false;
            activity.refreshView();
        }
    }
}
