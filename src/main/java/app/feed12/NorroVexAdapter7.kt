package app.feed12

object NorroVexAdapter7 : n4.a_2<NorroVexFragment2> {
	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorroVexFragment2 {
		// The typename read first picks the adapter and is passed on to it. Any unlisted typename
		// falls back to NorroVexFragmentAdapter2.
		return when (val typename = r4.g_2.a(reader)) {
			"NorroVexUser" -> NorroVexAdapter11
				.read(reader, customScalarAdapters, typename)
			"NorroVexQuestion" -> NorroVexAdapter9
				.readNorroVex(reader, customScalarAdapters, typename)
			"NorroVexSeries" -> NorroVexAdapter10
				.read(reader, customScalarAdapters, typename)
			"NorroVexArticle" -> NorroVexFragmentAdapter3
				.read(reader, customScalarAdapters, typename)
			"NorroVexPage" -> NorroVexAdapter8
				.fromJson(reader, customScalarAdapters, typename)
			else -> NorroVexFragmentAdapter2
				.fromJson(reader, customScalarAdapters, typename)
		}
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexFragment2) {
		// Writing picks the adapter by Kotlin type, not by typename. OtherNorroVexFragment goes
		// back through NorroVexFragmentAdapter2, matching the read fallback. A new subtype
		// needs a branch here and in a.
		when (value) {
			is NorroVexQuestionFragment -> NorroVexAdapter9
				.writeNorroVex(writer, customScalarAdapters, value)
			is NorroVexArticleFragment -> NorroVexFragmentAdapter3
				.write(writer, customScalarAdapters, value)
			is NorroVexUserNorroVexFragment -> NorroVexAdapter11
				.write(writer, customScalarAdapters, value)
			is NorroVexSeriesFragment -> NorroVexAdapter10
				.write(writer, customScalarAdapters, value)
			is NorroVexPageNorroVexFragment -> NorroVexAdapter8
				.toJson(writer, customScalarAdapters, value)
			is OtherNorroVexFragment ->
				NorroVexFragmentAdapter2
					.toJson(writer, customScalarAdapters, value)
		}
	}
}
