@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import app.debit.model.DebitCVVModel
import app.debit.model.DebitCardAddressModel
import app.debit.model.DebitCardProductModel
import app.debit.model.DebitCardRequestReasonModel
import app.debitcard.model.DebitCardAddressResponse
import app.debitcard.model.DebitCardListResponseWrapper
import app.debitcard.model.DebitCardProductListResponse
import app.debitcard.model.DebitShowCVVResponseWrapper

/** CVV reply -> the CVV, expiry date and session key the card screen shows and keeps. */
fun DebitShowCVVResponseWrapper?.mapToBranchInfo(): DebitCVVModel? =
    this?.results?.let { DebitCVVModel(it.cardCvv, it.cardExpiredDate, it.sessionKey) }

/** Card products with type, title and description in [languageCode] ("en", else Indonesian). */
fun DebitCardProductListResponse.mapToLocalizedList(languageCode: String): List<DebitCardProductModel> {
    val english = languageCode == "en"
    return results.orEmpty().map {
        DebitCardProductModel(
            it.codeCard,
            if (english) it.typeCardEn else it.typeCardIn,
            it.costCard,
            if (english) it.descriptionEn else it.descriptionId,
            if (english) it.titleEn else it.titleId,
            it.urlImage
        )
    }
}

/** Request-reason lookup reply -> reasons (code, title, row id). */
fun DebitCardListResponseWrapper.mapToItemList(): List<DebitCardRequestReasonModel> =
    results.orEmpty().map { DebitCardRequestReasonModel(it.code.orEmpty(), it.title, it.rowid) }

/** Saved delivery addresses: area codes from the address, area names from its additional data. */
fun DebitCardAddressResponse.mapToDetailList(): List<DebitCardAddressModel> =
    results?.listAddress.orEmpty().map {
        DebitCardAddressModel(
            it.rowId, it.address, it.addressProvince, it.addressCity, it.addressDistrict, it.addressSubdistrict,
            it.addressLabel, it.additionalData?.titleProvince, it.additionalData?.titleCity,
            it.additionalData?.titleDistrict, it.additionalData?.titleSubDistrict, it.postalCode, it.addressRw, it.addressRt
        )
    }
