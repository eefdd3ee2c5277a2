/*
 * Turns a flow of product-list response states into states that hold localized
 * DebitCardProductModel lists. Collecting it collects the upstream through a ProductListCollector,
 * which maps each state as it arrives. The cardNumber handed to the flow is the one string given
 * to mapToLocalizedList for both success and failure data.
 */
package app.domain.usecase

import app.debit.model.DebitCardProductModel
import app.debitcard.model.DebitCardProductListResponse
import app.ui.extensions.UiState
import app.util2.mapToLocalizedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebitProductListFlow(private val upstream:Flow<UiState<DebitCardProductListResponse>>,private val cardNumber: String):Flow<UiState<List<DebitCardProductModel>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<DebitCardProductModel>>>) {
        upstream.collect(ProductListCollector(collector,cardNumber))
    }

    class ProductListCollector(private val collector:FlowCollector<UiState<List<DebitCardProductModel>>>,private val cardNumber: String):FlowCollector<UiState<DebitCardProductListResponse>> {
        override suspend fun emit(value: UiState<DebitCardProductListResponse>) {
           when(value){
               is UiState.Failed -> {
                   // A null failedData yields null list data; a non-null value that is not a
                   // DebitCardProductListResponse makes the cast throw.
                   val data = (value.failedData as DebitCardProductListResponse?)?.mapToLocalizedList(cardNumber)
                   collector.emit(UiState.Failed(value.failedMessage,value.failedCode,data,value.requestType))
               }
               is UiState.Loading -> collector.emit(UiState.Loading)
               is UiState.Error->{
                   collector.emit(UiState.Error(value.throwable,value.errorCode,value.requestType))
               }
               is UiState.Success -> {
                   val data =
                       value.data
                           .mapToLocalizedList(cardNumber)
                   collector.emit(UiState.Success(data))
               }
           }
        }

    }

}
