package com.cyletix.lasting.legacy.webservice.data.base

import com.cyletix.lasting.legacy.ui.base.BaseFragment
import java.lang.ref.WeakReference

/**
 * Delivers a result to a fragment that it holds weakly, so a pending request doesn't keep the
 * fragment alive; nothing is delivered once it is gone.
 */
open class DefaultAsyncResponseHandler(fragment: BaseFragment) {

    private val fragmentRef = WeakReference(fragment)

    open fun success(fragment: BaseFragment, data: Any?) {}

    open fun error(fragment: BaseFragment, error: ApiError?) {
        ErrorResponse.handleCommonErrors(fragment.context, error?.errorResponse)
    }

    fun deliver(data: Any?, error: ErrorResponse?) {
        val fragment = fragmentRef.get() ?: return
        if (error != null) error(fragment, ApiError(error)) else success(fragment, data)
    }
}
