/*
 * Handles the reply to a request made from OtpFragment, after first dismissing the loading dialog.
 * A successful decrypted reply replaces the frame_container content with a new PasscodeFragment. A
 * failed reply, or an error carrying a body, shows a failure dialog whose title and body are taken
 * from the message. JSON problems and errors with code 0 are only recorded.
 */
package app.api2;

import com.elvera.mbanking.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppHelper;

public class PinRequestCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final OtpFragment fragment;

    public PinRequestCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError exception) {
        this.fragment.appHelper.dismissDialog();
        // A nonzero code means a reply body is expected; its JSON message gives the title ("t")
        // and body ("b"). Code 0, or a body that is not such JSON, is only recorded.
        if (exception.getErrorCode() != 0) {
            try {
                String message = new JSONObject(exception.getErrorBody()).getString("message");

                String title = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), message, "t");

                String body = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), message, "b");

                this.fragment.appHelper.showDismissibleFailedDialog(
                        this.fragment.getActivity(),
                        R.drawable.cross_ic,
                        title,
                        body);
            } catch (JSONException exception2) {
                AppHelper.recordException(exception2);
            }
        } else {
            AppHelper.recordException(exception);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        this.fragment.appHelper.dismissDialog();
        try {
            JSONObject object = AppHelper.decryptJson(response);
            boolean success = object.getBoolean("success");
            // Unlike OtpCheckCallback, the message goes through pickLocalizedText before its title
            // and body are extracted.
            String localizedMessage = this.fragment.appHelper.pickLocalizedText(this.fragment.getActivity(), object.getString("message"));

            if (success) {

                FragmentManager fragManager = this.fragment.getActivity().getSupportFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();

                PasscodeFragment passcodeFragment = new PasscodeFragment();
                fragTransaction.replace(R.id.frame_container, passcodeFragment);
                // The back stack entry lets Back restore the previous frame_container content
                // instead of leaving the activity.
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();

            } else {

                String title = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), localizedMessage, "t");

                String body = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), localizedMessage, "b");

                this.fragment.appHelper.showDismissibleFailedDialog(
                        this.fragment.getActivity(),
                        R.drawable.cross_ic,
                        title,
                        body);
            }
        } catch (JSONException exception) {
            AppHelper.recordException(exception);
        }
    }
}
