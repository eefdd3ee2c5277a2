package com.elvera.mbanking.customview

import android.util.TypedValue
import com.elvera.mbanking.databinding.ConstraintEditBinding

/**
 * Typed text shows at 14sp and the hint alone at 12sp, as in MNCBankPassCodeEditText.
 */
class HintTextWatcher(
    private val binding: ConstraintEditBinding,
    private val editText: MNCNewEditText
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.edtFieldBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (text.isNotEmpty()) 14f else 12f)
    }
}
