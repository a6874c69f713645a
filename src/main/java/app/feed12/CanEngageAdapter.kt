package app.feed12

object CanEngageAdapter : n4.a_2<SeriesReactionFragment.Auth> {
	private val RESPONSE_NAMES = listOf("can_engage")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesReactionFragment.Auth) {
		writer.p0("can_engage")
		n4.b_2.f.b(writer, customScalarAdapters, value.can_engage)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesReactionFragment.Auth {
		var can_engage: Boolean? = null
		// Only result 0 stores a value; any other result from a1 ends the loop, leaving can_engage
		// null unless can_engage was matched.
		loop@ while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> can_engage = n4.b_2.f.a(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		return SeriesReactionFragment.Auth(
			can_engage = can_engage ?: n4.f_2.a(reader, "can_engage")
		)
	}
}
