package app.dashboard

/**
 * The button of the QRIS info sheet ("back to account") is [DrawerCloseHandler]: HomeActivity's
 * showInfoDialog names it InfoSheetListener.
 */
typealias InfoSheetListener = DrawerCloseHandler
