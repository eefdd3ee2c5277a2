/*
 * Starts RequestMoneyActivity when its icon-text item in the Rekening fragment is clicked, through
 * an explicit Intent with no extras.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

public final class RequestMoneyListener implements MNCIconText.IconClickListener {
    public final RekeningFragment fragment;

    public RequestMoneyListener(RekeningFragment rekeningFragment) {
        this.fragment = rekeningFragment;
    }

    @Override
    public final void onIconClicked(View view) {
        Fragment fragment = this.fragment;
        // The context is read at click time, so the Intent is built on the fragment's current
        // host.
        fragment.startActivity(new Intent(fragment.getContext(), RequestMoneyActivity.class));
    }
}
