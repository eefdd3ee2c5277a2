/*
 * Fetches location data for an id at one of four area levels, passing the level's label string to
 * the repository and wrapping the resulting flow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository

class AreaLookupUseCase(val debitRepository: ApiRepository) {

    fun getBillDetail(locationId: String, level: AreaLevel) =
        GetMasterDataLocationFlow(debitRepository.getAccountInfo(locationId, level.label))

    enum class AreaLevel(val label: String) {
        PROVINCE("provinsi"),
        CITY("kota"),
        DISTRICT("kecamatan"),
        SUB_DISTRICT("kelurahan"),
    }
}
