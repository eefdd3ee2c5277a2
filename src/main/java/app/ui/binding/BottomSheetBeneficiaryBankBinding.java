/*
 * Inflates the beneficiary-bank bottom sheet layout and binds its views in one step. inflate
 * builds the view tree with no parent, then looks up each required id in a fixed order. The first
 * lookup that finds nothing ends the search and raises a NullPointerException that names that id's
 * resource. When every view is found, the root is cast to LinearLayout and the views go to the
 * constructor, which stores most of them as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetBeneficiaryBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MNCNewEditText searchEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout chosenBankLayout;

  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final TextView bankNotFoundText;

  @NonNull
  public final TextView chosenBankText;

  @NonNull
  public final TextView listTitleText;

  /**
   * The arguments follow the layout's id order. The fields map as follows: searchEdit is
   * edtSearchBank, bankRecycler is rvListBank and listTitleText is tvTitleListBank.
   */
  public BottomSheetBeneficiaryBankBinding(@NonNull LinearLayout rootView,
      @NonNull MNCNewEditText edtSearchBank, @NonNull ImageView imgClose,
      @NonNull LinearLayout llChosenBank, @NonNull RecyclerView rvListBank,
      @NonNull TextView subTitleBeneficiaryBank, @NonNull TextView titleBeneficiaryBank,
      @NonNull TextView tvBankNotFound, @NonNull TextView tvChosenBank,
      @NonNull TextView tvTitleListBank) {
    this.rootView = rootView;
    this.searchEdit = edtSearchBank;
    this.closeIcon = imgClose;
    this.chosenBankLayout = llChosenBank;
    this.bankRecycler = rvListBank;
    this.bankNotFoundText = tvBankNotFound;
    this.chosenBankText = tvChosenBank;
    this.listTitleText = tvTitleListBank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBeneficiaryBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout_ attributes are not resolved
    // against any container. The caller must place it somewhere.
    View root = inflater.inflate(R.layout.bottom_sheet_beneficiary_bank, null, false);
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the view that was missing.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The order decides only which id gets reported. For example, if both the search field and
      // the close icon are absent, the message names edt_search_bank.
      id = R.id.edt_search_bank;
      MNCNewEditText edtSearchBank = root.findViewById(id);
      if (edtSearchBank == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = root.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_chosen_bank;
      LinearLayout llChosenBank = root.findViewById(id);
      if (llChosenBank == null) {
        break missingId;
      }

      id = R.id.rv_list_bank;
      RecyclerView rvListBank = root.findViewById(id);
      if (rvListBank == null) {
        break missingId;
      }

      id = R.id.subTitleBeneficiaryBank;
      TextView subTitleBeneficiaryBank = root.findViewById(id);
      if (subTitleBeneficiaryBank == null) {
        break missingId;
      }

      id = R.id.titleBeneficiaryBank;
      TextView titleBeneficiaryBank = root.findViewById(id);
      if (titleBeneficiaryBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_not_found;
      TextView tvBankNotFound = root.findViewById(id);
      if (tvBankNotFound == null) {
        break missingId;
      }

      id = R.id.tv_chosen_bank;
      TextView tvChosenBank = root.findViewById(id);
      if (tvChosenBank == null) {
        break missingId;
      }

      id = R.id.tv_title_list_bank;
      TextView tvTitleListBank = root.findViewById(id);
      if (tvTitleListBank == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. A different root type
      // fails here with ClassCastException, not with the missing-view message.
      return new BottomSheetBeneficiaryBankBinding((LinearLayout) root, edtSearchBank, imgClose,
          llChosenBank, rvListBank, subTitleBeneficiaryBank, titleBeneficiaryBank,
          tvBankNotFound, tvChosenBank, tvTitleListBank);
    }
    // This point is reached only through a break. getResourceName returns the "package:id/entry"
    // form, so a missing close icon gives a message ending in "id/img_close".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
