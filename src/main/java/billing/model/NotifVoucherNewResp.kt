package billing.model

import com.google.gson.annotations.SerializedName

/**
 * page and totalPage are null when the response omits them.
 */
data class NotifVoucherNewResp(

	@field:SerializedName("voucher_list")
	val voucherList: List<VoucherItem?>? = null,

	@field:SerializedName("page")
	val page: Int? = null,

	@field:SerializedName("total_page")
	val totalPage: Int? = null
)
