/*
 * A single callback through which a selected slug is passed on for handling.
 */
package app.datapackage

interface SlugHandler {
    fun onSlugSelected(slug: String)
}
