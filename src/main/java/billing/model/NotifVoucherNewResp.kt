/*
 * One page of vouchers with the current page and total page count, both null when absent.
 */
package billing.model

import app.pin.card.model.VoucherNewItem
import com.google.gson.annotations.SerializedName

data class NotifVoucherNewResp(

	@field:SerializedName("voucher_list")
	val voucherList: List<VoucherNewItem?>? = null,

	@field:SerializedName("page")
	val page: Int? = null,

	@field:SerializedName("total_page")
	val totalPage: Int? = null
)
