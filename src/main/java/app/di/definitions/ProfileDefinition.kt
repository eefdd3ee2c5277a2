/*
 * Builds InquiryApiClient for Koin from the RealmHelper resolved by type from the scope.
 */
package app.di.definitions

import app.remote.inquiry.InquiryApiClient
import app.util3.RealmHelper
import org.koin.core.definition.Definition

val ProfileDefinition: Definition<InquiryApiClient> = {
    InquiryApiClient(get<RealmHelper>())
}
