/*
 * Binds a layout holding a single title TextView under a LinearLayout root. bind finds the title
 * by id and builds the binding, or fails at once when the id is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OptionTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public OptionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTitleBinding bind(@NonNull View rootView) {
    // A null result means the view tree has no tv_option_title, and the exception names that id's
    // resource so the wrong layout is easy to spot. The later cast also requires the root itself
    // to be a LinearLayout.
    TextView titleText = (TextView) rootView.findViewById(R.id.tv_option_title);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_option_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OptionTitleBinding((LinearLayout) rootView, titleText);
  }
}
