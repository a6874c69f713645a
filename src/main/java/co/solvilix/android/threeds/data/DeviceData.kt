package co.solvilix.android.threeds.data

/**
 * One collected device data parameter: its name, its identifier in the device information and the
 * collection result.
 */
internal interface DeviceData {
    val parameter: String
    val identifier: String
    val result: Result
}
