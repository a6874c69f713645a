package co.solvilix.android.threeds.data

/**
 * A primary implementation of [DeviceData].
 */
internal data class DeviceDataImpl(
    override val parameter: String,
    override val identifier: String,
    override val result: Result
) : DeviceData
