/*
 * Adds the page and total_page JSON fields to BaseResponse; both default to 0.
 */
package app.model

import com.google.gson.annotations.SerializedName

abstract class PagedResponse<TResult> : BaseResponse<TResult>() {

    @SerializedName("page")
    private var page: Int? = 0

    @SerializedName("total_page")
    var totalPage: Int? = 0
        private set
}
