/*
 * Binds a form layout with a button, three custom edit-text fields, an image and a text view,
 * exposing each of these under two names. The constructor fills a generic set and a second set
 * named after the recipient sheet's views from the same arguments, so button and btnConfirm are
 * one object, as are the three field pairs, imageView and imgClose, and textView and
 * tvSknRtgsTransfer. getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText firstField;

  @NonNull
  public final MNCNewEditText secondField;

  @NonNull
  public final MNCNewEditText thirdField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Both text fields take the last argument, textView2, not the textView argument before it;
   * changing which text view is exposed means changing both assignments.
   */
  public FormImageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MNCNewEditText firstField, @NonNull MNCNewEditText secondField,
      @NonNull MNCNewEditText thirdField, @NonNull ImageView imageView,
      @NonNull LinearLayout container, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.imageView = imageView;
    this.textView = textView2;
    // Written from the same arguments as the generic fields above, so a change made through either
    // name reaches the same view.
    this.btnConfirm = button;
    this.edtCitizenship = firstField;
    this.edtCitizenshipStatus = secondField;
    this.edtName = thirdField;
    this.imgClose = imageView;
    this.tvSknRtgsTransfer = textView2;
  }

  // The views under the names of the SKN/RTGS recipient sheet's layout, which RtgsTransferSheet
  // and its pickers use.
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MNCNewEditText edtCitizenship;

  @NonNull
  public final MNCNewEditText edtCitizenshipStatus;

  @NonNull
  public final MNCNewEditText edtName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvSknRtgsTransfer;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
