/*
 * A concrete subclass that fixes BaseResponse's results type to VATransferItemModel for parsing.
 */
package app.model

class VATransferResponse : BaseResponse<VATransferItemModel>()
