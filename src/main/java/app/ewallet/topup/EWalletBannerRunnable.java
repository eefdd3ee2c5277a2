/*
 * When run, this applies a loaded banner list and a promo to the e-wallet top-up screen. It closes
 * the loading dialog and stores the list on the activity. It then shows or hides the promo card
 * depending on whether the promo has a title, and binds a new BillerProductAdapter over the stored
 * list to the screen's recycler view. If the launching intent carries a non-empty favorite value,
 * that value is copied into the search field and the form state is refreshed.
 */
package app.ewallet.topup;

import android.view.View;
import android.widget.TextView;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.datapackage.BannerPromo;
import app.ui.adapter.BillerProductAdapter;
import com.elvera.mbanking.databinding.SearchListBinding;
import app.util2.AppUtilsKt;

public final class EWalletBannerRunnable implements Runnable {

    public final GeneralEWalletTopUpActivity activity;
    public final BannerPromo bannerPromo;
    public final List items;

    public EWalletBannerRunnable(GeneralEWalletTopUpActivity activity2, List list, BannerPromo bannerPromo2) {
        this.activity = activity2;
        this.items = list;
        this.bannerPromo = bannerPromo2;
    }

    @Override
    public final void run() {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        List bannerList = this.items;
        BannerPromo bannerPromo = this.bannerPromo;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(bannerPromo, "$bannerPromo");
        activity2.preferenceHelper.dismissDialog();
        // This throws if the list is null, so activity.banners is never set to null here.
        Intrinsics.checkNotNull(bannerList);
        activity2.banners = bannerList;
        BillerProductAdapter localBillerProductAdapter = new BillerProductAdapter();
        SearchListBinding localBinding = (SearchListBinding) activity2.getBinding();
        // A non-empty title shows the card and fills both text views with the part of the title
        // and description picked for the saved language. An empty title hides the card with GONE,
        // and the description is never read.
        if (bannerPromo.getBannerTitle().length() > 0) {
            localBinding.cardView.setVisibility(View.VISIBLE);
            TextView textView = localBinding.textThree;
            String str = bannerPromo.getBannerTitle();
            String languageCode = AppUtilsKt.getSavedLanguage(activity2);
            Intrinsics.checkNotNullExpressionValue(languageCode, "languageCode");
            textView.setText(AppUtilsKt.pickLocalizedPart(str, languageCode));
            TextView textView2 = localBinding.textTwo;
            String str2 = bannerPromo.getBannerDesc();
            String languageCode2 = AppUtilsKt.getSavedLanguage(activity2);
            Intrinsics.checkNotNullExpressionValue(languageCode2, "languageCode");
            textView2.setText(AppUtilsKt.pickLocalizedPart(str2, languageCode2));
        } else {
            localBinding.cardView.setVisibility(View.GONE);
        }
        // The adapter receives the list just stored on the activity and a callback holding the
        // activity and binding, and it is filled before being attached to the recycler view.
        localBillerProductAdapter.setItems(activity2.banners, new EWalletTopUpCallback(activity2, localBinding));
        localBinding.recyclerView.setAdapter(localBillerProductAdapter);
        String stringExtra = activity2.getIntent().getStringExtra("extra_data_from_favorite");
        // Null and empty extras are both skipped, so the search field keeps its text unless a
        // favorite value was passed in.
        if (stringExtra != null && stringExtra.length() > 0) {
            ((SearchListBinding) activity2.getBinding()).searchEdit.setText(stringExtra);
            // This runs after the text is set, so the refreshed form state sees the prefilled
            // value.
            activity2.updateFormState();
        }
    }
}
