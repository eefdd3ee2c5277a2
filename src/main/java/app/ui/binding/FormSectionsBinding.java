/*
 * Binds a sectioned form layout with three linear sections, three custom edit-text fields, a
 * header container, title and subtitle text views, a badge image, an image, a plain input text, a
 * divider and a button. The constructor copies fifteen of its arguments into same-named final
 * fields, and getRoot returns the root LinearLayout.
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

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final Button button;

  /**
   * Typed as a plain View, so any view class in the layout can fill it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final MNCNewEditText firstField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final MNCNewEditText secondField;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final MNCNewEditText thirdField;

  /**
   * Takes eighteen views by position; firstLabel and secondLabel sit between the sections and the
   * header container, and titleText comes before subtitleText, so call sites must follow this
   * order rather than the field order.
   */
  public FormSectionsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MNCNewEditText firstField, @NonNull MNCNewEditText secondField,
      @NonNull MNCNewEditText thirdField, @NonNull FrameLayout lvDocInputParent,
      @NonNull AppCompatImageView badgeImage, @NonNull ImageView imageView,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull RelativeLayout headerContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull EditText inputText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.badgeImage = badgeImage;
    this.imageView = imageView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputText = inputText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
