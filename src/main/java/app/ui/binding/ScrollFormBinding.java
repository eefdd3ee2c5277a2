/*
 * Keeps a ScrollView form's button, GoEditText input and title TextView, and getRoot returns the
 * ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.help.GoEditText;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GoEditText edtInput;

  @NonNull
  public final TextView titleText;

  /**
   * edtInput has its own type, so it cannot be mixed up with the two TextView arguments beside it.
   */
  public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull GoEditText edtInput,
      @NonNull TextView titleText, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.button = button;
    this.edtInput = edtInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
