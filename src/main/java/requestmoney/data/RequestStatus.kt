package requestmoney.data

/**
 * Every field defaults to null, so any subset can be supplied.
 */
data class RequestStatus(
  val deletedTime: String? = null,
  val deletedDate: String? = null,
  val status: Int? = null
)
