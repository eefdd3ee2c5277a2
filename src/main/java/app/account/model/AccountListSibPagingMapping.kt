/*
 * Pairs the outcomes of two account-list results, savings and all accounts, each with its own
 * success flag, message, message code and payload.
 */
package app.account.model

/**
 * Only the two payload fields are var and nullable, so they alone can be set or cleared after
 * construction.
 */
data class AccountListSibPagingMapping (
	@JvmField val successAccListSibSavings: Boolean,
	@JvmField val successAccListSibAll: Boolean,
	@JvmField val accListSibSavingsMessage: String,
	@JvmField val accListSibAllMessage: String,
	@JvmField val accListSibSavingsMessageCode: String,
	@JvmField val accListSibAllMessageCode: String,
	@JvmField var accListSibSavings: AccountListSibsResp?,
	@JvmField var accListSibAll: AccountListSibsResp?
)
