/*
 * Models one article in search results as an immutable tree of data classes whose nesting follows
 * the source response, each level keeping only the fields used. Nullable properties mark parts
 * that may be absent; creator, categories, teaser, comments and the reaction fragment are
 * required.
 */
package app.feed12

import app.schema.ArticleType
import app.schema.BookmarkAction
import app.coroutine.context.n0_2
import java.util.Calendar

data class ArticleSearchPostViewFragment(
	val __typename: String,
	val id: String,
	val type : ArticleType,
	val diamonds : Int,
	val published_time: Calendar?,
	val qualified_time: Calendar?,
	val creator: Creator,
	val categories: Categories,
	val teaser: Teaser,
	val stat: Stat?,
	val bookmark: Bookmark?,
	val attachment: Attachment?,
	val question: Question?,
	val location: Location?,
	val comments: Comments,
	val invest: Invest?,
	val articleTeaserReactionFragment: ArticleTeaserReactionFragment
) : n0_2.a_2 {
	data class Categories(
		val range: Range
	)
	
	/**
	 * Category data sits two levels down, reached as categories.range.data, and the list may be
	 * empty.
	 */
	data class Range(
		val data: List<Data>
	)
	
	data class Data(
		val __typename: String,
		val articleCategoryFragment: ArticleCategoryFragment
	)
	
	data class Teaser(
		val title: String?,
		val photo: Photo?
	)
	
	data class Photo(
		val id: String,
		val pixelate: String,
		val sizeM: SizeM
	)
	
	data class SizeM(
		val __typename: String,
		val photoFragment: PhotoFragment
	)
	
	
	data class Stat(
		val impression: Int?,
		val click: Click
	)
	
	data class Click(
		val share: Int?
	)
	
	data class Bookmark(
		val action: BookmarkAction
	)
	
	
	/**
	 * Sealed, so a when over attachments needs only the two classes below; both expose the audio
	 * part, letting callers read it without a type check.
	 */
	sealed interface Attachment {
		val onArticleAttachmentAudio: OnArticleAttachmentAudio?
	}
	
	/**
	 * Overrides with a non-null type, so this variant always carries audio, unlike
	 * OtherAttachment.
	 */
	data class ArticleAttachmentAudioAttachment(
		val __typename: String,
		override val onArticleAttachmentAudio: OnArticleAttachmentAudio
	) : Attachment
	
	data class OtherAttachment(
		val __typename: String,
		override val onArticleAttachmentAudio: OnArticleAttachmentAudio?
	) : Attachment
	
	data class OnArticleAttachmentAudio(
		val audio: Audio
	)
	
	data class Audio(
		val id: String,
		val duration: Int?,
		val last_played_sec: Int?
	)
	
	data class Question(
		val id: String
	)
	
	data class Location(
		val id: String,
		val name: String
	)
	
	data class Comments(
		val count_total: Int
	)
	
	data class Invest(
		val __typename: String,
		val articleInvestShortFragment: ArticleInvestShortFragment
	)
	
	data class Creator(
		val __typename: String,
		val accountFragment: AccountData
	)
}
