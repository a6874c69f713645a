package app.feed12


import app.feed12.ArticleContentFragment.Location
/**
 * Both id and name are required. An object missing either one fails the read instead of producing
 * a Location.
 */
internal object IdNameAdapter5 : n4.a_2<Location> {
	private val RESPONSE_KEYS = listOf("id", "name")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Location) {
		writer.p0("id")
		n4.b_2.a.b(writer, customScalarAdapters, value.id)
		writer.p0("name")
		n4.b_2.a.b(writer, customScalarAdapters, value.name)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Location {
		var id: String? = null
		var name: String? = null
		// Each index matches a key in RESPONSE_KEYS; any other index ends the object
		while (true) when (reader.a1(RESPONSE_KEYS)) {
			0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
			1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
			else -> if (id == null) {
				n4.f_2.a(reader, "id")
			}
			else if (name == null) {
				n4.f_2.a(reader, "name")
			}
			else return Location(id, name)
		}
	}
}
