/*
 * Checks the alias typed in the favourite dialog before the top-up is marked as a favourite. A
 * blank alias only shows a toast. Otherwise the alias is stored in the activity's remark, and both
 * the alias and vaNumber are compared with the decrypted fields of stored TransferDetail records.
 * Only when fewer than 20 records exist and neither value is already used is the favourite box
 * checked and submit enabled. Every other outcome unchecks the box and shows a toast, and the
 * dialog closes whenever the alias is not blank.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;

import app.transfer.TransferDetail;
import app.util3.RealmHelper;

public class TopupFavNameClickListener implements View.OnClickListener{
    public final EditText nameInput;
    public final Button submitButton;
    public final TopupKonfirmasi topupActivity;
    public TopupFavNameClickListener(TopupKonfirmasi activity, EditText input, Button button){
        this.topupActivity = activity;
        this.nameInput = input;
        this.submitButton = button;
    }
    @Override
    public void onClick(View v) {
        String alias = nameInput.getText().toString();
        if(!alias.equals("")){
            // remark is set before any check, so it keeps the alias even when the alias is then
            // rejected.
            topupActivity.remark = alias;
            RealmHelper bankService = topupActivity.bankService;
            // The alias is free only while fewer than 20 favourites are stored and none of them carries it
            io.realm.Realm realm = bankService.realm;
            io.realm.RealmResults<TransferDetail> favorites = realm.where(TransferDetail.class).findAll();
            boolean aliasExists;
            if (favorites.size() < 20) {
                StringBuilder matches = new StringBuilder();
                for (int i = 0; i < favorites.size(); i++) {
                    String storedAlias = bankService.cipher.decrypt(favorites.get(i).getAliasName());
                    // The comparison ignores case after decrypting, e.g. "Home" matches a stored
                    // "HOME". Each record appends one "1" or "0".
                    if (alias.toUpperCase().equals(storedAlias.toUpperCase())) {
                        matches.append("1");
                    } else {
                        matches.append("0");
                    }
                }
                // This is true only when no "1" was appended; with zero records the string is
                // empty, so the alias counts as free.
                aliasExists = matches.toString().indexOf("1") == -1;
            } else {
                // With 20 or more records the flow goes to the name-in-use toast, whatever the
                // alias is.
                aliasExists = false;
            }
            if(aliasExists) {
                String vaNumber = topupActivity.vaNumber;
                RealmHelper bService = topupActivity.bankService;
                // The VA number may be saved only while fewer than 20 favourites are stored and none of them carries it
                io.realm.Realm vaRealm = bService.realm;
                io.realm.RealmResults<TransferDetail> vaFavorites = vaRealm.where(TransferDetail.class).findAll();
                boolean vaAlreadyFav;
                if (vaFavorites.size() < 20) {
                    StringBuilder vaMatches = new StringBuilder();
                    for (int i = 0; i < vaFavorites.size(); i++) {
                        String storedVa = bService.cipher.decrypt(vaFavorites.get(i).getVaNo());
                        // This is the same case-insensitive test, applied to each decrypted
                        // getVaNo value.
                        if (vaNumber.toUpperCase().equals(storedVa.toUpperCase())) {
                            vaMatches.append("1");
                        } else {
                            vaMatches.append("0");
                        }
                    }
                    vaAlreadyFav = vaMatches.toString().indexOf("1") == -1;
                } else {
                    // With 20 or more records this leads to the toast saying the virtual account
                    // is already a favourite.
                    vaAlreadyFav = false;
                }
                if (vaAlreadyFav) {
                    topupActivity.favorCheckBox.setChecked(true);
                    // This is the only path in this listener that enables the submit button and
                    // gives it the normal background.
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.button);
                } else
                {
                    topupActivity.utils.showInfoToast(topupActivity, topupActivity.getResources().getString(R.string.no_virtual_account_sudah_menjadi_fav));
                    topupActivity.favorCheckBox.setChecked(false);
                }
                // The dialog is dismissed after either vaNumber outcome.
                topupActivity.aliasDialog.dismiss();
            }else{
                topupActivity.favorCheckBox.setChecked(false);
                topupActivity.aliasDialog.dismiss();
                topupActivity.utils.showInfoToast(topupActivity, topupActivity.getResources().getString(R.string.nama_fav_sudah_digunakan));
            }

        }else{
            // A blank alias leaves the dialog open and the checkbox untouched, so the user can
            // type a name and try again.
            topupActivity.utils.showInfoToast(topupActivity, topupActivity.getResources().getString(R.string.nama_fav_tidak_boleh_kosong));
        }
    }
}
