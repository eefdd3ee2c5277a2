package app.favorite.callback

/**
 * A callback that does nothing, used as the dismiss action for error dialogs.
 */
val DismissErrorAction : () -> Unit = {
}
