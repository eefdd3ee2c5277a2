/*
 * Holds a form with a ConstraintLayout root, a submit button, one custom edit text, a header image
 * and a title, each stored once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class EditFormBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText input;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the layout ids rather than the fields: identityCustomerNumberInputLayout
   * lands in input, headerContent in icon and tvTitleIdentityCustomerNumber in title.
   */
  public EditFormBinding4(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentPadding, @NonNull Button btnSubmit,
      @NonNull MNCNewEditText identityCustomerNumberInputLayout,
      @NonNull AppCompatImageView headerContent,
      @NonNull TextView tvTitleIdentityCustomerNumber,
      @NonNull TextView tvTitleInformation,
      @NonNull TextView tvTitleInformationSecond) {
    this.rootView = rootView;
    this.button = btnSubmit;
    this.input = identityCustomerNumberInputLayout;
    this.icon = headerContent;
    this.title = tvTitleIdentityCustomerNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
