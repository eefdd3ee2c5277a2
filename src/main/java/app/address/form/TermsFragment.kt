/*
 * Displays terms-and-conditions HTML in a WebView and wires the consent screen's controls.
 * setupView picks the text by saved language, taking it from GlobalPrefs first and falling back to
 * a decoded SecurePrefs entry when that is empty. It then hands this fragment to separate listener
 * objects for both checkboxes and both buttons. The page is Base64-encoded before loading, and any
 * failure logs the exception and shows a fixed failure message instead.
 */
package app.address.form

import android.graphics.Color
import android.graphics.Typeface
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKpTermsAndConditionBinding
import java.nio.charset.StandardCharsets

class TermsFragment : BaseKpFragment<FragmentKpTermsAndConditionBinding>() {

    private var termsText = ""
    /**
     * These lazies defer work that needs an attached fragment. requireActivity() and resources
     * throw before attachment, so the prefs and the message are only built on first use inside
     * setupView.
     */
    private val globalsLazy = lazy { GlobalPrefs.getInstance() }
    private val tncPrefsLazy = lazy { SecurePrefs(requireActivity(), "tncSharePref") }
    private val failedMessageLazy = lazy { resources.getString(R.string.failed_to_load_content) }

    /**
     * Public flags that start false and that nothing in this class writes.
     */
    @JvmField var isEnChecked: Boolean = false
    @JvmField var isScrolledToEnd: Boolean = false

    public override fun setupView() {
        // Any saved language other than "en" selects the default global text and the tncID
        // fallback.
        if (getSavedLanguage(activity) == "en") {
            termsText = globalsLazy.value.glO_TERMSNCONDITIONSEN
            // An empty global value falls back to the text stored under tncEN in the tncSharePref
            // secure prefs.
            if (AppHelper.isEmptyString(termsText)) {
                termsText = tncPrefsLazy.value.getDecodedString("tncEN")
            }
        } else {
            termsText = globalsLazy.value.glO_TERMSNCONDITIONS
            if (AppHelper.isEmptyString(termsText)) {
                termsText = tncPrefsLazy.value.getDecodedString("tncID")
            }
        }
        // Each listener holds this fragment. BackButtonHandler, for one, uses it to reach the
        // activity's back press.
        binding.chSyarat.setOnCheckedChangeListener(FirstConsentListener(this@TermsFragment))
        binding.chSyaratKP.setOnCheckedChangeListener(SecondConsentListener(this@TermsFragment))
        binding.btnCancel.setOnClickListener(BackButtonHandler(this@TermsFragment))
        binding.btnSetuju.setOnClickListener(NextStepClickListener(this@TermsFragment))
        binding.webSK.setBackgroundColor(Color.TRANSPARENT)
        val webSettings: WebSettings = binding.webSK.getSettings()
        webSettings.defaultFontSize = 14
        // Wraps the terms text in an HTML page that declares the custom font face
        var htmlContent = "<html>" +
            "<head><style>@font-face {font-family: 'verdana';src: url('file://" +
            Typeface.createFromAsset(
                requireActivity().getAssets(), "fonts/avenir_medium.otf"
            ) +
            "/verdana.ttf');}body {font-family: 'verdana';}</style></head>" +
            "<body>" + termsText + "</body></html>"
        // The HTML is turned into UTF-8 bytes, then Base64, and declared as base64. This lets
        // loadData take the page without percent-escaping characters such as '#' or '%' that may
        // appear in the terms text.
        try {
            val bytes = htmlContent.toByteArray(StandardCharsets.UTF_8)
            htmlContent = Base64.encodeToString(bytes, Base64.DEFAULT)
            binding.webSK.loadData(
                htmlContent,
                "text/html; charset=UTF-8", "base64"
            )
            // The scroll watcher goes on the ScrollView's tree observer and is attached only when
            // loading succeeded. The catch path never registers it.
            binding.scrollSK.getViewTreeObserver()
                .addOnScrollChangedListener(ScrollEndListener(this@TermsFragment))
        } catch (e: Exception) {
            // The error is wrapped for AppHelper's logging, then the localized failure string is
            // loaded as unencoded HTML.
            AppHelper.recordException(RuntimeException(e))
            binding.webSK.loadData(
                failedMessageLazy.value,
                "text/html; charset=UTF-8", null
            )
        }
    }

    /**
     * Builds the binding by hand. Each required child is looked up first, so a missing view fails
     * with its resource name before bind runs.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpTermsAndConditionBinding {
        return { inflater, parent, attachToRoot ->
            val rootView = inflater.inflate(R.layout.fragment_kp_terms_and_condition, parent, false)
            // Inflation never attaches by itself; the root is added to parent here only when
            // attachToRoot is true, and a null parent then throws.
            if (attachToRoot) parent!!.addView(rootView)

            val cancelButton = rootView.findViewById<Button>(R.id.btn_cancel)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_cancel)}")
            val agreeButton = rootView.findViewById<Button>(R.id.btn_setuju)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_setuju)}")
            val termsCheckbox = rootView.findViewById<CheckBox>(R.id.chSyarat)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.chSyarat)}")
            val privacyCheckbox = rootView.findViewById<CheckBox>(R.id.chSyaratKP)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.chSyaratKP)}")
            val scrollView = rootView.findViewById<ScrollView>(R.id.scrollSK)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.scrollSK)}")
            val headerTextView = rootView.findViewById<TextView>(R.id.tv_header)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_header)}")
            val webView = rootView.findViewById<WebView>(R.id.webSK)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.webSK)}")
            // The generated bind reads the same root view to fill the binding's fields.
            FragmentKpTermsAndConditionBinding.bind(rootView)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
