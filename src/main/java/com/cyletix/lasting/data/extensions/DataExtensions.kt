package com.cyletix.lasting.data.extensions

import com.cyletix.lasting.data.common.responses.BaseResponse
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Only exactly 200 counts; other codes, including other 2xx values, return false.
 */
fun BaseResponse.isSuccessful(): Boolean {
    return statusCode == 200
}

// Function for merging a pair of objects with two being the same class.
fun <T : Any> T.merge(other: T): T {
    // All data class properties are expected to appear as parameters of the primary constructor.

    val propNames = this::class.declaredMemberProperties.associateBy { it.name }
    // Throws if the class has no primary constructor; values are keyed by parameter.
    val firstConstructorValues = this::class.primaryConstructor!!.run {


        parameters.associateWith { param ->
            val prop = propNames[param.name]!!

            // Data-class properties merge recursively; other properties take the value from other,
            // even null.
            if ((prop.returnType.classifier as KClass<*>).isData)
                mergeValues(prop, this@merge, other)
            else
                lastNull(prop, other)
        }

    }

    return this::class.primaryConstructor!!.callBy(firstConstructorValues)
}

// Merge the values of a property of two objects; nested values are merged when both are set.

fun <T> mergeValues(property: KProperty1<out T, Any?>, left: T, right: T): Any? {

    val leftValue = property.getter.call(left)
    val rightValue = property.getter.call(right)

    // The right side wins when only one is set; null only if both are.
    return if (rightValue != null && leftValue != null)
        leftValue.merge(rightValue)
    else
        rightValue ?: leftValue
}

// Take the last non-null value of a property between two objects.

fun <T> lastNonNull(property: KProperty1<out T, Any?>, left: T, right: T) = property.getter.call(right)
    ?: property.getter.call(left)

// Just overwrite the value on the left-hand side with that on the right

fun <T> lastNull(property: KProperty1<out T, Any?>, right: T) = property.getter.call(right)

/**
 * Returns a new map; keys from anotherMap win, including null values.
 */
fun Map<String, Any?>.mergeMap(anotherMap: Map<String, Any?>) = toMutableMap().apply {
    for ((k, v) in anotherMap)
        this[k] = v
}
