package app.card

import statement.StatementListResponse
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import m.c.a.g
import m.g.e.s_2
import org.json.JSONException
import org.json.JSONObject

class CardApiImpl(private val realmHelper: RealmHelper) : CardApi {
    override fun fetchCardInfo(cardNumber: String): p.c.c<StatementListResponse> {
        val json = JSONObject()
        // Both body values pass through filterInput with type "string" before they are put.
        val prefValue: String? = realmHelper.getDecryptedPref("6d24")

        try {
            json.put("6d24", AppHelper.filterInput(prefValue, "string"))
            json.put("customer_card_number", AppHelper.filterInput(cardNumber, "string"))
        } catch (ignored: JSONException) {
            AppHelper.recordException(ignored)
        }

        val url = URL.CARD_STATEMENT_LIST
        // The header uses the stored session key as read, without filterInput.
        val sessionKey = realmHelper.getDecryptedPref("363a")
        val request = m.k.a.e(url)
        request.a("Content-Type", "application/json")
        request.a("Accept", "application/json")
        request.a("Host", "MBANKING")
        request.a = g.HIGH
        request.j = AppHelper.createDefaultHttpClient()
        request.a("Authorization", "Bearer $sessionKey")

        return AppUtils.buildJsonRequest(json, request, s_2::class.java)
                .m(p.c.s.a.b)
                .i(LinkParser)
    }
}
