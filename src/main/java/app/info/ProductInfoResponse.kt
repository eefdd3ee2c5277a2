/*
 * Types the product info response so its payload parses as one ProductInfo.
 */
package app.info

import app.model.BaseResponse

class ProductInfoResponse : BaseResponse<ProductInfo>()
