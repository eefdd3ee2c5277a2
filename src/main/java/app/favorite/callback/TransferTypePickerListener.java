/*
 * On each tap, builds a new transfer type sheet from the activity's favorite items and shows it. A
 * selection is handled by AddFavoritTypeListener, and the activity's current selected channel is
 * passed in. The sheet is stored in the activity's bankSelector field before showing, so the
 * activity keeps a reference to the open sheet.
 */
package app.favorite.callback;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.favorite.view.AddFavoritActivity;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.qris.model.TransferMNCType;
import com.elvera.mbanking.activity.ToLowerCaseFunction;
import app.ui.sheet.TransferTypeSheet;

public final class TransferTypePickerListener implements MNCNewEditText.OnEditTextClickListener {
    public final AddFavoritActivity favoriteActivity;

    public TransferTypePickerListener(AddFavoritActivity addFavoritActivity) {
        this.favoriteActivity = addFavoritActivity;
    }

    @Override
    public final void onClick(View view) {
        List<TransferMNCType> arrayList;
        AddFavoritActivity addFavoritActivity = this.favoriteActivity;
        arrayList = addFavoritActivity.favoritItems;
        AddFavoritTypeListener accountClickListener = new AddFavoritTypeListener(addFavoritActivity);
        String string = addFavoritActivity.getString(R.string.jenis_trf);
        // The transfer type label is title-cased, then replaceDelimitedPart is called with a space
        // delimiter, 4 and ToLowerCaseFunction; which part gets lowercased is decided by that
        // function.
        String prifix = app.util2.AppUtilsKt.replaceDelimitedPart(app.util2.AppUtilsKt.toTitleCase(string), " ", 4, ToLowerCaseFunction.INSTANCE);
        String string2 = addFavoritActivity.getString(R.string.silakan_pilih_jenis_transfer_anda);
        String str = addFavoritActivity.selectedChannel;
        TransferTypeSheet transferTypeSheet = new TransferTypeSheet(arrayList, accountClickListener, prifix, string2, str);
        // Storing the sheet first means the tag lookup below reads this new sheet, and any earlier
        // sheet reference is overwritten.
        addFavoritActivity.bankSelector = transferTypeSheet;
        FragmentManager supportFragmentManager = addFavoritActivity.getSupportFragmentManager();
        Fragment bankSelector = addFavoritActivity.bankSelector;
        // A fragment's tag stays null until it is added, so a freshly built sheet is shown with a
        // null tag.
        transferTypeSheet.show(supportFragmentManager, bankSelector == null ? null : bankSelector.getTag());
    }
}
