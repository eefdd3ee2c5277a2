/*
 * A ViewModel that only exposes the KtaDepositSimulationWrapper it is constructed with.
 */
package app.debit.viewmodel2

import m.i.a.y.b.c.kta.KtaDepositSimulationWrapper
import androidx.lifecycle.ViewModel

class KtaDepositSimulationViewModel constructor(
    val ktaDepositSimulationWrapper: KtaDepositSimulationWrapper
) : ViewModel()
