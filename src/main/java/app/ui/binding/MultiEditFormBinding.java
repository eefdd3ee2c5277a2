/*
 * Holds the views of a contact-style form in a LinearLayout: a save button, five custom edit
 * fields, a photo frame and icon, and several texts. The constructor receives all views already
 * found and stores thirteen of them, the root included. Field names do not follow argument names,
 * so the mapping in the constructor is the only guide to which view each field reaches. getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class MultiEditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MNCNewEditText nameEdit;

  @NonNull
  public final MNCNewEditText phoneEdit;

  @NonNull
  public final MNCNewEditText emailEdit;

  @NonNull
  public final MNCNewEditText addressEdit;

  @NonNull
  public final MNCNewEditText postalEdit;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final AppCompatImageView photoIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  public MultiEditFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull CardView cardAdd, @NonNull MNCNewEditText edtAddress,
      @NonNull MNCNewEditText edtEmail, @NonNull MNCNewEditText edtName,
      @NonNull MNCNewEditText edtNoTelp, @NonNull MNCNewEditText edtPos,
      @NonNull FrameLayout flCardImg, @NonNull AppCompatImageView imgLogoBeneficiary,
      @NonNull ImageView livebox3Image, @NonNull ImageView rightImageView,
      @NonNull LinearLayout endLayout, @NonNull LinearLayout llViewAdd,
      @NonNull RelativeLayout upperLayout, @NonNull TextView beneficiaryLabel,
      @NonNull TextView beneficiaryTitle, @NonNull TextView errorEmail,
      @NonNull TextView errorPhoneNumber, @NonNull TextView fotoTxt,
      @NonNull TextView headerTitleNPWP, @NonNull TextView infoNominalPay) {
    this.rootView = rootView;
    this.saveButton = btnAdd;
    // The edit fields map by position, not by name: nameEdit holds edtAddress, phoneEdit holds
    // edtEmail, emailEdit holds edtName, addressEdit holds edtNoTelp and postalEdit holds edtPos.
    this.nameEdit = edtAddress;
    this.phoneEdit = edtEmail;
    this.emailEdit = edtName;
    this.addressEdit = edtNoTelp;
    this.postalEdit = edtPos;
    // photoContainer is flCardImg and photoIcon is imgLogoBeneficiary.
    this.photoContainer = flCardImg;
    this.photoIcon = imgLogoBeneficiary;
    // titleText is beneficiaryLabel, labelText is beneficiaryTitle, errorText is errorPhoneNumber
    // and hintText is headerTitleNPWP.
    this.titleText = beneficiaryLabel;
    this.labelText = beneficiaryTitle;
    this.errorText = errorPhoneNumber;
    this.hintText = headerTitleNPWP;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
