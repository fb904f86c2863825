/*
 * Base for model classes, requiring each subclass to supply a Long id.
 */
package com.cyletix.lasting.data.common

abstract class BaseModel {

    protected abstract val id: Long
}
