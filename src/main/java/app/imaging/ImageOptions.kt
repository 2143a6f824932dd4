package app.imaging

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Shared Glide options (also written `image.`, `images.`, `imageloading.ImageOptions` and
 * `imageoptions.ImageRequestOptions`): the cross-fade transitions that the image loads pass to
 * `transition(...)` and the plain request options they pass to `apply(...)`.
 */
object ImageOptions {

    /** Cross-fade for drawable loads. */
    @JvmStatic
    fun centerCrop(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    /** Cross-fade for drawable loads. */
    @JvmStatic
    fun circleCrop(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    /** Cross-fade for bitmap loads. */
    @JvmStatic
    fun create(): BitmapTransitionOptions = BitmapTransitionOptions.withCrossFade()

    /** Glide's default request options. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions()

    @JvmStatic
    fun defaultRequestOptions(): RequestOptions = defaultOptions()
}
