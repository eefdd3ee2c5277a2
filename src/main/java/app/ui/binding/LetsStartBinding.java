/*
 * Binds the layout inflated from fragment_lets_start, which holds two custom edit-text inputs, a
 * referral-code field with its message, label and close button, step text and a submit button.
 * inflate builds the layout, optionally attaches it, resolves twelve views by id and passes them
 * to the constructor, which stores the RelativeLayout root and eight views as final fields. If any
 * of the twelve ids is absent, inflate throws a NullPointerException naming it, so no binding is
 * returned with a view missing. getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MncBankEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LetsStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MncBankEditText emailInputLayout;

  @NonNull
  public final EditText etRefCode;

  @NonNull
  public final MncBankEditText phoneNumberInputLayout;

  @NonNull
  public final ImageView referralCloseButton;

  @NonNull
  public final TextView tvMessageRefCode;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvUseRefCode;

  /**
   * Thirteen positional arguments, six of them TextViews, so labelRefCode, tvLetsStart,
   * tvMakeSure, tvMessageRefCode, tvStep and tvUseRefCode must keep exactly this order or a text
   * field binds the wrong view.
   */
  public LetsStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull MncBankEditText emailInputLayout, @NonNull EditText etRefCode,
      @NonNull TextView labelRefCode, @NonNull LinearLayout llFieldRefCode,
      @NonNull MncBankEditText phoneNumberInputLayout, @NonNull ImageView referralCloseButton,
      @NonNull TextView tvLetsStart, @NonNull TextView tvMakeSure,
      @NonNull TextView tvMessageRefCode, @NonNull TextView tvStep,
      @NonNull TextView tvUseRefCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.emailInputLayout = emailInputLayout;
    this.etRefCode = etRefCode;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.referralCloseButton = referralCloseButton;
    this.tvMessageRefCode = tvMessageRefCode;
    this.tvStep = tvStep;
    this.tvUseRefCode = tvUseRefCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching so the root gets LayoutParams generated by that
   * parent, then adds it only when attachToParent is true; a null parent with attachToParent true
   * fails at addView with a NullPointerException before any lookup runs.
   */
  @NonNull
  public static LetsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_lets_start, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the view that was absent and skips the return; all twelve ids must
    // exist in the layout, including those the constructor receives without keeping as fields.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      // Cast to the custom edit-text view; a different view class under this id throws
      // ClassCastException rather than reaching the null check.
      MncBankEditText emailInputLayout = (MncBankEditText) rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.etRefCode;
      EditText etRefCode = (EditText) rootView.findViewById(id);
      if (etRefCode == null) {
        break missingId;
      }

      id = R.id.labelRefCode;
      TextView labelRefCode = (TextView) rootView.findViewById(id);
      if (labelRefCode == null) {
        break missingId;
      }

      id = R.id.llFieldRefCode;
      LinearLayout llFieldRefCode = (LinearLayout) rootView.findViewById(id);
      if (llFieldRefCode == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      MncBankEditText phoneNumberInputLayout = (MncBankEditText) rootView.findViewById(id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.referralCloseButton;
      ImageView referralCloseButton = (ImageView) rootView.findViewById(id);
      if (referralCloseButton == null) {
        break missingId;
      }

      id = R.id.tv_lets_start;
      TextView tvLetsStart = (TextView) rootView.findViewById(id);
      if (tvLetsStart == null) {
        break missingId;
      }

      id = R.id.tv_make_sure;
      TextView tvMakeSure = (TextView) rootView.findViewById(id);
      if (tvMakeSure == null) {
        break missingId;
      }

      id = R.id.tvMessageRefCode;
      TextView tvMessageRefCode = (TextView) rootView.findViewById(id);
      if (tvMessageRefCode == null) {
        break missingId;
      }

      // Uses the same tv_step id as the passcode-creation binding; findViewById searches only
      // under this root, so the two layouts do not clash.
      id = R.id.tv_step;
      TextView tvStep = (TextView) rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvUseRefCode;
      TextView tvUseRefCode = (TextView) rootView.findViewById(id);
      if (tvUseRefCode == null) {
        break missingId;
      }

      // The root cast requires fragment_lets_start's top view to be a RelativeLayout.
      return new LetsStartBinding((RelativeLayout) rootView, btnSubmit, emailInputLayout, etRefCode,
          labelRefCode, llFieldRefCode, phoneNumberInputLayout, referralCloseButton, tvLetsStart,
          tvMakeSure, tvMessageRefCode, tvStep, tvUseRefCode);
    }
    // For example, if tvUseRefCode is the only view absent, eleven lookups succeed, id stays at
    // tvUseRefCode and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
