package app.presenter.settings

import app.evravio.listeners.EvraVioView

/**
 * Sends the supplementary-card application of the EvraVio form; its result consumers report to
 * [view].
 */
abstract class SettingsPresenter(@JvmField val view: EvraVioView) {

    abstract fun submit(requestParam: HashMap<String, String>)

    /** Drops the pending request, so no result reaches a closed screen. */
    abstract fun unsubscribe()
}
