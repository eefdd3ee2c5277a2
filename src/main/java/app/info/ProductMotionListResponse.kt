/*
 * Types the product list response so its payload parses as a list of ProductMotionResp.
 */
package app.info

import app.model.BaseResponse

class ProductMotionListResponse : BaseResponse<List<ProductMotionResp>>()
