/*
 * Builds one JSON string describing the device for the 3DS SDK. Device data and security warnings
 * come from two controllers and are fetched once per instance. collectDeviceInformation splits the
 * device data by hasData into "DD" and "DPNA" objects, adds warnings as "SW", and tags the result
 * with "DV".
 */
package co.solvilix.android.threeds.core

import android.content.Context
import co.solvilix.android.threeds.data.DeviceData
import co.solvilix.android.threeds.data.hasData
import d.DataCollectionController
import d.DataCollectionControllerImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import g.SecurityWarning
import g.WarningDataController
import java.io.IOException
import java.security.GeneralSecurityException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DeviceInfoAggregator(
    private val dataCollectionController: DataCollectionController,
    private val warningDataController: WarningDataController,
    private val dataVersion: String = "1.4"
) {

    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Context) : this(
        DataCollectionControllerImpl(context, SdkAppIdManager(context).sdkAppId),
        FeedBaseViewModel()
    )

    /**
     * Lazy, so collectDeviceData runs at most once per instance, and the "DD" and "DPNA" builders
     * both read this same list.
     */
    private val deviceDataList: List<DeviceData> by lazy { dataCollectionController.collectDeviceData() }

    private val securityWarningList: List<SecurityWarning> by lazy { warningDataController.collectSecurityWarnings() }

    /**
     * Maps each entry failing hasData from its identifier to its result string. It returns null
     * when no entry qualifies, so collectDeviceInformation leaves "DPNA" out instead of adding an
     * empty object.
     */
    @Throws(JSONException::class)
    private fun getDPNAJson(): JSONObject? = deviceDataList
        .filterNot(DeviceData::hasData)
        .takeIf { it.isNotEmpty() }
        ?.fold(JSONObject()) { jsonObject, data ->
            jsonObject.put(data.identifier, data.result.resultString)
        }

    @Throws(JSONException::class)
    private fun getDeviceDataJson(): JSONObject? = deviceDataList
        .filter(DeviceData::hasData)
        .takeIf { it.isNotEmpty() }
        ?.fold(JSONObject()) { jsonObject, data ->
            jsonObject.put(data.identifier, data.result.resultString)
        }

    /**
     * Keeps each warning's value in list order. An empty list gives null, and then no "SW" key is
     * written.
     */
    private fun getSecurityWarnings(): JSONArray? = securityWarningList
        .takeIf { it.isNotEmpty() }
        ?.map { it.value }
        ?.let { JSONArray(it) }

    @Throws(JSONException::class)
    fun collectDeviceInformation(): String = JSONObject()
        .apply {
            // "DV" is always written. For example, with no data and no warnings the output is
            // {"DV":"1.4"}.
            put("DV", dataVersion)
            getDeviceDataJson()?.let { put("DD", it) }
            getDPNAJson()?.let { put("DPNA", it) }
            getSecurityWarnings()?.let { put("SW", it) }
        }
        .toString()
}
