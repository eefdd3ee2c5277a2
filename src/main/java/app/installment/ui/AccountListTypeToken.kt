/*
 * Gives Gson the full generic type of a card info list for deserializing.
 */
package app.installment.ui

import app.model.CardInfo
import com.google.gson.reflect.TypeToken

class AccountListTypeToken : TypeToken<List<CardInfo>>()
