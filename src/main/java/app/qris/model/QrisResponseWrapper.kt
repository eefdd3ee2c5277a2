/*
 * Fixes BaseResponse's type argument to Any, giving that instantiation a concrete class name.
 */
package app.qris.model

import app.model.BaseResponse

class QrisResponseWrapper : BaseResponse<Any>()
