/*
 * Holds a LinearLayout root with two buttons and a ShapeableImageView in final fields set by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final ShapeableImageView image;

  /**
   * btnRequesManually becomes buttonPrimary and btnRequestNowSignature buttonSecondary; both are
   * Button, so swapping them at the call site compiles and exchanges the two fields.
   */
  public ShapeImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequesManually,
      @NonNull Button btnRequestNowSignature,
      @NonNull ShapeableImageView imgSuccessEnrollConfirm,
      @NonNull MNCNewToolbar mncNewToolbar, @NonNull TextView tvDescSuccessEnroll,
      @NonNull TextView tvMsgSuccessEnroll) {
    this.rootView = rootView;
    this.buttonPrimary = btnRequesManually;
    this.buttonSecondary = btnRequestNowSignature;
    this.image = imgSuccessEnrollConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
