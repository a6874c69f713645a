@file:JvmName("DeviceDataKt")

package co.solvilix.android.threeds.data

/**
 * Whether the device data parameter was collected successfully.
 */
internal val DeviceData.hasData: Boolean get() = result is Result.Success
