package com.adyen.ipp.core.logging.api

import java.util.UUID

/**
 * A [Logger] that delivers its logs in groups.
 *
 * @param Type the type of the [LogType] to group.
 */
interface GroupingLogger<Type : LogType> : Logger {
    /**
     * Suspends while handing each group to receiver. The returned GroupingResult reports success,
     * or failure with whether the group needs requeueing.
     */
    suspend fun whileReceiveGroups(receiver: suspend GroupingScope.(LogGroup<Type>) -> GroupingResult)

    /**
     * Represents a group of logs with the same group ID.
     *
     * @param Type the type of the [LogType] of the logs in the group.
     * @property groupId the ID of the group.
     * @property logs the logs in the group.
     */
    data class LogGroup<Type : LogType>(
        val groupId: String,
        val logs: List<GroupedLog<Type>>,
    )

    data class GroupedLog<Type : LogType>(
        val id: UUID,
        val level: LogLevel,
        val log: Type,
    )

    /**
     * Receiver scope of the whileReceiveGroups callback, so results are built through success() or
     * failure().
     */
    class GroupingScope {
        fun success(): GroupingResult = GroupingResult.Success
        fun failure(needToRequeue: Boolean): GroupingResult = GroupingResult.Failure(needToRequeue)
    }

    sealed interface GroupingResult {
        data object Success : GroupingResult
        data class Failure(val needToRequeue: Boolean) : GroupingResult
    }
}
