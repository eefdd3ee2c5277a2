/*
 * Specializes BaseResponse so its payload is typed DataSourceAccountResultResponse.
 */
package app.requestmoney

import app.model.BaseResponse

class DataSourceAccountResult : BaseResponse<DataSourceAccountResultResponse>()
