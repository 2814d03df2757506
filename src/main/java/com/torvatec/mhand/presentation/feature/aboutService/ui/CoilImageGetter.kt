/*
 * Supplies drawables for images referenced by HTML shown in a TextView. Each source gets a
 * DrawableHolder returned at once while Coil loads the image in the background. On success the
 * holder takes the loaded image, scaled to imageMaxWidth. The TextView's text is then re-set so
 * the layout picks up the new bounds. On error the holder keeps its initial state.
 */
package com.torvatec.mhand.presentation.feature.aboutService.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target

class CoilImageGetter(
    private val textView: TextView,
    private val imageMaxWidth: Int
) : Html.ImageGetter {

    // Shows a placeholder bitmap until the loaded image is set, then draws that image instead
    class DrawableHolder(resources: Resources, bitmap: Bitmap) : BitmapDrawable(resources, bitmap) {
        private var drawable: Drawable? = null

        /**
         * Only the loaded drawable is drawn, so until updateDrawable runs, this draws nothing.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        fun updateDrawable(width: Int, drawable: Drawable) {
            this.drawable = drawable
            // Keeps the aspect ratio at the given width: for example, width 600 and an intrinsic
            // size of 400x300 gives 600 * 0.75 = 450.
            val height = (width.toFloat() * (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat())).toInt()
            drawable.setBounds(0, 0, width, height)
            // The inner drawable and the holder share the same bounds, because layout measures the
            // holder while draw delegates to the inner drawable.
            setBounds(0, 0, width, height)
        }
    }

    override fun getDrawable(source: String?): Drawable {
        val placeHolder = ColorDrawable(Color.LTGRAY).toBitmap(200, 200)
        val drawableHolder = DrawableHolder(textView.resources, placeHolder)
        val context = textView.context
        val request = ImageRequest.Builder(context)
            .data(source)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}

                override fun onError(error: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    drawableHolder.updateDrawable(imageMaxWidth, result)
                    // Re-set the text so the view re-lays out with the loaded image
                    textView.text = textView.text
                }
            })
            .scale(Scale.FIT)
            .build()

        context.imageLoader.enqueue(request)
        return drawableHolder
    }

}
