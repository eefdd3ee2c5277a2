/*
 * Opens MerchantDetailActivity when a merchant slide is tapped, passing the merchant's title and
 * image URL as the extras title and pathimage. The context comes, through requireContext, from the
 * fragment held by the adapter's clickListener. That fragment must therefore be attached when the
 * tap arrives, or requireContext throws IllegalStateException.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.dashboard.FragmentHolder;
import app.dashboard.RekeningFragment;
import app.model.MerchantHeader;

import com.elvera.mbanking.activity.MerchantDetailActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantClickListener implements View.OnClickListener {
    public final PromoSliderAdapter parent;
    public final MerchantHeader model;

    public MerchantClickListener(PromoSliderAdapter promoSliderAdapter, MerchantHeader merchantHeader) {
        this.parent = promoSliderAdapter;
        this.model = merchantHeader;
    }

    @Override
    public final void onClick(View view) {
        PromoSliderAdapter promoSliderAdapter = this.parent;
        MerchantHeader merchantHeader = this.model;
        Intrinsics.checkNotNullParameter(promoSliderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(merchantHeader, "$model");
        FragmentHolder fragmentHolder = promoSliderAdapter.clickListener;
        // Without a FragmentHolder set, the tap throws UninitializedPropertyAccessException naming
        // onItemClickedCallback; the throw null after it is never reached.
        if (fragmentHolder != null) {
            Fragment fragment = fragmentHolder.fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(merchantHeader, "it");
            Intent intent = new Intent(fragment.requireContext(), MerchantDetailActivity.class);
            intent.putExtra("title", merchantHeader.getMerchantTitle());
            intent.putExtra("pathimage", merchantHeader.getMerchantImgUrl());
            fragment.requireContext().startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickedCallback");
        throw null;
    }
}
