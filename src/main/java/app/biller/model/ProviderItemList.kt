/*
 * Wraps a list of PackageProviderItem in the shared response envelope.
 */
package app.biller.model

import app.model.BaseResponse

/**
 * Uses a concrete subclass so that the nested generic list type survives for reflection-based
 * deserialization.
 */
class ProviderItemList: BaseResponse<List<PackageProviderItem>>()
