package com.prinevia.api.v5;

/**
 * The device status that the detection engine reports with its events and to device status
 * callbacks.
 */
public interface ZDeviceStatus {
}
