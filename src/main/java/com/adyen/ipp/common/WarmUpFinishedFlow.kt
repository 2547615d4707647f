package com.adyen.ipp.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Emits each time the warm-up state is idle, that is, once no warm up runs (at once if none runs).
 */
class WarmUpFinishedFlow(state: Flow<WarmUpState>) : Flow<WarmUpState> by state.filter({ it == WarmUpIdle })
