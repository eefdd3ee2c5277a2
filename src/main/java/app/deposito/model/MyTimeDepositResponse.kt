/*
 * Response type whose data payload is a single MyTimeDepositModel.
 */
package app.deposito.model

import app.model.BaseResponse

class MyTimeDepositResponse: BaseResponse<MyTimeDepositModel>()
