/*
 * Holds a location entry whose optional preview photos nest as PreviewPhotos, then Range, then a
 * Data list, where each Data has an id, a pixelate value and a SizeS.
 */
package app.feed12

data class LocationFeedFragment(
    val __typename: String,
    val previewPhotos: PreviewPhotos?,
    val locationFragment: LocationFragment,
) : n4.n0_2.a_2 {
    data class PreviewPhotos(
        val range: Range,
    )

    data class Range(
        val data: List<Data>,
    )

    data class Data(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS,
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment,
    )
}
