/*
 * Holds a series teaser: its status, owning page, profile with an optional cover, per-kind article
 * counts, a total article count, and optional permissions and bookmark action. Page and SizeM each
 * pair a typename with a shared fragment.
 */
package app.feed12

import app.schema.BookmarkAction
import app.schema.SeriesStatus

data class SeriesTeaserFragment(
	val id: String,
	val status: SeriesStatus,
	val page: Page,
	val profile: Profile,
	val article_types: Article_types,
	val auth: Auth?,
	val articles: Articles,
	val bookmark: Bookmark?,
) :
	n4.n0_2.a_2 {
	data class Page(
		val __typename: String,
		val pageOnAccountShortFragment: PageOnAccountShortFragment,
	)

	data class Profile(
		val title: String,
		val introduction: String?,
		val cover: Cover?,
	)

	data class Cover(
		val id: String,
		val pixelate: String,
		val sizeM: SizeM,
	)

	data class SizeM(
		val __typename: String,
		val photoFragment: PhotoFragment,
	)

	/**
	 * Three separate counts, one per article kind.
	 */
	data class Article_types(
		val read: Int,
		val video: Int,
		val audio: Int,
	)

	data class Auth(
		val can_edit: Boolean,
		val can_delete: Boolean,
		val can_feedback: Boolean,
	)

	data class Articles(
		val count: Int,
	)

	data class Bookmark(
		val action: BookmarkAction,
	)
}
