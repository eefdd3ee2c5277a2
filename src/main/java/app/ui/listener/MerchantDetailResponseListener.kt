/*
 * Handles the merchant-detail JSON request for MerchantDetailActivity, and both callbacks first
 * dismiss the loading dialog. onResponse decrypts the body and, when "success" is true, walks
 * results.merchant_list. For each item it passes social_media_list to parseSocialLinks, writes the
 * end date and title into the binding as WebViewBinding3, and loads the deal description as HTML.
 */
package app.ui.listener

import app.ui.binding.WebViewBinding3
import app.util3.AppHelper
import com.elvera.mbanking.activity.MerchantDetailActivity
import org.json.JSONException
import org.json.JSONObject

class MerchantDetailResponseListener(
    private val activity: MerchantDetailActivity
) : com.androidnetworking.interfaces.JSONObjectRequestListener {

    override fun onError(anError: com.androidnetworking.error.ANError) {
        activity.preferenceHelper.dismissDialog()

        // With a nonzero code, the code goes to handleErrorCodeSimple as text, and the body's
        // "message" is logged. A body that is not JSON gets its JSONException recorded; code 0
        // records the whole ANError.
        if (anError.errorCode != 0) {
            anError.toString()
            anError.errorCode.toString()
            activity.preferenceHelper.handleErrorCodeSimple(activity, anError.errorCode.toString())
            try {
                val errorObject = JSONObject(anError.errorBody)
                AppHelper.logMessage(errorObject.getString("message"))
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        } else {
            AppHelper.recordException(anError)
        }
    }

    override fun onResponse(res: JSONObject) {
        activity.preferenceHelper.dismissDialog()
        try {
            val jsonObject = AppHelper.decryptJson(res)
            jsonObject.toString()

            if (jsonObject.getBoolean("success")) {
                val results = jsonObject.getJSONObject("results")
                val merchantList = results.getJSONArray("merchant_list")

                // An empty array reads as null at index 0, so the loop is skipped.
                if (!merchantList.isNull(0)) {
                    for (i in 0 until merchantList.length()) {
                        val item = merchantList.getJSONObject(i)
                        val merchantDealDesc = item.getString("merchant_deal_desc")
                        val merchantTitleDesc = item.getString("merchant_title_desc")
                        val endDate = item.getString("end_date")

                        val socmedList = item.getJSONArray("social_media_list")
                        MerchantDetailActivity.parseSocialLinks(activity, socmedList)
                        item.getJSONArray("social_media_list").toString()

                        (activity.binding as WebViewBinding3).footerText.text = endDate
                        (activity.binding as WebViewBinding3).subtitleText.text = merchantTitleDesc
                        // Every pass writes the same views, so with several merchants the last
                        // item's values stay shown.
                        activity.loadDescriptionHtml(merchantDealDesc)
                    }
                }
            }
        } catch (e: JSONException) {
            // A missing key or a wrong type anywhere in the decrypted response ends parsing here,
            // and views already set keep their values.
            AppHelper.recordException(e)
            e.toString()
        }
    }
}
