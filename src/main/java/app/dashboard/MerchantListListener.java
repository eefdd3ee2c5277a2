/*
 * Starts MerchantListActivity when the attached view in the Rekening fragment is clicked, through
 * an explicit Intent with no extras.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvera.mbanking.activity.MerchantListActivity;

public final class MerchantListListener implements View.OnClickListener {
    public final RekeningFragment fragment;

    public MerchantListListener(RekeningFragment rekeningFragment) {
        this.fragment = rekeningFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The context is taken from the fragment at click time, not at construction.
        fragment.startActivity(new Intent(fragment.getContext(), MerchantListActivity.class));
    }
}
