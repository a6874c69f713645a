/*
 * A named on/off flag, the entry type stored by the registry.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
