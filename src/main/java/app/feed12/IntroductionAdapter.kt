/*
 * Maps Profile with two entries, "introduction" and "photo". Method a fills whichever entries
 * appear, and b writes both keys in list order.
 */
package app.feed12

import app.feed12.TopicShortWithIntroductionFragment.Photo
import app.feed12.TopicShortWithIntroductionFragment.Profile

object IntroductionAdapter : n4.a_2<Profile> {
	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
			TopicShortWithIntroductionFragment.Profile {
		var introduction: String? = null
		var photo: Photo? = null
		while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				// Index 0 is "introduction" and index 1 is "photo", matching their positions in
				// RESPONSE_NAMES.
				0 -> introduction =
						n4.b_2.i.a(reader, customScalarAdapters)
				1 -> photo =
						n4.b_2.b(n4.b_2.c(SizeMAdapter, false)).a(reader,
								customScalarAdapters)
				else -> break
			}
		}

		// No required-field check runs here, unlike the other adapters, so either value stays null
		// when its entry is absent.
		return TopicShortWithIntroductionFragment.Profile(
			introduction,
			photo
			)
	}

	override fun b(
		writer: r4.h_2,
		customScalarAdapters: n4.a0_2,
		value: TopicShortWithIntroductionFragment.Profile
	) {
		writer.p0("introduction")
		n4.b_2.i.b(writer, customScalarAdapters, value.introduction)
		writer.p0("photo")
		n4.b_2.b(n4.b_2.c(SizeMAdapter, false)).b(writer, customScalarAdapters, value.photo)
	}

	private val RESPONSE_NAMES = listOf(
			"introduction",
			"photo"
		)
}
