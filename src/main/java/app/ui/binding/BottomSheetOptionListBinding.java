/*
 * Holds direct references to the views of the option-list bottom-sheet layout so callers can reach
 * its close image, option container and two text views without repeated lookups. The static
 * inflate builds the layout, looks up each required view by id and hands them to the constructor.
 * getRoot returns the root LinearLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetOptionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public BottomSheetOptionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llContainer,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = imgClose;
    this.optionContainer = llContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and whoever attaches the view decides its sizing. All four views must exist, or a
   * NullPointerException names the first missing id.
   */
  @NonNull
  public static BottomSheetOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_general_option_list, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_container_list;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_option_list;
      TextView tvSubTitleOptionList = (TextView) rootView.findViewById(id);
      if (tvSubTitleOptionList == null) {
        break missingId;
      }

      id = R.id.tv_title_option_list;
      TextView tvTitleOptionList = (TextView) rootView.findViewById(id);
      if (tvTitleOptionList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here instead of reaching the missing-view message.
      return new BottomSheetOptionListBinding((LinearLayout) rootView, imgClose, llContainer,
          tvSubTitleOptionList, tvTitleOptionList);
    }
    // Reached only through a break, so id still holds the failed lookup: if the close image is
    // absent, id is left at img_close and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
