/*
 * Writes lines to Android logcat: Full prints every priority, while Limited prints only the
 * priorities listed in its set.
 */
package com.adyen.ipp.core.logging.internal.logcat

internal interface LogcatPrinter {
    fun println(priority: Int, tag: String, msg: String)

    object Full : LogcatPrinter {
        override fun println(priority: Int, tag: String, msg: String) {
            android.util.Log.println(priority, tag, msg)
        }
    }

    class Limited(
        private val priorities: Set<Int>,
    ) : LogcatPrinter {
        override fun println(priority: Int, tag: String, msg: String) {
            // A priority outside the set is dropped silently, so an empty set prints nothing.
            if (priority in priorities) {
                android.util.Log.println(priority, tag, msg)
            }
        }
    }
}
