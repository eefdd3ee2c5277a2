/*
 * Binds a layout of share and save rows inside a CardView root. inflate builds the layout from
 * resources, and bind finds both rows by id and builds the binding only if both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout saveButton;

  public BottomSheetBinding(@NonNull CardView rootView, @NonNull LinearLayout shareButton,
      @NonNull LinearLayout saveButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not attached, so the caller
    // must add it to a container.
    return bind(inflater.inflate(R.layout.custom_bottom_sheet_behavior, null, false));
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still holding the id that was not found.
    // For example, if linearShare is found but linearSimpan is not, id is R.id.linearSimpan when
    // the block exits.
    missingId: {
      id = R.id.linearShare;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.linearSimpan;
      LinearLayout saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // A root other than a CardView makes this cast throw ClassCastException.
      return new BottomSheetBinding((CardView) rootView, shareButton, saveButton);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
