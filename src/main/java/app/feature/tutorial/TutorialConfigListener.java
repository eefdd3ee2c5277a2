/*
 * Handles completion of a remote-config task for the tutorials screen. On success it reads the
 * tutorial URL from remote config, swaps the error layout for the web view and toolbar title,
 * configures and loads the web view, then hides the loading indicator. On failure it hides loading
 * and shows either a no-internet dialog or the activity's own view state.
 */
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;

public final class TutorialConfigListener implements OnCompleteListener<Boolean> {
    public final FeatureTutorialsActivity tutorialActivity;

    @Override
    public final void onComplete(Task<Boolean> task) {
        FeatureTutorialsActivity activity = tutorialActivity;
        if (task.isSuccessful()) {
            String message = "Config params updated: " + (Boolean) task.getResult();
            FirebaseRemoteConfig remoteConfig = activity.getRemoteConfig();
            // Only the task's success is checked; its Boolean result does not change the path. The
            // URL is whatever remote config currently holds for this key.
            String url = remoteConfig.getValue("webview_tutorial_motion_bank_url").asString();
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
            // JavaScript and DOM storage are enabled before loadUrl, so the page loads with them
            // on.
            settings.setDefaultFontSize(14);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.loadUrl(url);
            activity.getTools().hideLoading();
            // If setting the web view client throws, the exception is logged and the activity's
            // failure message is loaded as UTF-8 HTML in place of the page.
            try {
                ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.setWebViewClient(new FeatureTutorialsWebViewClient(activity));
            } catch (Exception exception) {
                exception.toString();
                AppHelper.logException(exception);
                ((FeatureTutorialsBinding) activity.getBinding()).webViewTutorials.loadData(activity.getFailedContentMessage(), "text/html; charset=UTF-8", null);
            }
        } else {
            activity.getTools().hideLoading();
            // With no network the no-internet dialog is shown; with a connection the failure is
            // handled by applyViewVisibility.
            if (!activity.getTools().isNetworkConnected(activity)) {
                activity.showNoInternetDialog();
            } else {
                activity.applyViewVisibility();
            }
        }
    }

    public TutorialConfigListener(FeatureTutorialsActivity featureTutorialsActivity) {
        this.tutorialActivity = featureTutorialsActivity;
    }
}
