/*
 * Binds the create-PIN fragment layout. inflate builds the view tree and optionally attaches it to
 * a parent, then finds a submit button, two custom edit texts and a step label by id. It passes
 * those views to the constructor. If any lookup returns null, no binding is made and a
 * NullPointerException names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MncBankEditText;

public final class FragmentCreatePinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MncBankEditText pinConfirm;

  @NonNull
  public final MncBankEditText pinInput;

  @NonNull
  public final TextView step;

  /**
   * confirmationPinInputLayout goes to pinConfirm and createPinInputLayout to pinInput; both share
   * a type, so swapping the arguments compiles yet exchanges the two fields.
   */
  public FragmentCreatePinBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitCreatePin,
      @NonNull MncBankEditText confirmationPinInputLayout,
      @NonNull MncBankEditText createPinInputLayout, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.button = btnSubmitCreatePin;
    this.pinConfirm = confirmationPinInputLayout;
    this.pinInput = createPinInputLayout;
    this.step = tvStep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from that
    // parent, while attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_create_pin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so after a failed check it still names the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmitCreatePin = root.findViewById(R.id.btnSubmit);
      if (btnSubmitCreatePin != null) {
        id = R.id.confirmationPinInputLayout;
        MncBankEditText confirmationPinInputLayout = root.findViewById(R.id.confirmationPinInputLayout);
        if (confirmationPinInputLayout != null) {
          id = R.id.pinInputLayout;
          // The view stored as createPinInputLayout is found under the id pinInputLayout, so the
          // id and the parameter name differ.
          MncBankEditText createPinInputLayout = root.findViewById(R.id.pinInputLayout);
          if (createPinInputLayout != null) {
            id = R.id.tv_step;
            TextView tvStep = root.findViewById(R.id.tv_step);
            if (tvStep != null) {
              // The root is cast to LinearLayout, so fragment_create_pin must have a LinearLayout
              // at its top or a ClassCastException follows.
              return new FragmentCreatePinBinding((LinearLayout) root, btnSubmitCreatePin,
                  confirmationPinInputLayout, createPinInputLayout, tvStep);
            }
          }
        }
      }
    }
    // The numeric id is resolved to its resource name for the message; a missing tv_step yields a
    // message ending in id/tv_step.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
