/*
 * Concrete, non-generic subtype of BaseResponse parameterized with KpConfirmationModel payload.
 */
package api.model

import app.model.BaseResponse

class DataItemList: BaseResponse<KpConfirmationModel>() {}
