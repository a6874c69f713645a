/*
 * Converts PageOnAccountShortWithProfilePhotoFragment in both directions. b emits typename, alias
 * and profile under their keys, then passes the same writer to AccountAdapter2 for the embedded
 * pageOnAccountShortFragment. a collects the three keyed values and then builds the fragment from
 * them plus AccountAdapter2's result.
 */
package app.feed12

internal object AliasProfileAdapter : n4.a_2<PageOnAccountShortWithProfilePhotoFragment> {
	/**
	 * The when in a maps results 0, 1 and 2 to these keys in this order, so reordering the list
	 * without its branches would send values to the wrong fields.
	 */
	private val RESPONSE_KEYS = listOf("__typename", "alias", "profile")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageOnAccountShortWithProfilePhotoFragment) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.typename)
		writer.p0("alias")
		n4.b_2.i.b(writer, customScalarAdapters, value.alias)
		writer.p0("profile")
		n4.b_2.b(n4.b_2.c(PhotoAdapter10, false)).b(writer, customScalarAdapters, value.profile)
		AccountAdapter2.b(writer, customScalarAdapters, value.pageOnAccountShortFragment)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageOnAccountShortWithProfilePhotoFragment {
		var typename: String? = null
		var alias: String? = null
		var profile: PageOnAccountShortWithProfilePhotoFragment.Profile2? = null
		while (true) when (reader.a1(RESPONSE_KEYS)) {
			0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
			1 -> alias = n4.b_2.i.a(reader, customScalarAdapters)
			2 -> profile = n4.b_2.b(n4.b_2.c(PhotoAdapter10, false)).a(reader, customScalarAdapters)
			else -> {
				// Back to the start of the object so the fragment adapter reads it too
				reader.m()
				val pageOnAccountShortFragment = AccountAdapter2.a(reader, customScalarAdapters)
				// Only typename is checked here. When their keys are absent, alias and profile
				// stay null and go to the constructor as they are.
				if (typename == null) {
					n4.f_2.a(reader, "__typename")
				}
				return PageOnAccountShortWithProfilePhotoFragment(typename, alias, profile, pageOnAccountShortFragment)
			}
		}
	}
}
