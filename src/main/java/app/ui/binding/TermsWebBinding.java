/*
 * Holds a terms screen rooted in a LinearLayout: a toolbar, a title, a WebView and a
 * NestedScrollView, and an agree checkbox and button. All of them are passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankToolbar;

public final class TermsWebBinding implements ViewBinding {
    public final Button agreeButton;
    public final CheckBox agreeCheckBox;
    public final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final MNCBankToolbar toolbar;
    public final TextView titleText;
    /**
     * The binding only holds this reference and loads no content into the WebView.
     */
    public final WebView webView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Nineteen arguments are accepted. The three separator views and nine divider text views are
     * not stored, leaving seven fields, the root included.
     */
    public TermsWebBinding(LinearLayout rootView2, Button agree_button, CheckBox agree_checkBox, View separator1, View separator2, View separator3, TextView divider1, TextView divider2, TextView divider3, TextView divider4, TextView divider5, TextView divider6, TextView divider7, TextView divider8, TextView divider9, TextView title, NestedScrollView scrollView2, MNCBankToolbar toolbar2, WebView webView2) {
        this.rootView = rootView2;
        this.agreeButton = agree_button;
        this.agreeCheckBox = agree_checkBox;
        this.titleText = title;
        this.scrollView = scrollView2;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }
}
