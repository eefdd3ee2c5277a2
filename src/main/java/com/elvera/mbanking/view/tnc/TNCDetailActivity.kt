/*
 * Shows one terms-and-conditions entry. The header texts come from the JSON extra data_tnc, and
 * the HTML body comes from the title of the JSON extra data_tnc_desc. initViews decodes both
 * extras with Gson, formats the update date, fills the two text views and loads a styled HTML page
 * into the WebView. The back image finishes the activity.
 */
package com.elvera.mbanking.view.tnc

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.WebContentBinding
import app.tnc.model.TNCModel
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat

class TNCDetailActivity : BaseViewBindingActivity<ViewBinding>() {
    private var tncData: TNCModel? = null
    private var tncDescription: TNCModel? = null
    /**
     * Read lazily from resources and shown in the WebView only when encoding or loading the page
     * throws.
     */
    private val failedLoadMessage by lazy { resources.getString(R.string.failed_to_load_content) }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding as WebContentBinding

        // Gson returns null for a missing extra, so both models are nullable and are read with
        // safe calls below.
        tncData = Gson().fromJson(
            intent.getStringExtra("data_tnc"),
            TNCModel::class.java
        )

        tncDescription = Gson().fromJson(
            intent.getStringExtra("data_tnc_desc"),
            TNCModel::class.java
        )

        val dateStr = tncData?.updateDate
        // Falls back to the raw date text when it cannot be parsed
        val updateDate = try {
            // A null or empty date shows as empty text. Otherwise the text is parsed as yyyy-MM-dd
            // HH:mm:ss and rewritten as day, full month name and year, with the month name in the
            // device's default locale.
            if (dateStr.isNullOrEmpty()) {
                ""
            } else {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val newFormat = SimpleDateFormat("dd MMMM yyyy")
                newFormat.format(format.parse(dateStr)).toString()
            }
        } catch (e: ParseException) {
            AppHelper.recordException(e)
            dateStr.toString()
        }

        binding.textOne.text = updateDate
        binding.textTwo.text = tncData?.title.orEmpty()

        // The description model's title field supplies the HTML placed inside the page body.
        val dataToDisplay = tncDescription?.title.toString()

        binding.webViewTnc.setBackgroundColor(Color.TRANSPARENT)
        binding.webViewTnc.settings.setDefaultFontSize(14)

        val stringBuilder = "<html>" +
                "<head>${"<style>" +
                "@font-face {" +
                "font-family: 'AvenirNextLTPro-Medium';" +
                "src: url('file://${Typeface.createFromAsset(this.assets, "fonts/avenir_medium.otf")}/AvenirNextLTPro-Medium.ttf');" +
                "}" +
                "body {" +
                "font-family: 'AvenirNextLTPro-Medium';" +
                "color: #152a4c;" +
                "}" +
                "</style>"}" +
                "</head>" +
                "<body>$dataToDisplay</body>" +
                "</html>"

        try {
            // Encoding the page as Base64 keeps characters such as the # in the colour value from
            // being read as URL syntax by loadData.
            val base64 = Base64.encodeToString(stringBuilder.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            binding.webViewTnc.loadData(base64, "text/html; charset=UTF-8", "base64")
        } catch (e: Exception) {
            AppHelper.recordException(e)
            binding.webViewTnc.loadData(failedLoadMessage, "text/html; charset=UTF-8", null)
        }
    }

    override fun initListeners() {
        val binding = binding as WebContentBinding

        binding.appCompatImage.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(view: View?) {
                finish()
            }
        })

    }

    override fun createBinding(): ViewBinding = WebContentBinding.inflate(layoutInflater)
}
