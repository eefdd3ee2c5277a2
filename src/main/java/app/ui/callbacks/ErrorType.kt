/*
 * Three error categories: session expired, maintenance and unidentified error.
 */
package app.ui.callbacks

enum class ErrorType {
    SESSION_EXPIRED,
    MAINTENANCE,
    UNIDENTIFIED_ERROR
}
