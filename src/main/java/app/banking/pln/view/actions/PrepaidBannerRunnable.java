/*
 * A Runnable that fills the PLNPrepaidActivity screen once a product list and a BannerPromo are at
 * hand. It dismisses the preferenceHelper dialog, stores the list, binds a BillerProductAdapter to
 * rvProduct and shows or hides the promo card. It can also pre-fill etNoPelanggan from the
 * launching intent.
 */
package app.banking.pln.view.actions;

import android.view.View;

import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import java.util.List;

import app.datapackage.BannerPromo;
import app.ui.adapter.BillerProductAdapter;
import com.elvera.mbanking.databinding.FormScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidBannerRunnable implements Runnable {

    public final PLNPrepaidActivity activity;
    public final List list;
    public final BannerPromo bannerPromo;

    @Override
    public final void run() {
        PLNPrepaidActivity pLNPrepaidActivity = this.activity;
        List list = this.list;
        BannerPromo bannerPromo = this.bannerPromo;
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        Intrinsics.checkNotNullParameter(bannerPromo, "$bannerPromo");
        pLNPrepaidActivity.preferenceHelper.dismissDialog();
        // The dialog is already dismissed at this point, so a null list throws
        // NullPointerException after the dialog has closed.
        Intrinsics.checkNotNull(list);
        pLNPrepaidActivity.setBannerList(list);
        BillerProductAdapter billerProductAdapter = new BillerProductAdapter();
        // The adapter is given the list read back through getBannerList, after setBannerList has
        // run. Each item is paired with a PlnPrepaidProductHandler bound to this activity.
        billerProductAdapter.setItems(pLNPrepaidActivity.getBannerList(), new PlnPrepaidProductHandler(pLNPrepaidActivity));
        // The card shows only for a non-empty title. For example, the title "" sets it to GONE,
        // and the description is then never read.
        if ((bannerPromo.getBannerTitle().length() > 0 ? 1 : 0) != 0) {
            pLNPrepaidActivity.getBinding().card.setVisibility(View.VISIBLE);
            // pickPart gets the title and the description, each with the language from
            // getSavedLanguage. The description is not checked for emptiness.
            pLNPrepaidActivity.getBinding().footerText.setText(app.util3.AppHelper.pickPart(bannerPromo.getBannerTitle(), app.util2.AppUtilsKt.getSavedLanguage(pLNPrepaidActivity)));
            pLNPrepaidActivity.getBinding().subtitleText.setText(app.util3.AppHelper.pickPart(bannerPromo.getBannerDesc(), app.util2.AppUtilsKt.getSavedLanguage(pLNPrepaidActivity)));
        } else {
            pLNPrepaidActivity.getBinding().card.setVisibility(View.GONE);
        }
        // The adapter is attached whether the card is shown or hidden.
        pLNPrepaidActivity.getBinding().rvProduct.setAdapter(billerProductAdapter);
        String stringExtra = pLNPrepaidActivity.getIntent().getStringExtra("extra_favorite_number");
        // A null or empty "extra_favorite_number" leaves the input untouched. Otherwise the value
        // goes through formatCardNumber into the input, and validateInput runs right away.
        if (stringExtra != null && (stringExtra.length() > 0 ? 1 : 0) != 0) {
            pLNPrepaidActivity.getBinding().etNoPelanggan.setText(app.util3.AppHelper.formatCardNumber(stringExtra));
            pLNPrepaidActivity.validateInput();
        }
    }

    public PrepaidBannerRunnable(PLNPrepaidActivity activity, List list, BannerPromo bannerPromo) {
        this.activity = activity;
        this.list = list;
        this.bannerPromo = bannerPromo;
    }
}
