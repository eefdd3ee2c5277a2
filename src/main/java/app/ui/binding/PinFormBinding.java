/*
 * Holds a form under a LinearLayout root with a submit button, two custom edit texts, a header
 * image and four text views. The constructor takes views in id order and stores these in final
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class PinFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final TextView titleThird;

  @NonNull
  public final TextView titleFourth;

  /**
   * Thirteen arguments with repeated types mean a misordered call still compiles, so each position
   * must match its parameter.
   */
  public PinFormBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentPadding,
      @NonNull Button btnSubmit, @NonNull MNCNewEditText confirmationPinInputLayout,
      @NonNull MNCNewEditText pinInputLayout, @NonNull AppCompatImageView headerContent,
      @NonNull LinearLayout layoutInputPin, @NonNull View titleDividerFormView,
      @NonNull TextView tvDoa, @NonNull TextView tvTitle, @NonNull TextView tvTitleInformation,
      @NonNull TextView tvTitleInformationSecond, @NonNull TextView version) {
    this.rootView = rootView;
    this.button = btnSubmit;
    // inputFirst holds confirmationPinInputLayout and inputSecond holds pinInputLayout, following
    // argument order.
    this.inputFirst = confirmationPinInputLayout;
    this.inputSecond = pinInputLayout;
    this.icon = headerContent;
    // titleFirst to titleFourth take tvTitle, tvTitleInformation, tvTitleInformationSecond and
    // version, in that order.
    this.titleFirst = tvTitle;
    this.titleSecond = tvTitleInformation;
    this.titleThird = tvTitleInformationSecond;
    this.titleFourth = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
