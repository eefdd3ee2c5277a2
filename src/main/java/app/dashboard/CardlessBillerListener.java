/*
 * Opens the cardless biller chooser on a click of an icon-text item in the Rekening fragment, by
 * starting CardLessChooseActivity through an explicit Intent on the fragment's context.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.cardlessbiller.CardLessChooseActivity;

public final class CardlessBillerListener implements MNCIconText.IconClickListener {
    public final RekeningFragment fragment;

    public CardlessBillerListener(RekeningFragment rekeningFragment) {
        this.fragment = rekeningFragment;
    }

    @Override
    public final void onIconClicked(View view) {
        Fragment fragment = this.fragment;
        // getContext() returns null while the fragment is detached, so the Intent is built only
        // when a context exists.
        Context context = fragment.getContext();
        fragment.startActivity(context == null ? null : new Intent(context, CardLessChooseActivity.class));
    }
}
