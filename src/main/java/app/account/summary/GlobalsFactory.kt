/*
 * Function object that lazy() calls once to fetch the shared GlobalPrefs instance for
 * AccountSummaryPresenter.
 */
package app.account.summary

import app.util3.GlobalPrefs

object GlobalsFactory : () -> GlobalPrefs {
    override fun invoke(): GlobalPrefs = GlobalPrefs.getInstance()
}
