package com.adyen.ipp.maa.api

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.flow.SharedFlow

/**
 * Contract for monitoring camera usage by the currently open application.
 */
interface CameraAvailability {
    /**
     * SharedFlow representing the IDs of logical cameras currently in use by the application.
     */
    val logicalCamerasFlow: SharedFlow<List<String>>

    /**
     * SharedFlow representing the IDs of physical cameras currently in use by the application.
     */
    val physicalCamerasFlow: SharedFlow<List<String>>

    /**
     * Registers a [CameraManager.AvailabilityCallback] to listen for camera usage events.
     * Should be stopped using [unregisterCameraUseListener]
     */
    fun registerCameraUseListener(cameraManager: CameraManager)

    /**
     * Unregisters the previously registered [CameraManager.AvailabilityCallback].
     *
     * @param cameraManager The CameraManager on which to unregister the callback.
     */
    fun unregisterCameraUseListener(cameraManager: CameraManager)
}
