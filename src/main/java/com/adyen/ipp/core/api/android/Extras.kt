/*
 * Converts typed values to and from Intent and Bundle extras, and encodes success or failure
 * results into a Bundle. Every Bundle produced here comes from the shared bundleBuilder, which
 * setExtrasBundleBuilder can replace. The single-Parcelable and list helpers use the type's simple
 * name as the default key, so toBundle and the Bundle readers match when both use the same T. On
 * the result side, a failure is stored under the error key and a value under the value key through
 * putResultValue. toNullableResult and toResult decode these by checking the error key first.
 */
package com.adyen.ipp.core.api.android

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.runCatching
import java.io.Serializable

/**
 * Creates a fresh, empty Bundle on each call.
 */
private val defaultBundleBuilder: (() -> Bundle) = { Bundle() }

/**
 * Pass this to toResult for Unit results. It never reads the stored marker, so decoding gives
 * Ok(Unit), and the null check passes.
 */
val unitExtractor: (bundle: Bundle, key: String) -> Unit = { _, _ -> }

/**
 * Passing null restores the default. The builder is global, so the change affects every later
 * toBundle call.
 */
fun setExtrasBundleBuilder(builder: (() -> Bundle)?) {
    bundleBuilder = builder ?: defaultBundleBuilder
}

/**
 * Marked PublishedApi because public inline functions such as T.toBundle read it.
 */
@PublishedApi
internal var bundleBuilder: (() -> Bundle) = defaultBundleBuilder
    private set

// region Helper extensions for intent works
inline fun <reified T : Parcelable> Intent.parcelableExtra(key: String): T? {
    return IntentCompat.getParcelableExtra(this, key, T::class.java)
}

/**
 * The key comes from the reified T, so class Foo is read from "Foo", as written by T.toBundle. A
 * type with no simple name throws.
 */
inline fun <reified T : Parcelable> Bundle.parcelableExtra(
    key: String = requireNotNull(T::class.simpleName)
): T? {
    return BundleCompat.getParcelable(this, key, T::class.java)
}

inline fun <reified T : Parcelable> Bundle.parcelableListExtra(
    key: String = requireNotNull(T::class.simpleName)
): List<T> {
    // A missing list gives an empty list instead of null.
    return BundleCompat.getParcelableArrayList(this, key, T::class.java) ?: emptyList()
}

/**
 * Throws IllegalArgumentException when the extra is missing.
 */
inline fun <reified T : Parcelable> Intent.requireParcelableExtra(key: String): T =
    requireNotNull(IntentCompat.getParcelableExtra(this, key, T::class.java))

inline fun <reified T : Parcelable> Bundle.requireParcelableExtra(
    key: String = requireNotNull(T::class.simpleName)
): T = requireNotNull(BundleCompat.getParcelable(this, key, T::class.java))

inline fun <reified T : Serializable> Intent.serializableExtra(key: String): T? {
    return IntentCompat.getSerializableExtra(this, key, T::class.java)
}

inline fun <reified T : Serializable> Bundle.serializableExtra(key: String): T? {
    return BundleCompat.getSerializable(this, key, T::class.java)
}

/**
 * The key is the static type T, not the runtime class. If T is a supertype, readers must use the
 * supertype as well.
 */
inline fun <reified T : Parcelable> T.toBundle(): Bundle =
    bundleBuilder().apply {
        putParcelable(
            /* key = */ requireNotNull(T::class.simpleName),
            /* value = */ this@toBundle,
        )
    }

/**
 * The list is copied because putParcelableArrayList takes an ArrayList.
 */
inline fun <reified T : Parcelable> List<T>.toBundle(): Bundle =
    bundleBuilder().apply {
        putParcelableArrayList(
            /* key = */ requireNotNull(T::class.simpleName),
            /* list = */ ArrayList(this@toBundle),
        )
    }

// endregion

// region Helpers for kotlin.Result building results bundle

fun <T> Result<T, Throwable>.toBundle(): Bundle =
    if (isOk) {
        val resultValue = value
        bundleBuilder().apply {
            putResultValue(
                value = resultValue,
            )
        }
    } else {
        // Throwable is Serializable, so it is stored as is. Decoders look for this key before
        // reading any value.
        val resultError = error
        bundleBuilder().apply {
            putSerializable(
                /* key = */ BUNDLE_EXTRA_RESULT_ERROR,
                /* value = */ resultError,
            )
        }
    }

inline fun <T> Bundle.toNullableResult(
    valueExtractor: (bundle: Bundle, key: String) -> T?,
): Result<T?, Throwable> =
    if (containsKey(BUNDLE_EXTRA_RESULT_ERROR)) {
        // If the key is present but holds null, this throws instead of returning Err.
        Err(requireNotNull(BundleCompat.getSerializable(this, BUNDLE_EXTRA_RESULT_ERROR, Throwable::class.java)))
    } else {
        // No error key means success. The extractor may still return null, for example when null
        // was stored.
        Ok(valueExtractor(this, BUNDLE_EXTRA_RESULT_VALUE))
    }

/**
 * A failure is checked first and returns early. A success holding null still falls through and is
 * stored as a null string.
 */
fun <T> kotlin.Result<T>.toBundle(): Bundle {
    exceptionOrNull()?.let {
        return bundleBuilder().apply {
            putSerializable(
                /* key = */ BUNDLE_EXTRA_RESULT_ERROR,
                /* value = */ it,
            )
        }
    }

    val value = getOrNull()
    return bundleBuilder().apply {
        putResultValue(
            value = value,
        )
    }
}

inline fun <T> Bundle.toResult(
    valueExtractor: (bundle: Bundle, key: String) -> T?,
): Result<T?, Throwable> {
    // andThen turns a null value into Err(IllegalStateException "Result value cannot be null!").
    // An Err read from the Bundle passes through unchanged.
    return toNullableResult(valueExtractor)
        .andThen {
            runCatching { checkNotNull(it) { "Result value cannot be null!" } }
        }
}

// endregion

fun Bundle.withClassLoaderOf(instance: Any): Bundle {
    // Sets the class loader the Bundle uses when reading values back, and returns the same Bundle
    // for chaining.
    return apply { classLoader = instance::class.java.classLoader }
}

/**
 * Stores [value] under [BUNDLE_EXTRA_RESULT_VALUE] using the put method matching its type.
 * [Unit] is stored as a marker string.
 */
@Suppress("UNCHECKED_CAST")
private fun Bundle.putResultValue(value: Any?) {
    val key = BUNDLE_EXTRA_RESULT_VALUE
    // Branch order matters. Bundle comes before Parcelable, CharSequence and arrays come before
    // Serializable, and null comes first. A List keeps only its Parcelable elements.
    when (value) {
        null -> putString(key, null)
        Unit -> putString(key, "com.adyen.ipp.core.android.UNIT")
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)
        is Bundle -> putBundle(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)
        is BooleanArray -> putBooleanArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is CharArray -> putCharArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is ShortArray -> putShortArray(key, value)
        is List<*> -> putParcelableArrayList(key, ArrayList(value.filterIsInstance<Parcelable>()))
        is Array<*> -> {
            // The branch is chosen by the array's declared element type, not its contents.
            // Array<String> uses putStringArray, while Array<Any> holding strings throws.
            val componentType = value::class.java.componentType!!
            when {
                Parcelable::class.java.isAssignableFrom(componentType) ->
                    putParcelableArray(key, value as Array<Parcelable>)
                // Checked before CharSequence because String is also a CharSequence.
                String::class.java.isAssignableFrom(componentType) ->
                    putStringArray(key, value as Array<String>)
                CharSequence::class.java.isAssignableFrom(componentType) ->
                    putCharSequenceArray(key, value as Array<CharSequence>)
                // The whole array is stored as one Serializable value.
                Serializable::class.java.isAssignableFrom(componentType) ->
                    putSerializable(key, value as Serializable)
                else -> throw IllegalArgumentException(
                    "Illegal value array type ${componentType.canonicalName} for key \"$key\""
                )
            }
        }
        is Serializable -> putSerializable(key, value)
        is IBinder -> putBinder(key, value)
        else -> error("Unsupported value type for key `$key`!")
    }
}

/**
 * Marked PublishedApi because inline toNullableResult reads this key.
 */
@PublishedApi
internal const val BUNDLE_EXTRA_RESULT_ERROR =
    "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR"

@PublishedApi
internal const val BUNDLE_EXTRA_RESULT_VALUE =
    "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"
