/*
 * Converts PageFragment.Options, imported here as Options, to and from its one show_monetize_ad
 * flag, which is read and written with n4.b_2.l.
 */
package app.feed12

import app.feed12.PageFragment.Options

object ShowMonetizeAdAdapter4 : n4.a_2<Options> {
    private val RESPONSE_NAMES = listOf<String>("show_monetize_ad")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        Options {
        // No required-field check follows the loop, so an absent key yields Options with
        // show_monetize_ad null.
        var show_monetize_ad: Boolean? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> show_monetize_ad = n4.b_2.l.a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return Options(
            show_monetize_ad = show_monetize_ad
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Options
    ) {
        // The key is always written, whatever show_monetize_ad holds.
        writer.p0("show_monetize_ad")
        // A null flag is passed to n4.b_2.l.b as it is.
        n4.b_2.l.b(writer, customScalarAdapters,
                value.show_monetize_ad)
    }
}
