/*
 * Renders a view into an ARGB_8888 bitmap, shrinks it to half size and blurs it with
 * RenderScript's intrinsic blur, returning the blurred half-size bitmap. The view must already
 * have a nonzero width and height, because Bitmap.createBitmap rejects zero sizes.
 */
@file:JvmName("BlurUtils")
package app.debit.form.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import kotlin.math.roundToInt

fun captureBlurred(v: View): Bitmap {
    val context: Context = v.context

    val height = v.height
    val width = v.width

    val inputBitmap: Bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )

    val bitmap = Canvas(inputBitmap).apply {
        v.draw(this)
    }.run {
        inputBitmap
    }

    // Halving the size rounds each side, so a 1080×1921 view gives a 540×961 bitmap. Filtering is
    // off.
    val scaledBitmap = Bitmap.createScaledBitmap(
        bitmap,
        (bitmap.width * 0.5f).roundToInt(),
        (bitmap.height * 0.5f).roundToInt(),
        false
    )

    // Gives the blur a separate destination bitmap, so the input and output allocations differ.
    val outputBitmap: Bitmap = Bitmap.createBitmap(scaledBitmap)
    val renScript = RenderScript.create(context)
    val blurIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(
        renScript,
        Element.U8_4(renScript)
    )

    val fromAlloc = Allocation.createFromBitmap(renScript, scaledBitmap)
    val toAlloc = Allocation.createFromBitmap(renScript, outputBitmap)
    // The 15-pixel radius applies to the half-size pixels.
    blurIntrinsic.setRadius(15f)
    blurIntrinsic.setInput(fromAlloc)
    blurIntrinsic.forEach(toAlloc)
    // Writes the blurred pixels from the allocation back into outputBitmap, which is then
    // returned.
    toAlloc.copyTo(outputBitmap)

    return outputBitmap
}
