/*
 * Keeps the full generic type of a list of debit card address models so Gson can use it.
 */
package app.ui.sheet

import app.debit.model.DebitCardAddressModel
import com.google.gson.reflect.TypeToken

class BankListTypeToken : TypeToken<List<DebitCardAddressModel>>()
