/*
 * Opens MerchantDetailActivity for one merchant, passing its title and image URL under the "title"
 * and "pathimage" extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.model.MerchantHeader;

import com.elvera.mbanking.activity.MerchantDetailActivity;

public class MerchantClickListener2 implements View.OnClickListener {
    public final MerchantHeader merchant;

    public MerchantClickListener2(MerchantAdapter2 this$0, MerchantHeader merchant) {
        this.merchant = merchant;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the tapped view at click time, so the listener holds no
        // activity reference.
        Intent i = new Intent(v.getContext(), MerchantDetailActivity.class);
        i.putExtra("title", merchant.getMerchantTitle());
        i.putExtra("pathimage", merchant.getMerchantImgUrl());
        v.getContext().startActivity(i);
    }
}
