/*
 * Its only code loads ipp_pttp, and nativeLibrary keeps the Unit that call returns.
 */
@file:JvmName("RobotsTapToPayResultMapperKt")

package com.adyen.ipp.t2p.data.mappers

private val nativeLibrary: Any = System.loadLibrary("ipp_pttp")
