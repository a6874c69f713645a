/*
 * Keeps flags per app id in nested concurrent maps keyed by flag name. Each put replaces an app's
 * whole set, and a read returns a new list of its flags, or null for an unknown app.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String) : List<GateKeeper>? {
        return gateKeepersByApp[appId]?.map { it.value }
    }

    fun putGateKeepers(appId: String, gateKeepers: List<GateKeeper>) {
        // Duplicate names keep only the last flag, since associateByTo overwrites earlier keys.
        gateKeepersByApp[appId] = ConcurrentHashMap<String, GateKeeper>().also { map ->
            gateKeepers.associateByTo(map) { it.name }
        }
    }

}
