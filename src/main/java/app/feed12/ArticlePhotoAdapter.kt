/*
 * Converts TopicAuthorFragment.Profile to and from this adapter interface's reader and writer for
 * its single photo field. The photo field is read and written through PixelatedThumbnailAdapter,
 * wrapped first by n4.b_2.c and then by n4.b_2.b; b only forwards to writeArticlePhoto.
 */
package app.feed12

object ArticlePhotoAdapter : n4.a_2<TopicAuthorFragment.Profile> {
	private val RESPONSE_NAMES = listOf("photo")
	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicAuthorFragment.Profile {
		var photo: TopicAuthorFragment.Photo? = null

		while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> photo = n4.b_2.b(n4.b_2.c(PixelatedThumbnailAdapter)).a(reader, customScalarAdapters)
				else -> break
			}
		}

		// Photo stays null if branch 0 never ran, because no missing-field test follows the loop
		// here.
		return TopicAuthorFragment.Profile(photo)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicAuthorFragment.Profile) {
		writeArticlePhoto(writer, customScalarAdapters, value)
	}

	fun writeArticlePhoto(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicAuthorFragment.Profile) {
		writer.p0("photo")
		n4.b_2.b(n4.b_2.c(PixelatedThumbnailAdapter)).b(writer, customScalarAdapters, value.photo)
	}
}
