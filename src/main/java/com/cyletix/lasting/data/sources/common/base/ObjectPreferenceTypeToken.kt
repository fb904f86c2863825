package com.cyletix.lasting.data.sources.common.base

import com.google.gson.reflect.TypeToken

/**
 * The Gson type of an object kept in the preferences (Gson wants a direct subclass of TypeToken).
 */
typealias ObjectPreferenceTypeToken<T> = TypeToken<T>
