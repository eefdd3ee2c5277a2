/*
 * Reports a failed login to the user and, when a campaign reference is pending, logs a "login"
 * event to Firebase Analytics. The error text is localized, and its parts keyed "t" and "b" are
 * extracted. These two parts are either passed to logoutWithMessage for a blocked account or shown
 * in a dismissible failure dialog.
 */
package app.ui.listener;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.LoginActivity;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorReportRunnable implements Runnable {
    public final LoginActivity activity;
    public final String errorMessage;
    public final RequestStatus requestType;

    public LoginErrorReportRunnable(LoginActivity activity, String errorMessage, RequestStatus requestStatus) {
        this.activity = activity;
        this.errorMessage = errorMessage;
        this.requestType = requestStatus;
    }

    public final void run() {
        LoginActivity activity = this.activity;
        String errorMessage = this.errorMessage;
        RequestStatus requestType = this.requestType;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        String campaignRef = activity.getGlobals().getPendingData();
        // A null or empty campaign reference skips the analytics event. The dialog handling below
        // runs in both cases.
        if (campaignRef != null && !Intrinsics.areEqual(campaignRef, "")) {
            FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
            Bundle bundle = new Bundle();
            Intrinsics.checkNotNullParameter("campaign_ref", "key");
            Intrinsics.checkNotNullParameter(campaignRef, "value");
            bundle.putString("campaign_ref", campaignRef);
            Intrinsics.checkNotNullParameter("description", "key");
            Intrinsics.checkNotNullParameter(errorMessage, "value");
            bundle.putString("description", errorMessage);
            // The "success" parameter is sent as the text of R.string.success_false, not as a
            // boolean.
            String string = activity.getResources().getString(R.string.success_false);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.success_false)");
            Intrinsics.checkNotNullParameter("success", "key");
            Intrinsics.checkNotNullParameter(string, "value");
            bundle.putString("success", string);
            firebaseAnalytics.logEvent("login", bundle);
        }
        // The loading dialog is dismissed before any failure dialog or logout, so it does not
        // remain on screen.
        activity.preferenceHelper.dismissDialog();
        String pickLocalizedText = activity.preferenceHelper.pickLocalizedText(activity, errorMessage);
        String extractMessage = activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "t");
        String extractMessage2 = activity.preferenceHelper.extractMessage(activity, pickLocalizedText, "b");
        // Only BLOCKED_ACCOUNT ends the session. Every other RequestStatus keeps the user on the
        // login screen and shows the dialog.
        if (requestType == RequestStatus.BLOCKED_ACCOUNT) {
            AppHelper.logoutWithMessage(activity, extractMessage, extractMessage2);
        } else {
            activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.cross_ic, extractMessage, extractMessage2);
        }
    }
}
