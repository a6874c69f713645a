/*
 * Holds one shared value, built once from the name "SysNotificationRange" through n4.u0_2.
 */
package app.schema

class SysNotificationRangeType {
    companion object {
        val type = n4.u0_2.a_2("SysNotificationRange").a()
    }
}
