package app.feature.tutorial;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.view.featureTutorials.FeatureTutorialsActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FeatureTutorialsBinding;
import app.util3.AppHelper;

import m.g.a.b.n.e;
import com.google.android.gms.tasks.Task;
import m.g.d.f0.n_2;
import m.g.d.f0.u.o_2;
import m.g.d.f0.u.q_2;
import m.g.d.f0.u.v_2;

import org.json.JSONException;

/**
 * Completion callback for the remote-config fetch on the tutorial screen. On success it resolves
 * the tutorial URL and shows the web view. On failure it shows a no-connection or generic error
 * screen.
 */
public final class TutorialConfigListener implements e {
    public final FeatureTutorialsActivity tutorialActivity;

    @Override
    public final void onComplete(Task task) {
        FeatureTutorialsActivity activity = tutorialActivity;
        // Both branches hide the loading indicator, so the screen never stays stuck loading
        // whatever the fetch result.
        if (task.p()) {
            String message = "Config params updated: " + (Boolean) task.l();
            n_2 remoteConfig = activity.getRemoteConfig();
            // Looks the tutorial URL up in the activated configs first, then in the defaults
            q_2 handler = remoteConfig.g;
            o_2 activatedConfigs = q_2.a(handler.c);
            String activatedValue;
            if (activatedConfigs != null) {
                try {
                    // A lookup that throws is treated like a missing value, so the code falls
                    // through to the defaults lookup below.
                    activatedValue = activatedConfigs.b.getString("webview_tutorial_motion_bank_url");
                } catch (JSONException ignored) {
                    activatedValue = null;
                }
            } else {
                activatedValue = null;
            }
            v_2 configValue;
            if (activatedValue != null) {
                o_2 container = q_2.a(handler.c);
                if (container != null) {
                    // Holds the lock on handler.a so the listener collection cannot change during
                    // the loop. Each call is handed to handler.b.execute rather than run inline.
                    synchronized (handler.a) {
                        for (m.g.a.b.e.p.b listener : handler.a) {
                            handler.b.execute(() -> listener.a("webview_tutorial_motion_bank_url", container));
                        }
                    }
                }
                configValue = new v_2(activatedValue, 2);
            } else {
                o_2 defaultConfigs = q_2.a(handler.d);
                String defaultValue;
                if (defaultConfigs != null) {
                    try {
                        defaultValue = defaultConfigs.b.getString("webview_tutorial_motion_bank_url");
                    } catch (JSONException ignored) {
                        defaultValue = null;
                    }
                } else {
                    defaultValue = null;
                }
                if (defaultValue != null) {
                    configValue = new v_2(defaultValue, 1);
                } else {
                    String.format("No value of type '%s' exists for parameter key '%s'.", "FirebaseRemoteConfigValue",
                            "webview_tutorial_motion_bank_url");
                    configValue = new v_2("", 0);
                }
            }
            String url;
            // A b of 0 is what the neither-found branch builds, and it loads an empty URL rather
            // than throwing. Any other b needs a non-null a.
            if (configValue.b == 0) {
                url = "";
            } else {
                url = configValue.a;
                if (url == null) {
                    throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                }
            }
            // Hides the error layout and shows the web view and text title before the URL is
            // loaded.
            FeatureTutorialsBinding binding = (FeatureTutorialsBinding) activity.getBinding();
            AppCompatImageView imgToolbarStart = binding.imgToolbarStart;
            ViewExtensionsKt.visible(imgToolbarStart);
            RelativeLayout rlError = binding.rlError;
            ViewExtensionsKt.gone(rlError);
            WebView webViewTutorials = binding.webViewTutorials;
            ViewExtensionsKt.visible(webViewTutorials);
            AppCompatImageView imgToolbarTitle = binding.imgToolbarTitle;
            ViewExtensionsKt.gone(imgToolbarTitle);
            TextView txvTitle = binding.txvTitle;
            ViewExtensionsKt.visible(txvTitle);
            WebSettings settings = ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.getSettings();
            settings.setDefaultFontSize(14);
            // JavaScript and DOM storage are enabled before loadUrl, so the first page load
            // already runs with them.
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.loadUrl(url);
            // Loading is hidden as soon as loadUrl is issued, not when the page finishes.
            activity.uiHelper.hideLoading();
            try {
                ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.setWebViewClient(new TutorialWebViewClient(activity));
            } catch (Exception exception) {
                exception.toString();
                AppHelper.logException(exception);
                ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.loadData((String) activity.errorHtml.getValue(), "text/html; charset=UTF-8", null);
            }
        } else {
            activity.uiHelper.hideLoading();
            // Connectivity decides which error screen follows a failed fetch.
            if (!activity.uiHelper.isConnected(activity)) {
                activity.showNoConnection();
            } else {
                activity.showError();
            }
        }
    }

    public TutorialConfigListener(FeatureTutorialsActivity featureTutorialsActivity) {
        this.tutorialActivity = featureTutorialsActivity;
    }
}
