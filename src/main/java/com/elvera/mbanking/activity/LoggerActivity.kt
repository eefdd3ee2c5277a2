/*
 * Reads today's log file from the app's first external media directory, colours and underlines the
 * web links in its first 20000 characters, and shows the text as HTML in a WebView that can be
 * searched. onCreate builds the styled text and passes it to showLogContent. showLogContent loads
 * it, scrolls after the page finishes, and wires the search field and two icons to the WebView's
 * find calls. If loading throws, the exception goes to AppHelper.recordException.
 */
package com.elvera.mbanking.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.toHtml
import com.elvera.mbanking.databinding.EditWebBinding
import app.ui.listener.FindNextClickListener
import app.ui.listener.FindPreviousClickListener
import app.ui.listener.ScrollToBottomRunnable
import app.util3.AppHelper
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoggerActivity : AppCompatActivity() {
    companion object {
        const val ZERO = 0
    }

    /**
     * Set in onCreate before any use, so showLogContent must not run earlier.
     */
    lateinit var binding: EditWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            val pathFile =
                externalMediaDirs[0].absolutePath + File.separator + "log-motion"
            // The name is "log_" plus the current date as yyyy-MM-dd plus ".txt", so only today's
            // file is opened.
            val fileName = "log_" + SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).format(
                Date(
                    System.currentTimeMillis()
                )
            ) + ".txt"

            val file = File(pathFile,fileName)
            val fIn = FileInputStream(file)
            val contentsByte = ByteArray(fIn.available())
            fIn.read(contentsByte)
            val content = contentsByte.toString(Charsets.UTF_8)

            // Keeps at most the first 20000 characters. Shorter logs are kept whole.
            val subContent = content.take(20000)
            val spannableString = SpannableString(subContent)

            val plainString = spannableString.trim()

            // Matching runs on the trimmed text, but each position is found again with indexOf on
            // spannableString, so the spans line up with the untrimmed text.
            val linkMatcher = Patterns.WEB_URL.matcher(plainString)

            while (linkMatcher.find()) {
                val linkText: String = linkMatcher.group()
                var startIndex: Int = spannableString.indexOf(linkText)
                var endIndex = startIndex + linkText.length
                var isLink = false
                var underlineSpan: UnderlineSpan? = null

                if (startIndex != -1 && linkText.startsWith("http")) {
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.BLUE),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    underlineSpan = UnderlineSpan()
                    isLink = true
                }

                // This runs at most once, because isLink is reset inside.
                while (isLink) {
                    spannableString.setSpan(underlineSpan, startIndex, endIndex, 0)
                    isLink = false
                }

                // Mark every further occurrence of the same link text
                while (startIndex != -1) {
                    // The search restarts one character past the last hit. When it returns -1, the
                    // span is skipped and the loop ends.
                    startIndex = spannableString.indexOf(linkText, startIndex + 1)
                    endIndex = startIndex + linkText.length
                    if (startIndex != -1 && linkText.startsWith("http")) {
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.BLUE),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        underlineSpan = UnderlineSpan()
                        isLink = true
                    }
                    while (isLink) {
                        spannableString.setSpan(underlineSpan, startIndex, endIndex, 0)
                        isLink = false
                    }
                }
            }

            showLogContent(spannableString)
        } catch (e: Exception) {
            val message = "onCreate: $e"
            AppHelper.recordException(e)
        }
    }

    fun showLogContent(string: SpannableString) {
        binding.webView.settings.defaultFontSize = 12
        // Turns the colour and underline spans into HTML markup so the WebView shows them.
        val text = string.toHtml()
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Waits 100 ms after the page finishes before the scroll runnable runs.
                binding.webView.postDelayed(
                    ScrollToBottomRunnable(view, string, binding),
                    100
                )
            }
        }
        // A non-blank query highlights all matches asynchronously. A blank query removes the
        // highlights.
        binding.input.setOnTextChangeListener { query ->
            if (query.isNotBlank()) {
                binding.webView.findAllAsync(query)
            } else {
                binding.webView.clearMatches()
            }
        }
        // iconFirst moves to the next match and iconSecond moves to the previous one.
        binding.iconFirst.setOnClickListener(FindNextClickListener(binding))
        binding.iconSecond.setOnClickListener(FindPreviousClickListener(binding))
    }
}
