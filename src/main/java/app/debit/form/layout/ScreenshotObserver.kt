/*
 * Reacts to MediaStore change notifications by deciding whether the changed image is a screenshot.
 * On API 29 and above it looks for "screenshot" in the file's name or relative path, ignoring
 * case; below that it looks in the DATA path. On a match it covers the owner's layout: with a
 * RenderEffect blur on API 31 and above, otherwise with the owner's blurred bitmap preview. It
 * then asks the owner to show its prompt and stops reading the cursor. Query and cursor errors are
 * handed to toAppHandledException and not rethrown, so a failed lookup leaves the screen as it
 * was.
 */
package app.debit.form.layout

import android.database.ContentObserver
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import app.util3.toAppHandledException

class ScreenshotObserver(
    val owner: ScreenshotWatcher,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // A notification without a URI is ignored.
        uri?.also {
            // RELATIVE_PATH exists only from API 29, so older devices read the DATA column
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val projection = arrayOf(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.RELATIVE_PATH
                )

                try {
                    // A null cursor from the query means nothing is checked for this notification.
                    owner.context.contentResolver.query(it, projection, null, null, null)
                        ?.use { cursor ->
                            try {
                                val columnPath = cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.RELATIVE_PATH
                                )
                                val columnName = cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.DISPLAY_NAME
                                )

                                // Breaking after the first match raises the prompt once per
                                // notification even if several rows match.
                                while (cursor.moveToNext()) {
                                    val name = cursor.getString(columnName)
                                    val path = cursor.getString(columnPath)
                                    // both columns are always checked
                                    if (name.contains("screenshot", true) or
                                        path.contains("screenshot", true)
                                    ) {

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            // The blur is drawn on the layout itself with radius
                                            // 20 on both axes and mirrored edges, so no bitmap
                                            // copy is needed here.
                                            owner.layout.setRenderEffect(
                                                RenderEffect.createBlurEffect(
                                                    20f,
                                                    20f,
                                                    Shader.TileMode.MIRROR
                                                )
                                            )
                                        } else {
                                            owner.showBlurredPreview()
                                        }

                                        owner.showPrompt()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                e.toAppHandledException()
                            } finally {
                                cursor.close()
                            }
                        }
                } catch (e: Exception) {
                    e.toAppHandledException()
                }

            } else {
                // DATA holds the whole file path, so one column covers both name and folder.
                val projection = arrayOf(
                    MediaStore.Images.Media.DATA
                )
                try {
                    owner.context.contentResolver.query(it, projection, null, null, null)
                        ?.use { cursor ->
                            try {
                                val column = cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.DATA
                                )

                                while (cursor.moveToNext()) {
                                    val path = cursor.getString(column)

                                    // For example, a path ending in
                                    // "Pictures/Screenshots/Screenshot_1.png" matches because case
                                    // is ignored.
                                    if (path.contains("screenshot", true)) {
                                        owner.showBlurredPreview()
                                        owner.showPrompt()
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                e.toAppHandledException()
                            } finally {
                                cursor.close()
                            }
                        }
                } catch (e: Exception) {
                    e.toAppHandledException()
                }
            }
        }
    }

}
