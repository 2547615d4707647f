/*
 * Represents UI text either as a literal string (Value) or as a resource id with string format
 * arguments (Resource). Both forms are Parcelable and Serializable.
 */
package com.adyen.ipp.core.api.android.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface UiString : Parcelable {

    companion object {
        fun fromResource(id: Int): UiString = Resource(id)
    }

    @Parcelize
    @Serializable
    data class Value(val value: String) : UiString {
        companion object {
            /**
             * A null input yields null rather than a Value wrapping nothing.
             */
            fun fromNullable(nullableString: String?): Value? = if (nullableString != null) Value(nullableString) else null
        }
    }

    @Serializable
    @Parcelize
    class Resource(val resId: Int, vararg val args: String) : UiString {

        @Suppress("CyclomaticComplexMethod")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Resource

            if (resId != other.resId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        /**
         * Hashes the args by content to match equals. Example: resId 5 with no args gives 31*5 + 1
         * = 156.
         */
        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }
    }
}
