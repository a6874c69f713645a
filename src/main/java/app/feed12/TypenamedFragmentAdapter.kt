/*
 * Handles SeriesFragment.SizeFullscreen. __typename goes through the keyed loop, while
 * photoFragment is passed to PhotoAdapter8 on the same writer or reader with no key of its own.
 */
package app.feed12

object TypenamedFragmentAdapter : n4.a_2<SeriesFragment.SizeFullscreen> {
	private val RESPONSE_NAMES = listOf("__typename")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesFragment.SizeFullscreen) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesFragment.SizeFullscreen {
		var __typename: String? = null
		loop@ while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// the photo fragment is read from the same object again
		reader.m()
		// photoFragment is not null-checked, and whatever PhotoAdapter8.a returns is stored as it
		// is.
		val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)

		return SeriesFragment.SizeFullscreen(
			__typename = __typename ?: n4.f_2.a(reader, "__typename"),
			photoFragment = photoFragment
		)
	}
}
