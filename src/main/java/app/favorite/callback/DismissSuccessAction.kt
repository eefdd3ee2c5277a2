package app.favorite.callback

/**
 * A callback that does nothing, used as the dismiss action for failure dialogs.
 */
val DismissSuccessAction : () -> Unit = {
}
