/*
 * Carries an optional status code together with its update date and time.
 */
package requestmoney.data

data class RequestStatus(
  val updatedTime: String? = null,
  val updatedDate: String? = null,
  val status: Int? = null
)
