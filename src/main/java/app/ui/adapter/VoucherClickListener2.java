/*
 * Opens MyVoucherDetailActivity for one voucher, passing seven of its fields as extras: merchant
 * title, voucher name, voucher key, promo start and end dates, image path and member card ID.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Voucher;

import com.elvera.mbanking.activity.MyVoucherDetailActivity;

public class VoucherClickListener2 implements View.OnClickListener {
    public final Voucher model;

    public VoucherClickListener2(VoucherAdapter this$0, Voucher model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the tapped view, and the receiving screen must read the same
        // extra keys used below.
        Intent i = new Intent(v.getContext(), MyVoucherDetailActivity.class);
        i.putExtra("merchant_title", model.merchantTitle);
        i.putExtra("voucher_name", model.voucherName);
        i.putExtra("voucher_key", model.voucherKey);
        i.putExtra("promo_start_date", model.promoStartDate);
        i.putExtra("promo_end_date", model.promoEndDate);
        i.putExtra("pathimage", model.pathImage);
        i.putExtra("member_card_id", model.memberCardId);
        v.getContext().startActivity(i);
    }
}
