package app.account.model

/**
 * Each list keeps its own success flag, message and code, and its payload may be null.
 */
data class AccountListSibPagingMapping (
	val successAccListSibSavings: Boolean,
	val successAccListSibAll: Boolean,
	val accListSibSavingsMessage: String,
	val accListSibAllMessage: String,
	val accListSibSavingsMessageCode: String,
	val accListSibAllMessageCode: String,
	var accListSibSavings: AccountListSibsResp?,
	var accListSibAll: AccountListSibsResp?
)
