package app.ralnefen.view

import app.ui.binding.MultiEditFormBinding2

/*
 * The BPJS TK form's views under their layout names (activity_bpjs_tk ids), as RALNEFENActivity and
 * its listeners read them, on the shared MultiEditFormBinding2 that holds them (RALNEFENActivity.createBinding
 * maps each id to its field).
 */
val MultiEditFormBinding2.btnNext get() = button
val MultiEditFormBinding2.edtNationalNumber get() = editA
val MultiEditFormBinding2.edtPeriod get() = editB
val MultiEditFormBinding2.edtSourceAcc get() = editC
val MultiEditFormBinding2.imgBpjsInformation get() = imageIcon
val MultiEditFormBinding2.llCurrentBalance get() = layoutBody
val MultiEditFormBinding2.tvNotChooseAccYet get() = textB
