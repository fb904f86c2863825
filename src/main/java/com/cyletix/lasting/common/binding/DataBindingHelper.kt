/*
 * Glide binding adapters for three layout attributes, each loading a URL into the ImageView it is
 * set on. They differ only in the transform: centre crop, circle crop, or centre crop then rounded
 * corners.
 */
package com.cyletix.lasting.common.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyletix.lasting.R

/**
 * Image adapters that load a URL into an ImageView, grey until the image arrives.
 */
object DataBindingHelper {
    @BindingAdapter("standardImage")
    @JvmStatic
    fun setStandardImage(imageView: ImageView, url: String?) {
        // A null url makes Glide fail the load at once, so the grey placeholder stays.
        Glide.with(imageView).load(url).placeholder(R.color.placeholder_grey).transform(CenterCrop()).into(imageView)
    }

    @BindingAdapter("circularImage")
    @JvmStatic
    fun setCircularImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).placeholder(R.color.placeholder_grey).transform(CircleCrop()).into(imageView)
    }

    @BindingAdapter("standardRoundedImage")
    @JvmStatic
    fun setStandardRoundedImage(imageView: ImageView, url: String?) {
        // Order matters: the image is cropped to fill first, then the cropped corners are rounded;
        // 10 is pixels, not dp.
        Glide.with(imageView).load(url).placeholder(R.color.placeholder_grey)
            .transform(CenterCrop(), RoundedCorners(10)).into(imageView)
    }
}
