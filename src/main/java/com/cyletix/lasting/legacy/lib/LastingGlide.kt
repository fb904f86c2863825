/*
 * Registers the app-wide Glide module through Glide's annotation processing.
 */
package com.cyletix.lasting.legacy.lib

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class LastingGlide : AppGlideModule()
