/*
 * Supplies FragmentAddTaspenCardBinding::inflate as the fragment's binding inflater by delegating
 * the function type.
 */
package app.ekyc.taspen.otp

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvera.mbanking.databinding.FragmentAddTaspenCardBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddTaspenCardBinding by (
    FragmentAddTaspenCardBinding::inflate
)
