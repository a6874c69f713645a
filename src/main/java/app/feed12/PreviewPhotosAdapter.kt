/*
 * Reads and writes LocationFeedFragment as __typename, an optional previewPhotos object handled by
 * RangeDataAdapter, and then the location fragment through PlaceFragmentAdapter. In a, keys are
 * read until a1 returns something other than 0 or 1. reader.m() then runs before
 * PlaceFragmentAdapter reads. b delegates to write.
 */
package app.feed12

object PreviewPhotosAdapter : n4.a_2<LocationFeedFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "previewPhotos")

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFeedFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("previewPhotos")
        // RangeDataAdapter is wrapped by n4.b_2.c with false and then by n4.b_2.b, in the same way
        // in write and in a. previewPhotos can therefore be null in the result.
        n4.b_2.b(n4.b_2.c(RangeDataAdapter, false)).b(writer, customScalarAdapters, value.previewPhotos)
        PlaceFragmentAdapter.writeValue(writer, customScalarAdapters, value.locationFragment)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationFeedFragment {
        var typename: String? = null
        var previewPhotos: LocationFeedFragment.PreviewPhotos? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
                1 -> previewPhotos = n4.b_2.b(
                    n4.b_2.c(
                        RangeDataAdapter,
                        false
                    )
                ).a(reader, customScalarAdapters) as LocationFeedFragment.PreviewPhotos?
                else -> break
            }
        }
        reader.m()
        val locationFragment = PlaceFragmentAdapter.a(reader, customScalarAdapters)
        // Only __typename falls back to n4.f_2.a when it is absent. A missing previewPhotos stays
        // null.
        return LocationFeedFragment(
            typename ?: n4.f_2.a(reader, "__typename"),
            previewPhotos,
            locationFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFeedFragment) =
        write(writer, customScalarAdapters, value)
}
