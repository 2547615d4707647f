/*
 * Base state type that bounds the builders and the extension helpers here.
 */
package com.adyen.ipp.core.api.machine

import ru.nsk.kstatemachine.state.State

interface AdyenState : State
