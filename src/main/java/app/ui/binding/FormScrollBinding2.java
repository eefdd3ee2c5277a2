/*
 * Holds the views of a multi-field form inside a LinearLayout: a submit button, three custom edit
 * fields, each with its own LinearLayout row, image views, a RelativeLayout, texts, a plain
 * EditText and a divider. The constructor receives every view already found and copies each into a
 * public final field under a generic name. No lookup or check happens here, and getRoot returns
 * the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCNewEditText firstEdit;

  @NonNull
  public final MNCNewEditText secondEdit;

  @NonNull
  public final MNCNewEditText thirdEdit;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final View dividerView;

  public FormScrollBinding2(@NonNull LinearLayout rootView, @NonNull Button btnProcessSubmit,
      @NonNull MNCNewEditText etEmail, @NonNull MNCNewEditText etPhoneNumber,
      @NonNull MNCNewEditText etSectorToBe, @NonNull FrameLayout flImg,
      @NonNull AppCompatImageView icBtnBack1, @NonNull ImageView imageView3,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llSector, @NonNull TextView tvNominal, @NonNull TextView tvNominalSource,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleEmail, @NonNull EditText tvToahami, @NonNull View view) {
    this.rootView = rootView;
    this.submitButton = btnProcessSubmit;
    // The numbered edits follow argument order: first is etEmail, second is etPhoneNumber and
    // third is etSectorToBe.
    this.firstEdit = etEmail;
    this.secondEdit = etPhoneNumber;
    this.thirdEdit = etSectorToBe;
    this.frameLayout = flImg;
    this.iconImage = icBtnBack1;
    this.image = imageView3;
    // The numbered layouts pair with the numbered edits: llEmail, llPhoneNumber and llSector.
    this.firstLayout = llEmail;
    this.secondLayout = llPhoneNumber;
    this.thirdLayout = llSector;
    // emptyLayout holds the RelativeLayout passed as rlSuccess.
    this.emptyLayout = rlSuccess;
    // titleText is tvTitle and infoText is tvTitleEmail. The two tvNominal texts go to no field.
    this.titleText = tvTitle;
    this.infoText = tvTitleEmail;
    // inputText holds the EditText passed as tvToahami.
    this.inputText = tvToahami;
    // dividerView is the plain View passed last, as view.
    this.dividerView = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
