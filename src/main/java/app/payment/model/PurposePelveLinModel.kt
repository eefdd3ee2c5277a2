/*
 * Holds a response flag, a message, a code and an optional list of general options, all defaulting
 * to null.
 */
package app.payment.model

import app.model.GeneralOptionModel

data class PurposePelveLinModel(
    val success: Boolean?= null,
    val message: String?= null,
    val messageCode: String?= null,
    val result: List<GeneralOptionModel>? = null
)
