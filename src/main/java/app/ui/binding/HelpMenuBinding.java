/*
 * Binds an already inflated help drawer, whose root must be a NavigationView, to typed fields.
 * bind walks a fixed chain of lookups and tracks the pending ID, so a missing view is named in the
 * thrown exception. Partway through the chain it binds the footer into a LinearTextBinding and
 * then continues. The constructor keeps the root, the menu entries and that footer binding, so the
 * footer's views are reached through footerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.elvera.mbanking.R;

public final class HelpMenuBinding implements ViewBinding {
    public final LinearLayout imgCallCenter;
    public final TextView imgFAQ;
    public final TextView imgFind;
    /**
     * Nested binding for the footer, exposing its version text view.
     */
    public final LinearTextBinding footerBinding;
    public final TextView imgMoreInfo;
    public final TextView imgPrivacyPolicy;
    public final NavigationView rootView;
    public final TextView imgSimulasi;
    public final TextView imgWhatsapp;

    public static HelpMenuBinding bind(View root) {
        // i is updated before each lookup. If, say, imgFind is absent, control drops to the final
        // throw with i equal to R.id.imgFind, and the message names that ID.
        int i = R.id.callCenterTv;
        // callCenterTv, helpTitle and productTitle must be present for bind to succeed, but they
        // are not kept on the binding.
        TextView callCenterTv = root.findViewById(R.id.callCenterTv);
        if (callCenterTv != null) {
            i = R.id.helpTitle;
            TextView helpTitle = root.findViewById(R.id.helpTitle);
            if (helpTitle != null) {
                i = R.id.imgCallCenter;
                LinearLayout imgCallCenter = root.findViewById(R.id.imgCallCenter);
                if (imgCallCenter != null) {
                    i = R.id.imgFAQ;
                    TextView imgFAQ = root.findViewById(R.id.imgFAQ);
                    if (imgFAQ != null) {
                        i = R.id.imgFind;
                        TextView imgFind = root.findViewById(R.id.imgFind);
                        if (imgFind != null) {
                            i = R.id.imgMoreInfo;
                            TextView imgMoreInfo = root.findViewById(R.id.imgMoreInfo);
                            if (imgMoreInfo != null) {
                                i = R.id.imgPrivacyPolicy;
                                TextView imgPrivacyPolicy = root.findViewById(R.id.imgPrivacyPolicy);
                                if (imgPrivacyPolicy != null) {
                                    i = R.id.imgSimulasi;
                                    TextView imgSimulasi = root.findViewById(R.id.imgSimulasi);
                                    if (imgSimulasi != null) {
                                        i = R.id.imgWhatsapp;
                                        TextView imgWhatsapp = root.findViewById(R.id.imgWhatsapp);
                                        if (imgWhatsapp != null) {
                                            i = R.id.layout_footer;
                                            View layoutFooter = root.findViewById(R.id.layout_footer);
                                            if (layoutFooter != null) {
                                                // The footer is an included layout, bound in place.
                                                TextView appVersionTextView = layoutFooter.findViewById(R.id.appVersionTextView);
                                                // This check reports the footer's missing child
                                                // directly, passing R.id.appVersionTextView itself
                                                // rather than i. It looks the name up through the
                                                // footer view's resources.
                                                if (appVersionTextView == null) {
                                                    throw new NullPointerException("Missing required view with ID: " + layoutFooter.getResources().getResourceName(R.id.appVersionTextView));
                                                }
                                                // Casting the footer to LinearLayout assumes the
                                                // root of the footer layout is one; any other type
                                                // throws ClassCastException.
                                                LinearTextBinding footerBinding = new LinearTextBinding((LinearLayout) layoutFooter, appVersionTextView);
                                                // The root is cast before the productTitle lookup,
                                                // so a root that is not a NavigationView fails here
                                                // even when productTitle is also absent.
                                                NavigationView navigationView = (NavigationView) root;
                                                i = R.id.productTitle;
                                                TextView productTitle = root.findViewById(R.id.productTitle);
                                                if (productTitle != null) {
                                                    // The same NavigationView is passed twice, as
                                                    // rootView and as navigationView.
                                                    return new HelpMenuBinding(navigationView, callCenterTv, helpTitle, imgCallCenter, imgFAQ, imgFind, imgMoreInfo, imgPrivacyPolicy, imgSimulasi, imgWhatsapp, footerBinding, navigationView, productTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the outer lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments follow bind's order. callCenterTv, helpTitle, the second navigationView and
     * productTitle are not stored.
     */
    public HelpMenuBinding(
            NavigationView rootView,
            TextView callCenterTv,
            TextView helpTitle,
            LinearLayout callCenterLayout,
            TextView faqText,
            TextView findText,
            TextView moreInfoText,
            TextView privacyPolicyText,
            TextView simulationText,
            TextView whatsappText,
            LinearTextBinding footerBinding,
            NavigationView navigationView,
            TextView productTitle
    ) {
        this.rootView = rootView;
        this.imgCallCenter = callCenterLayout;
        this.imgFAQ = faqText;
        this.imgFind = findText;
        this.imgMoreInfo = moreInfoText;
        this.imgPrivacyPolicy = privacyPolicyText;
        this.imgSimulasi = simulationText;
        this.imgWhatsapp = whatsappText;
        this.footerBinding = footerBinding;
    }
}
