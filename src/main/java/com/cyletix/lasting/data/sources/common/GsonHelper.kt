/*
 * Builds Gson instances that write dates with a millisecond and zone-offset pattern, and that read
 * booleans, numbers, strings and dates leniently through custom type adapters. Every call to
 * getGsonBuilder, and every read of gsonBuilder, assembles a fresh Gson from the same adapter
 * objects, which keep no state between calls. Each adapter writes its value, or JSON null, as is.
 * Reading converts between boolean, number and string tokens, and numeric strings that fail to
 * parse become null rather than failing the whole document.
 */
package com.cyletix.lasting.data.sources.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object GsonHelper {
    private const val DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val ISO8601_WEBSERVICE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    /**
     * The default getter would also compile to getGsonBuilder() and clash with the function below
     * on the JVM. Each read of this property builds a new Gson.
     */
    @get:JvmName("gsonBuilder")
    val gsonBuilder: Gson get() = getGsonBuilder()

    fun getGsonBuilder(): Gson {
        val gson = GsonBuilder()
        gson.setDateFormat(ISO8601_WEBSERVICE_FORMAT)
        // Boxed and primitive Boolean and Int both go to the lenient adapters, so nullable and
        // non-null fields get the same coercion.
        gson.registerTypeAdapter(Boolean::class.javaObjectType, mTolerantBooleanAdapter)
        gson.registerTypeAdapter(Boolean::class.java, mTolerantBooleanAdapter)
        gson.registerTypeAdapter(Int::class.javaObjectType, mTolerantIntAdapter)
        gson.registerTypeAdapter(Int::class.java, mTolerantIntAdapter)
        gson.registerTypeAdapter(Long::class.java, mTolerantLongAdapter)
        gson.registerTypeAdapter(Double::class.java, mTolerantDoubleAdapter)
        gson.registerTypeAdapter(String::class.java, mTolerantStringAdapter)
        gson.registerTypeAdapter(Date::class.java, mTolerantDateAdapter)
        return gson.create()
    }

    // Lenient adapters: coerce mismatched JSON token types instead of failing, unreadable values become null.
    private val mTolerantBooleanAdapter = object : TypeAdapter<Boolean>() {
        override fun write(out: JsonWriter, value: Boolean?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }

        override fun read(inObj: JsonReader): Boolean? {
            // Peeks at the next token without consuming it, and each branch then consumes exactly
            // one value. Anything other than a boolean, number or string is read with nextNull,
            // which accepts only JSON null.
            return when (inObj.peek()) {
                JsonToken.BOOLEAN -> inObj.nextBoolean()
                // Only numbers from 0 to 1 are mapped: 0 gives false, 1 or 0.5 gives true, and 2
                // or -1 gives null.
                JsonToken.NUMBER -> { val value = inObj.nextDouble(); if (value in 0.0..1.0) value > 0.0 else null }
                // Kotlin's toBoolean does not throw. Any text other than "true" in any letter
                // case, such as "yes" or "1", reads as false.
                JsonToken.STRING -> try { inObj.nextString().toBoolean() } catch (e: Exception) { null }
                else -> { inObj.nextNull(); null }
            }
        }
    }

    private val mTolerantIntAdapter = object : TypeAdapter<Int>() {
        override fun write(out: JsonWriter, value: Int?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }

        override fun read(inObj: JsonReader): Int? {
            return when (inObj.peek()) {
                JsonToken.BOOLEAN -> if (inObj.nextBoolean()) 1 else 0
                // Rounds to the nearest integer with ties going upward: 2.5 gives 3, 2.4 gives 2
                // and -2.5 gives -2. Values beyond the Int range clamp to Int.MAX_VALUE or
                // Int.MIN_VALUE.
                JsonToken.NUMBER -> inObj.nextDouble().roundToInt()
                // toInt accepts only whole-number text, so "12" gives 12 while "12.0" or "abc"
                // gives null.
                JsonToken.STRING -> try { inObj.nextString().toInt() } catch (e: Exception) { null }
                else -> { inObj.nextNull(); null }
            }
        }
    }

    private val mTolerantLongAdapter = object : TypeAdapter<Long>() {
        override fun write(out: JsonWriter, value: Long?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }

        override fun read(inObj: JsonReader): Long? {
            return when (inObj.peek()) {
                JsonToken.BOOLEAN -> if (inObj.nextBoolean()) 1L else 0L
                // toLong truncates toward zero, unlike the rounding in the Int adapter: 2.9 gives
                // 2 and -2.9 gives -2.
                JsonToken.NUMBER -> inObj.nextDouble().toLong()
                JsonToken.STRING -> try { inObj.nextString().toLong() } catch (e: Exception) { null }
                else -> { inObj.nextNull(); null }
            }
        }
    }

    private val mTolerantDoubleAdapter = object : TypeAdapter<Double>() {
        override fun write(out: JsonWriter, value: Double?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }

        override fun read(inObj: JsonReader): Double? {
            return when (inObj.peek()) {
                JsonToken.BOOLEAN -> if (inObj.nextBoolean()) 1.0 else 0.0
                JsonToken.NUMBER -> inObj.nextDouble()
                // Text such as "3.5" parses to 3.5, while non-numeric text gives null.
                JsonToken.STRING -> try { inObj.nextString().toDouble() } catch (e: Exception) { null }
                else -> { inObj.nextNull(); null }
            }
        }
    }

    private val mTolerantStringAdapter = object : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }
        override fun read(inObj: JsonReader): String? {
            return when (inObj.peek()) {
                JsonToken.BOOLEAN -> inObj.nextBoolean().toString()
                // Numbers always come back in double form, so 5 becomes "5.0" and 1e3 becomes
                // "1000.0".
                JsonToken.NUMBER -> inObj.nextDouble().toString()
                JsonToken.STRING -> inObj.nextString()
                else -> { inObj.nextNull(); null }
            }
        }
    }

    private val mTolerantDateAdapter = object : TypeAdapter<java.util.Date>() {
        override fun write(out: JsonWriter, value: java.util.Date?) {
            if (value == null) {
                out.nullValue()
            } else {
                try {
                    // Uses Locale.US so the digits do not depend on the device locale. A new
                    // formatter is built per call, so no SimpleDateFormat instance, which is not
                    // thread-safe, is shared between threads.
                    out.value(SimpleDateFormat(ISO8601_WEBSERVICE_FORMAT, Locale.US).format(value))
                }
                catch (e: Exception) {
                    out.value(SimpleDateFormat(DEFAULT_FORMAT, Locale.US).format(value))
                }
            }
        }

        override fun read(inObj: JsonReader): java.util.Date? {
            // A string is first parsed with the millisecond and zone-offset pattern, then without
            // milliseconds or zone. The second attempt takes the default time zone, and if it also
            // fails, its exception propagates to the caller.
            return if (inObj.peek() == JsonToken.STRING) {
                val dateStr = inObj.nextString()
                try {
                    // Parsing uses the device's default locale, whereas write uses Locale.US.
                    SimpleDateFormat(ISO8601_WEBSERVICE_FORMAT, Locale.getDefault()).parse(dateStr)
                } catch (e: Exception) {
                    SimpleDateFormat(DEFAULT_FORMAT, Locale.getDefault()).parse(dateStr)
                }
            } else {
                inObj.nextNull()
                null
            }
        }
    }
}
