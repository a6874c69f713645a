/*
 * Holds one shared value built from the name "Sponsor" through n4.o0_2, unlike the other files,
 * which use n4.u0_2.
 */
package app.schema

class SponsorType {
    companion object {
        val type = n4.o0_2.a_2("Sponsor").a()
    }
}
