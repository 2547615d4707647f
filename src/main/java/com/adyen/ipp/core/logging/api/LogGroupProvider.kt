package com.adyen.ipp.core.logging.api

/**
 * Gives RemoteLogger the groups of its logs: the group id a new log is stored under, and the group
 * a stored log is sent in.
 */
interface LogGroupProvider {
    fun obtainGroupId(): String

    fun transformGroup(groupId: String): String
}
