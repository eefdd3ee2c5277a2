/*
 * Opens the voucher detail screen for a result. It builds an intent for VoucherDetailActivity from
 * the owning fragment's activity and copies six voucher fields into extras. It launches the intent
 * through the fragment's ActivityResultLauncher, so the fragment's result callback receives the
 * outcome.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.api2.VoucherListFragment;
import app.model.Voucher;

import com.elvera.mbanking.activity.VoucherDetailActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class VoucherClickListener implements View.OnClickListener {
    public final MerchantAdapter owner;
    public final Voucher model;

    public VoucherClickListener(MerchantAdapter merchantAdapter, Voucher voucher) {
        this.owner = merchantAdapter;
        this.model = voucher;
    }

    @Override
    public void onClick(View view) {
        VoucherListFragment voucherListFragment = this.owner.owner;
        Voucher voucher = this.model;
        // Throws NullPointerException when the adapter has no owning fragment.
        Objects.requireNonNull(voucherListFragment);
        Intrinsics.checkNotNullParameter(voucher, "model");
        Intent intent = new Intent(voucherListFragment.requireActivity(), VoucherDetailActivity.class);
        intent.putExtra("merchant_title", voucher.merchantTitle);
        intent.putExtra("voucher_name", voucher.voucherName);
        intent.putExtra("voucher_key", voucher.voucherKey);
        intent.putExtra("promo_start_date", voucher.promoStartDate);
        intent.putExtra("promo_end_date", voucher.promoEndDate);
        intent.putExtra("pathimage", voucher.pathImage);
        ActivityResultLauncher<Intent> activityResultLauncher = voucherListFragment.launcher;
        // When no launcher is registered, the tap does nothing.
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent, null);
        }
    }
}
