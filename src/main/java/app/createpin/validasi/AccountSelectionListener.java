/*
 * Click handler on a CreatePinValidasiActivity input that opens an AccountListBottomSheet for
 * picking a card. When hasSingleCard is not set, it checks the session and turns the activity's
 * card list into JSON. It packs that list with titles, the current card number and fallback texts
 * into the sheet's arguments, then shows the sheet and stores it in the activity's bottomSheetCC.
 * Confirm and dismiss callbacks that act back on the activity are attached only after the sheet is
 * stored, and they are read through getBottomSheetCC.
 */
package app.createpin.validasi;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.AccountDetail;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.AccountListBottomSheet;
import app.util.AppUtils;

public final class AccountSelectionListener implements MNCNewEditText.OnEditTextClickListener {

    public final CreatePinValidasiActivity activity;

    public AccountSelectionListener(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreatePinValidasiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When hasSingleCard is set there is nothing to choose, so the click does nothing.
        if (!activity.hasSingleCard) {
            activity.checkSessionState();
            List<AccountDetail> accounts = activity.cards;
            // Lazily create the shared JsonHelper instance
            if (JsonHelper.instance == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating an instance.
                synchronized (JsonHelper.class) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = new JsonHelper();
                    }
                }
            }
            JsonHelper jsonHelper = JsonHelper.instance;
            Intrinsics.checkNotNull(jsonHelper);
            // The list travels in the bundle as JSON text under list_arg_key, not as objects.
            String listString = jsonHelper.toJson(accounts);
            String title = activity.getString(R.string.cc_number);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.cc_number)");
            String subTitle = activity.getString(R.string.please_select_cc);
            Intrinsics.checkNotNullExpressionValue(subTitle, "getString(R.string.please_select_cc)");
            // These two fallback texts go to the sheet under title_on_item_null and
            // subtitle_on_item_null, for when it has no item to show.
            String cannotSelectTitle = "Rekening Tidak Ditemukan";
            String cannotSelectSubTitle = "Silakan coba lagi.";
            // The current card number is passed as selected_arg_key, so the sheet can mark the
            // card already chosen.
            String selected = activity.getCardNumber();
            AppUtils.checkStringQuads(title, "title", subTitle, "subTitle", selected, "selectedItem", listString, "tabunganList");
            AccountListBottomSheet sheet = new AccountListBottomSheet();
            sheet.setArguments(BundleKt.bundleOf(new Pair<>("title_arg_key", title), new Pair<>("sub_title_arg_key", subTitle), new Pair<>("selected_arg_key", selected), new Pair<>("list_arg_key", listString), new Pair<>("title_on_item_null", cannotSelectTitle), new Pair<>("subtitle_on_item_null", cannotSelectSubTitle)));
            sheet.setImageResId(R.drawable.ic_account_broken_heart);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The shown sheet is cast back and kept on the activity, so CloseClickCallback and
            // other activity code can reach it through getBottomSheetCC.
            AccountListBottomSheet accountListBottomSheet = (AccountListBottomSheet) sheet.show(supportFragmentManager);
            Intrinsics.checkNotNullParameter(accountListBottomSheet, "<set-?>");
            activity.bottomSheetCC = accountListBottomSheet;
            AccountListBottomSheet submitSheet = activity.getBottomSheetCC();
            SubmitClickedCallback submitClickCallback = new SubmitClickedCallback(activity);
            Intrinsics.checkNotNullParameter(submitClickCallback, "onSubmitClickedCallback");
            // The listener is assigned straight to the sheet's confirmListener field, replacing
            // any earlier one.
            submitSheet.confirmListener = submitClickCallback;
            AccountListBottomSheet closeSheet = activity.getBottomSheetCC();
            CloseClickCallback closeClickCallback = new CloseClickCallback(activity);
            Intrinsics.checkNotNullParameter(closeClickCallback, "onCloseClickedCallback");
            closeSheet.setDismissListener(closeClickCallback);
        }
    }
}
