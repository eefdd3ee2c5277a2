/*
 * Adapts FragmentKpAddressBinding.inflate into a function object, passing inflater, container and
 * attach flag straight through; AddressFormFragment returns it from createBindingInflater.
 */
package app.address.form

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvera.mbanking.databinding.FragmentKpAddressBinding

object AddressBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpAddressBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentKpAddressBinding {
        return FragmentKpAddressBinding.inflate(inflater, container, attachToParent)
    }
}
