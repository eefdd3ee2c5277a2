/*
 * Binds the layout inflated from fragment_create_passcode: inflate builds it, optionally adds it
 * to a parent, finds every required view by id and passes them to the constructor. The constructor
 * keeps the submit button, two passcode fields, their two error layouts and five text views as
 * final fields. A missing view stops inflate with a NullPointerException that names the missing
 * id, so an inflated binding never holds a null view. getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CreatePasscodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout passcodeConfirmationErrorLayout;

  @NonNull
  public final EditText passcodeConfirmationField;

  @NonNull
  public final RelativeLayout passcodeErrorLayout;

  @NonNull
  public final EditText passcodeField;

  @NonNull
  public final TextView passcodeLowerText;

  @NonNull
  public final TextView passcodeNumberText;

  @NonNull
  public final TextView passcodeUpperText;

  @NonNull
  public final TextView passcodeDigitText;

  @NonNull
  public final TextView stepText;

  /**
   * Takes fourteen views by position in the order inflate passes them; seven are TextViews, so a
   * swapped argument still compiles and binds the wrong view to a field.
   */
  public CreatePasscodeBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText passcodeField, @NonNull EditText passcodeConfirmationField,
      @NonNull View passcodeDivider, @NonNull RelativeLayout passcodeErrorLayout,
      @NonNull RelativeLayout passcodeConfirmationErrorLayout,
      @NonNull TextView passcodeErrorText, @NonNull TextView passcodeConfirmationErrorText,
      @NonNull TextView passcodeDigitText, @NonNull TextView passcodeLowerText,
      @NonNull TextView passcodeNumberText, @NonNull TextView passcodeUpperText,
      @NonNull TextView stepText) {
    this.rootView = rootView;
    this.button = button;
    this.passcodeField = passcodeField;
    this.passcodeConfirmationField = passcodeConfirmationField;
    this.passcodeErrorLayout = passcodeErrorLayout;
    this.passcodeConfirmationErrorLayout = passcodeConfirmationErrorLayout;
    this.passcodeDigitText = passcodeDigitText;
    this.passcodeLowerText = passcodeLowerText;
    this.passcodeNumberText = passcodeNumberText;
    this.passcodeUpperText = passcodeUpperText;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root gets LayoutParams generated by that
   * parent, then adds it itself only when attachToParent is true. parent may be null only when
   * attachToParent is false, since addView is called on it.
   */
  @NonNull
  public static CreatePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_create_passcode, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return below; all thirteen ids must
    // resolve for a binding to be built.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_passcode;
      EditText etPasscode = (EditText) rootView.findViewById(id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.et_passcode_confirmation;
      EditText etPasscodeConfirmation = (EditText) rootView.findViewById(id);
      if (etPasscodeConfirmation == null) {
        break missingId;
      }

      id = R.id.passcode_contains_divider;
      // Fetched as a plain View with no cast, so any view class under this id passes the check.
      View passcodeContainsDivider = rootView.findViewById(id);
      if (passcodeContainsDivider == null) {
        break missingId;
      }

      id = R.id.rl_error_passcode;
      RelativeLayout rlErrorPasscode = (RelativeLayout) rootView.findViewById(id);
      if (rlErrorPasscode == null) {
        break missingId;
      }

      id = R.id.rl_error_passcode_confirmation;
      RelativeLayout rlErrorPasscodeConfirmation = (RelativeLayout) rootView.findViewById(id);
      if (rlErrorPasscodeConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_error_passcode;
      TextView tvErrorPasscode = (TextView) rootView.findViewById(id);
      if (tvErrorPasscode == null) {
        break missingId;
      }

      id = R.id.tv_error_passcode_confirmation;
      TextView tvErrorPasscodeConfirmation = (TextView) rootView.findViewById(id);
      if (tvErrorPasscodeConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_passcode_digit;
      TextView tvPasscodeDigit = (TextView) rootView.findViewById(id);
      if (tvPasscodeDigit == null) {
        break missingId;
      }

      id = R.id.tv_passcode_lower;
      TextView tvPasscodeLower = (TextView) rootView.findViewById(id);
      if (tvPasscodeLower == null) {
        break missingId;
      }

      id = R.id.tv_passcode_number;
      TextView tvPasscodeNumber = (TextView) rootView.findViewById(id);
      if (tvPasscodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_passcode_upper;
      TextView tvPasscodeUpper = (TextView) rootView.findViewById(id);
      if (tvPasscodeUpper == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly, and the root
      // cast requires the layout's top view to be a LinearLayout.
      return new CreatePasscodeBinding((LinearLayout) rootView, btnSubmit, etPasscode,
          etPasscodeConfirmation, passcodeContainsDivider, rlErrorPasscode,
          rlErrorPasscodeConfirmation, tvErrorPasscode, tvErrorPasscodeConfirmation,
          tvPasscodeDigit, tvPasscodeLower, tvPasscodeNumber, tvPasscodeUpper, tvStep);
    }
    // For example, if only tv_step is absent, the first twelve lookups succeed, id is left at
    // tv_step, and the message ends with id/tv_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
