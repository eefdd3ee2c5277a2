/*
 * Bundles the results of a bank list request and a lookup request, each with its own success flag
 * and message.
 */
package app.pelvelin.model

import app.billing.model.PelveLinLookupResponseModel
import app.model.ListBank

data class PelveLinLookupWithBankList(@JvmField val successBankList: Boolean,
                         @JvmField val successLookup: Boolean,
                         @JvmField val messageBankList: String,
                         @JvmField val messageLookup: String,
                         val listBank: ListBank,
                         val pelveLinLookup: List<PelveLinLookupResponseModel>)
