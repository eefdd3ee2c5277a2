/*
 * Fragment that shows terms text in a WebView and enables the agree button only when three
 * checkboxes are ticked. onCreateView sets binding, and onViewCreated then uses it to pick the
 * checkbox layout, choose the content by language, attach the listeners and load the HTML. The
 * listener classes receive this fragment and read its public members, such as binding, globals and
 * trackerLazy. Content comes from GlobalPrefs first and falls back to the tncSharePref store when
 * it is empty.
 */
package app.ekyc.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import app.format.hide
import app.format.setClickListener
import app.format.show
import app.onboarding.OnboardingFragment
import com.elvera.mbanking.databinding.FragmentTermsAndConditionBinding
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.nio.charset.StandardCharsets

/** Fragment to display Terms and Conditions with checkboxes **/
class TermsFragment : OnboardingFragment() {

    /**
     * Assigned in onCreateView; reading it any earlier, including from a listener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTermsAndConditionBinding // Declare the binding variable
    /**
     * Public so that CreateAccountClickHandler can read pendingData; the singleton is fetched on
     * first access.
     */
    val globals: GlobalPrefs by lazy {
        GlobalPrefs.getInstance()
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached; it holds the fallback
     * terms under the keys tncEN and tncID.
     */
    private val pf: SecurePrefs by lazy { SecurePrefs(requireActivity(), "tncSharePref") }

    /**
     * Koin inject returns a Lazy that is resolved with the given parameter on first use of value.
     */
    val trackerLazy: Lazy<SecurePrefs> = inject<SecurePrefs> { parametersOf("source_link_pref") }

    /**
     * Lazy because resources are only available once the fragment is attached.
     */
    private val failedToLoadContent: String by lazy { resources.getString(R.string.failed_to_load_content) }

    private var content: String = ""

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Activity result launchers must be registered before the fragment is started, which is why
     * this is a property initializer.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TermsResultCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_terms_and_condition, container, false)
        binding = FragmentTermsAndConditionBinding.bind(view)
        return binding.root
    }

    /**
     * Enables the button with its normal background only when all three boxes are checked; any
     * unchecked box disables it and sets the faded background.
     */
    fun updateAgreeButton() {
        binding.apply {
            if (cbMotionBankTnc.isChecked && cbMotionPayTnc.isChecked && cbDeclareAndGuarantee.isChecked) {
                btnSetuju.isEnabled = true
                btnSetuju.setBackgroundResource(R.drawable.button)
            } else {
                btnSetuju.isEnabled = false
                btnSetuju.setBackgroundResource(R.drawable.button_opacity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The label must match exactly; any other value shows chSyarat and hides the second
            // checkbox layout.
            if (globals.openAccountLabel == "MotionBank X CalroRen") {
                chSyarat.hide()
                layoutCheckBoxMotionPay.show()
                cbMotionPayTnc.text = HtmlCompat.fromHtml(
                    getString(R.string.motion_pay_terms),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                chSyarat.show()
                layoutCheckBoxMotionPay.hide()
            }

            // Only a saved language of en selects the English text; any other value uses the other
            // field and the tncID fallback.
            if (getSavedLanguage(activity) == "en") {
                content = globals.glO_TERMSNCONDITIONSEN
                // The stored copy is used only when the global value is empty.
                if (AppHelper.isEmptyString(content)) content = pf.getDecodedString("tncEN")
            } else {
                content = globals.glO_TERMSNCONDITIONS
                if (AppHelper.isEmptyString(content)) content = pf.getDecodedString("tncID")
            }

            /**
             * Set listeners for the checkbox and the buttons
             */
            chSyarat.setOnCheckedChangeListener(TermsCheckedListener(this@TermsFragment))
            btnCancel.setOnClickListener(BackClickListener(this@TermsFragment))
            btnSetuju.setClickListener { CreateAccountClickHandler(this@TermsFragment)(it) }

            /**
             * Set view configurations
             */

            webSK.setBackgroundColor(Color.TRANSPARENT)
            webSK.settings.defaultFontSize = 14
            val font =
                Typeface.createFromAsset(requireActivity().assets, "fonts/avenir_medium.otf")
            // The content goes into the body unescaped, so it is rendered as HTML markup.
            val html = "<html>" + ("<head><style>@font-face {font-family: 'verdana';" +
                    "src: url('file://" + font + "/verdana.ttf');}" +
                    "body {font-family: 'verdana';}</style></head>") + "<body>" + content + "</body></html>"

            /**
             * Load html data with base64, encoded
             */
            try {
                // Encoding the UTF-8 bytes as base64 lets loadData handle non-ASCII text and
                // characters such as # or %, which plain data loading can misread.
                val text = Base64.encodeToString(html.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
                webSK.loadData(text, "text/html; charset=UTF-8", "base64")

                /**
                 * Set scroll change listener to scroll view
                 */
                scrollSK.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this@TermsFragment))
            } catch (e: Exception) {
                AppHelper.recordException(e)
                // The fallback message is loaded without base64 encoding, so the view shows only
                // that text.
                webSK.loadData(failedToLoadContent, "text/html; charset=UTF-8", null)
            }
        } // binding.apply
    }
}
