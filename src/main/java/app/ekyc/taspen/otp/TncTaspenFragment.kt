/*
 * Shows terms and conditions in a WebView and enables the Next button only when three consent
 * flags are true. initViews uses the English global text and the "tncEN" key when the saved
 * language is "en", and otherwise the default text and "tncID". It wraps the text in styled HTML,
 * enables the checkboxes once the scroll view reaches its end, and wires each box to a flag.
 * onResume sets the remaining flag from the notification setting. updateNextButton runs after
 * every flag change.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.format.setButtonEnabled
import app.format.setClickListener
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.GlobalPrefs
import app.util3.SecurePrefs
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentTncTaspenBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TncTaspenFragment : BaseBindingFragment<FragmentTncTaspenBinding>() {
    /**
     * The flags are wired as follows: chSyaratAdditional sets taspenChecked, chSyaratMotion sets
     * additionalChecked, and motionChecked comes from globals.isNotificationEnabled in onResume.
     */
    @JvmField var taspenChecked = false
    @JvmField var motionChecked = false
    @JvmField var additionalChecked = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTncTaspenBinding
        get() = FragmentTncTaspenBinding::inflate

    private val globals by inject<GlobalPrefs>()
    /**
     * A SecurePrefs instance obtained from Koin with the parameter "tncSharePref"; it supplies the
     * decoded "tncEN" and "tncID" texts.
     */
    private val sharedPref by inject<SecurePrefs> { parametersOf("tncSharePref") }
    @JvmField var tncData: String = ""
    private var termsText = ""

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing argument becomes the string "null" rather than null, because toString is
            // called on a nullable String.
            tncData = getString("data_tnc_taspen").toString()
        }
        val defaultText : String
        // Color 0 is fully transparent, so whatever lies behind the WebView shows through.
        binding.webSK.setBackgroundColor(DEFAULT_VALUE)
        val settings = binding.webSK.settings
        settings.defaultFontSize = 14

        if (requireContext().getSavedLanguage() == "en") {
            defaultText = globals.glO_TERMSNCONDITIONSEN

            termsText = defaultText
            // When AppHelper.notEmptyAndNull accepts the global text, the decoded stored copy
            // replaces it.
            if (AppHelper.notEmptyAndNull(defaultText)) termsText = sharedPref.getDecodedString("tncEN")
        } else {
            defaultText = globals.glO_TERMSNCONDITIONS

            termsText = defaultText
            if (AppHelper.notEmptyAndNull(defaultText)) termsText = sharedPref.getDecodedString("tncID")

        }

        binding.chSyaratTaspen.text = HtmlCompat.fromHtml(getString(R.string.motion_taspen_terms), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The @font-face rule points at the bundled avenir_regular font and sets the text color;
        // termsText is inserted as raw HTML without escaping.
        val htmlData = buildString {
            append("<html>")
            append("<head><style>@font-face {font-family: avenir_regular; color:#152a4c; src: url('file:///android_asset/fonts/avenir_regular.otf');}body {font-family: avenir_regular; color:#152a4c;}</style></head>")
            append("<body>")
            append(termsText)
            append("</body></html>")
        }
        try {
            binding.webSK.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html; charset=UTF-8", null, "about:blank")
            binding.scrollSK.viewTreeObserver.addOnScrollChangedListener {
                // Once the terms are scrolled to the end, the consent boxes can be ticked
                if (!binding.scrollSK.canScrollVertically(1)) {
                    // No listener disables the boxes again, so they stay enabled after scrolling
                    // back up.
                    binding.chSyaratTaspen.isEnabled = true
                    binding.chSyaratMotion.isEnabled = true
                    binding.chSyaratAdditional.isEnabled = true
                }
            }
        } catch (ex: Exception) {
            AppHelper.recordException(ex)
            // If setup throws, this fallback text is shown instead; the checkbox listeners below
            // are attached either way.
            binding.webSK.loadData(failedMessage, "text/html; charset=UTF-8", null)
        }
        binding.chSyaratMotion.setOnCheckedChangeListener { _, isChecked ->
            additionalChecked = isChecked
            updateNextButton()
        }
        // Ticking the Taspen terms opens them in full (TPTNCDetailActivity) until they are agreed.
        binding.chSyaratTaspen.setOnCheckedChangeListener(TncCheckChangeListener(this))
        binding.chSyaratAdditional.setOnCheckedChangeListener { _, isChecked ->
            taspenChecked = isChecked
            updateNextButton()
        }
        // TPCreateAccountActivity has no NavController: TaspenClickListener opens the contact step.
        binding.btnNext.setClickListener(action = TaspenClickListener(this))
    }

    fun updateNextButton() {
        binding.btnNext.setButtonEnabled(taspenChecked && motionChecked && additionalChecked)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the fragment, so a changed notification setting is picked
        // up. Setting isChecked on chSyaratTaspen also fires TncCheckChangeListener whenever the
        // state actually changes.
        motionChecked = globals.isNotificationEnabled
        binding.chSyaratTaspen.isChecked = motionChecked
        updateNextButton()
    }

    /**
     * Lazy, so the string is read from resources only the first time loading fails.
     */
    private val failedMessage by lazy {
        resources.getString(R.string.failed_to_load_content)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
