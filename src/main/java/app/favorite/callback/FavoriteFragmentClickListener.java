/*
 * Shows the activity's account selector dialog when its field is tapped, using the selector's own
 * tag as the fragment tag.
 */
package app.favorite.callback;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class FavoriteFragmentClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final AddFavoritActivity favoriteActivity;

    public FavoriteFragmentClickListener(AddFavoritActivity addFavoritActivity) {
        this.favoriteActivity = addFavoritActivity;
    }

    @Override
    public final void onClick(View view) {
        Fragment accountSelector;
        AddFavoritActivity addFavoritActivity = this.favoriteActivity;
        DialogFragment accountSelector2 = addFavoritActivity.accountSelector;
        // If the selector has not been built yet, the tap does nothing.
        if (accountSelector2 != null) {
            FragmentManager supportFragmentManager = addFavoritActivity.getSupportFragmentManager();
            accountSelector = addFavoritActivity.accountSelector;
            // The tag is read from the activity field again; a null selector there would give a
            // null tag.
            accountSelector2.show(supportFragmentManager, accountSelector == null ? null : accountSelector.getTag());
        }
    }
}
