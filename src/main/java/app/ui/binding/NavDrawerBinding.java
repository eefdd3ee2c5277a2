/*
 * Binds an inflated navigation drawer, which must be a NavigationView, to typed fields for the
 * profile header, the menu entries and the footer. bind checks seventeen IDs in a fixed order and
 * remembers the pending one, so the exception names the first absent view. It then passes every
 * found view to the constructor, which keeps the root plus thirteen of them. Callers read the
 * profile image, customer name and menu texts from the fields and use getRoot to reach the drawer
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.elvera.mbanking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavDrawerBinding implements ViewBinding {
    public final TextView atmLocationText;
    /**
     * The call-center entry is a LinearLayout container, not a TextView like the other menu
     * entries.
     */
    public final LinearLayout callCenterLayout;
    public final TextView customerNameText;
    public final TextView emailText;
    public final TextView faqText;
    public final TextView ktaSimulationText;
    public final TextView lastTransactionText;
    public final TextView logoutText;
    public final TextView moreInformationText;
    public final TextView privacyPolicyText;
    /**
     * Circular profile image found under cv_image, typed with the CircleImageView library class.
     */
    public final CircleImageView profileImage;
    /**
     * The drawer root returned by getRoot. bind ensures it is a NavigationView by casting it.
     */
    public final NavigationView rootView;
    public final TextView tutorialsText;
    public final TextView whatsappText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments mirror the lookup order in bind. appVersionText, footerLayout, menuLayout,
     * profileLayout and the duplicate navigationView are required by bind but not stored, so the
     * version text and the three containers cannot be reached through this binding.
     */
    public NavDrawerBinding(NavigationView rootView2, TextView appVersionText, CircleImageView cvImage, LinearLayout imgCallCenter, TextView imgEmail, TextView imgFaq, TextView imgLogout, TextView imgTutorials, TextView imgWhatsapp, LinearLayout footerLayout, NestedScrollView menuLayout, RelativeLayout profileLayout, NavigationView navigationView, TextView tvAtmLocation, TextView tvCustomerName, TextView tvKtaSimulation, TextView tvLastTransaction, TextView tvMoreInformation, TextView tvPrivacyPolicy) {
        // When the binding is built by bind, rootView and the navigationView argument are the same
        // object.
        this.rootView = rootView2;
        this.profileImage = cvImage;
        this.callCenterLayout = imgCallCenter;
        this.emailText = imgEmail;
        this.faqText = imgFaq;
        this.logoutText = imgLogout;
        this.tutorialsText = imgTutorials;
        this.whatsappText = imgWhatsapp;
        this.atmLocationText = tvAtmLocation;
        this.customerNameText = tvCustomerName;
        this.ktaSimulationText = tvKtaSimulation;
        this.lastTransactionText = tvLastTransaction;
        this.moreInformationText = tvMoreInformation;
        this.privacyPolicyText = tvPrivacyPolicy;
    }

    /**
     * Takes a view already inflated elsewhere. It attaches nothing and only resolves children of
     * the given root.
     */
    public static NavDrawerBinding bind(View view) {
        // i carries the ID of the lookup in progress. For example, with every view present except
        // tv_kta_simulation, the chain stops there and the throw below reports
        // R.id.tv_kta_simulation by name.
        int i = R.id.appVersionTextView;
        // Each lookup casts to the widget type the field expects. An ID bound to a different
        // widget type throws ClassCastException instead of the missing-view message.
        TextView textView = (TextView) view.findViewById(R.id.appVersionTextView);
        if (textView != null) {
            i = R.id.cv_image;
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.cv_image);
            if (circleImageView != null) {
                i = R.id.imgCallCenter;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.imgCallCenter);
                if (linearLayout != null) {
                    i = R.id.imgEmail;
                    TextView textView2 = (TextView) view.findViewById(R.id.imgEmail);
                    if (textView2 != null) {
                        i = R.id.imgFAQ;
                        TextView textView3 = (TextView) view.findViewById(R.id.imgFAQ);
                        if (textView3 != null) {
                            i = R.id.imgLogout;
                            TextView textView4 = (TextView) view.findViewById(R.id.imgLogout);
                            if (textView4 != null) {
                                i = R.id.imgTutorials;
                                TextView textView5 = (TextView) view.findViewById(R.id.imgTutorials);
                                if (textView5 != null) {
                                    i = R.id.imgWhatsapp;
                                    TextView textView6 = (TextView) view.findViewById(R.id.imgWhatsapp);
                                    if (textView6 != null) {
                                        i = R.id.layout_footer;
                                        // layout_footer, layout_menu and layout_profile are
                                        // checked for presence and type even though the binding
                                        // does not keep them.
                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.layout_footer);
                                        if (linearLayout2 != null) {
                                            i = R.id.layout_menu;
                                            NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.layout_menu);
                                            if (nestedScrollView != null) {
                                                i = R.id.layout_profile;
                                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_profile);
                                                if (relativeLayout != null) {
                                                    // This root cast sits between two lookups. A root
                                                    // that is not a NavigationView fails here after the
                                                    // first eleven views were found, before any tv_ view
                                                    // is checked.
                                                    NavigationView navigationView2 = (NavigationView) view;
                                                    i = R.id.tv_atm_location;
                                                    TextView textView7 = (TextView) view.findViewById(R.id.tv_atm_location);
                                                    if (textView7 != null) {
                                                        i = R.id.tv_customer_name;
                                                        TextView textView8 = (TextView) view.findViewById(R.id.tv_customer_name);
                                                        if (textView8 != null) {
                                                            i = R.id.tv_kta_simulation;
                                                            TextView textView9 = (TextView) view.findViewById(R.id.tv_kta_simulation);
                                                            if (textView9 != null) {
                                                                i = R.id.tv_last_transaction;
                                                                TextView textView10 = (TextView) view.findViewById(R.id.tv_last_transaction);
                                                                if (textView10 != null) {
                                                                    i = R.id.tv_more_information;
                                                                    TextView textView11 = (TextView) view.findViewById(R.id.tv_more_information);
                                                                    if (textView11 != null) {
                                                                        i = R.id.tv_privacy_policy;
                                                                        TextView textView12 = (TextView) view.findViewById(R.id.tv_privacy_policy);
                                                                        if (textView12 != null) {
                                                                            // Passes navigationView2 twice, once as the root and
                                                                            // once in the navigationView slot.
                                                                            return new NavDrawerBinding(navigationView2, textView, circleImageView, linearLayout, textView2, textView3, textView4, textView5, textView6, linearLayout2, nestedScrollView, relativeLayout, navigationView2, textView7, textView8, textView9, textView10, textView11, textView12);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName expands i into its package:type/entry
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
