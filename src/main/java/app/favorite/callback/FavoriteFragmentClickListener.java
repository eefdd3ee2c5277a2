package app.favorite.callback;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity;

import androidx.fragment.app.FragmentManager;
import l.r.c.l_2;
import l.r.c.m_2;

/**
 * Shows the activity's existing account selector again. If none has been created yet, the click
 * does nothing.
 */
public final class FavoriteFragmentClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final AddFavoritActivity favoriteActivity;

    public FavoriteFragmentClickListener(AddFavoritActivity addFavoritActivity) {
        this.favoriteActivity = addFavoritActivity;
    }

    @Override
    public final void onClick(View view) {
        m_2 accountSelector;
        AddFavoritActivity addFavoritActivity = this.favoriteActivity;
        int defaultIndex = AddFavoritActivity.DEFAULT_INDEX;
        l_2 accountSelector2 = addFavoritActivity.accountSelector;
        if (accountSelector2 != null) {
            FragmentManager supportFragmentManager = addFavoritActivity.getSupportFragmentManager();
            accountSelector = addFavoritActivity.accountSelector;
            // The field is read a second time, so the null check here guards that second read.
            accountSelector2.A6(supportFragmentManager, accountSelector == null ? null : accountSelector.K);
        }
    }
}
