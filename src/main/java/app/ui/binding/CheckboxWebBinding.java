/*
 * Bundles the views of a page that shows web content in a scroll container, with two checkboxes
 * and accept and decline buttons. The constructor sets the references once, and getRoot returns
 * the root LinearLayout so it can be set as content.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CheckboxWebBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button acceptButton;
    public final Button declineButton;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final ScrollView scrollView;
    public final WebView webView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The two Button and two CheckBox arguments are matched by position, so accept must come
     * before decline and the first checkbox before the second. The error TextView is accepted but
     * not stored.
     */
    public CheckboxWebBinding(LinearLayout rootLayout, Button acceptButton, Button declineButton,
            CheckBox firstCheckBox, CheckBox secondCheckBox, ScrollView scrollView, TextView errorText, WebView webView) {
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.scrollView = scrollView;
        this.webView = webView;
    }
}
