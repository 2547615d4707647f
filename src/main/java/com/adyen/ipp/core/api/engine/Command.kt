/*
 * Empty marker type that bounds the command type parameter of queues, engines and executors.
 */
package com.adyen.ipp.core.api.engine

interface Command
