/*
 * Supplies the GlobalPrefs singleton when a lazy delegate first asks for it.
 */
package app.accounts

import app.util3.GlobalPrefs

object ConfigSupplier : () -> GlobalPrefs {
    override fun invoke(): GlobalPrefs {
        return GlobalPrefs.getInstance()
    }
}
