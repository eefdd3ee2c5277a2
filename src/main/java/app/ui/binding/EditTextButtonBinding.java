/*
 * Holds a LinearLayout root with a submit button, a custom edit field and an icon, all taken from
 * views passed in. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class EditTextButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCNewEditText inputEdit;

  @NonNull
  public final AppCompatImageView searchIcon;

  public EditTextButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull MNCNewEditText etSearchInput, @NonNull AppCompatImageView imgScanQR,
      @NonNull LinearLayout llViewAdd, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.submitButton = btnAdd;
    // inputEdit is etSearchInput. searchIcon is the view passed as imgScanQR, and submitButton is
    // btnAdd.
    this.inputEdit = etSearchInput;
    this.searchIcon = imgScanQR;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
