/*
 * Builds a developer notice asking for a named dependency to be added alongside pos-mobile.
 */
package com.adyen.ipp.ipc

internal val buildDependencyHint = { dependencyName: String -> """
            🟢 Attention Developer! 🟢
                
            To enable $dependencyName functionality, you must also add the dependency in addition to "pos-mobile".
            Please add the required dependency to proceed.
            
    """.trimIndent()}
