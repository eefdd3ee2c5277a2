package app.tnc.model

/** [TNCModel] and [TNCDetailModelRequest] under the names some screens use. */
typealias TncModel = TNCModel

typealias TncDetailRequest = TNCDetailModelRequest
