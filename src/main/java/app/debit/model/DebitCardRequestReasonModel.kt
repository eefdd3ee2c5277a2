/*
 * Holds a request reason's code, with an optional title and numeric id.
 */
package app.debit.model

data class DebitCardRequestReasonModel(val reasonCode : String,
                                  val reasonTitle: String?,
                                  val reasonId : Int?
                                  )
