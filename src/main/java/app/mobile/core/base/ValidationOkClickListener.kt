package app.mobile.core.base

/**
 * OK on VAFormNewActivity's dialog for a CalroRen virtual account number: the tree's
 * [app.ui.listener.CalroRenClickListener2] (closes the dialog, opens the CalroRen top-up form and
 * closes the VA form).
 */
typealias ValidationOkClickListener = app.ui.listener.CalroRenClickListener2
