/*
 * Groups two use cases, one for the deposit estimated yield and one for the KTA monthly
 * installment, into a single value holder.
 */
package app.bank.mobile.feature.domain.usecase.kta

import app.domain.usecase.EmptyDebitUseCase
import app.domain.usecase.EmptyUseCase

data class KTADepositSimulationWrapper(
    val getDepositEstimatedYield: EmptyDebitUseCase,
    val getKTAMonthlyInstallment: EmptyUseCase
)
