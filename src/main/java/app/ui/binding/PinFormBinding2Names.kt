package app.ui.binding

import android.widget.Button
import com.elvera.mbanking.customview.MNCNewEditText

// The views of PinFormBinding2 (the PDAM form, activity_pdam_form) under the names of their ids,
// as the PDAM form and its callbacks read them: input1 to input4 follow the constructor order.
val PinFormBinding2.btnNext: Button get() = button
val PinFormBinding2.edtSourceAcc: MNCNewEditText get() = input1
val PinFormBinding2.etArea: MNCNewEditText get() = input2
val PinFormBinding2.etCustomerId: MNCNewEditText get() = input3
val PinFormBinding2.etPdamPam: MNCNewEditText get() = input4
val PinFormBinding2.layoutCurrentBalance: BalanceBinding get() = toolbarContent
