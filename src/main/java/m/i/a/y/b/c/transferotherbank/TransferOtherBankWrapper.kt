package m.i.a.y.b.c.transferotherbank

import app.domain.usecase.BankListUseCase
import app.domain.usecase.BankTransferUseCase
import app.domain.usecase.CardRepositoryUseCase
import app.domain.usecase.DebitAccountListParser
import app.domain.usecase.FeatureRepositoryUseCase
import app.domain.usecase.PaymentRepositoryUseCase
import app.domain.usecase.RepositoryUseCase2
import app.domain.usecase.ScheduleTransferUseCase
import app.domain.usecase.TransferUseCase

/**
 * Holds both transfer paths. PelveLin has its own purpose list, inquiry, payment and schedule use
 * cases. The other-bank path has separate inquiry, payment and schedule use cases. The source
 * account and bank list use cases are shared by both.
 */
data class TransferOtherBankWrapper(
    val getSourceAccountList: DebitAccountListParser,
    val getBankListAndTransferMethod: BankListUseCase,
    val getListPurposePelveLin: FeatureRepositoryUseCase,
    val inquiryPelveLin: RepositoryUseCase2,
    val inquiryTransferOtherBank: BankTransferUseCase,
    val paymentTransferOtherBank: PaymentRepositoryUseCase,
    val paymentPelveLinTransfer: TransferUseCase,
    val createScheduleTransferOtherBank: ScheduleTransferUseCase,
    val createScheduleTransferPelveLin: CardRepositoryUseCase,
)
