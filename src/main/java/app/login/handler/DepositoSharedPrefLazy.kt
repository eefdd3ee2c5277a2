/*
 * Each invoke builds a new SecurePrefs over the presenter's context, under the fixed name
 * "depositoSharePref".
 */
package app.login.handler

class DepositoSharedPrefLazy(private val presenter: DepositoPresenterImpl) :
    kotlin.jvm.functions.Function0<app.util3.SecurePrefs> {
    override fun invoke(): app.util3.SecurePrefs {
        return app.util3.SecurePrefs(presenter.context, "depositoSharePref")
    }
}
