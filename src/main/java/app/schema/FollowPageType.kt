/*
 * Holds one shared value, built once from the name "FollowPage" through n4.u0_2.
 */
package app.schema

class FollowPageType {
    companion object {
        val type = n4.u0_2.a_2("FollowPage").a()
    }
}
