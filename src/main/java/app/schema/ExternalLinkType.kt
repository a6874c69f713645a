/*
 * Holds one shared value, built once from the name "ExternalLink" through n4.u0_2.
 */
package app.schema

class ExternalLinkType {
    companion object {
        val type = n4.u0_2.a_2("ExternalLink").a()
    }
}
