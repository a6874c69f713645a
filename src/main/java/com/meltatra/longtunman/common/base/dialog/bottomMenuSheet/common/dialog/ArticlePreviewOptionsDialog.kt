/*
 * Builds and handles a bottom sheet of actions for one article. buildMenuItems turns the optional
 * permission flags, invest data, status and share URL into an ordered list of menu items, each
 * tagged with a MenuAction ordinal. performAction maps a chosen ordinal back to a MenuAction and
 * passes the article's fields to ArticleInteractor or the clipboard consumer. The two methods
 * share only the ArticlePreviewOptionsData given to each, so both must receive the same data for
 * the offered items and the optional fields to match.
 */
package com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import article.ArticleInteractor
import article.PreviewMode
import app.clipboard.TextConsumer as ClipboardInteractor
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.composer.post.util.InvestData as ComposerInvestData
import menusheet.BottomMenuSheetDialog
import app.schema.ArticleStatus
import app.schema.ArticleType
import kotlinx.parcelize.parcelableCreator

class ArticlePreviewOptionsDialog : BottomMenuSheetDialog<ArticlePreviewOptionsDialog.ArticlePreviewOptionsData>() {

	/* Template Override */

	override val dragHandleEnabled: Boolean
		get() = false

	/**
	 * Items come out in a fixed order: edit, post now, schedule or reschedule, preview, copy URL,
	 * delete. Null data yields an empty list. A null option with a share URL yields only the
	 * copy-URL item.
	 */
	override fun buildMenuItems(context: Context, data: ArticlePreviewOptionsData?): List<MenuBottomItem> {
		val menuItems = mutableListOf<MenuBottomItem>()
		data?.option?.let { option ->
			if (option.canEdit) {
				menuItems.add(
					MenuBottomItem(
						title = context.getString(R.string.schedule__article_option_edit_title),
						null,
						icon = R.drawable.ic_edit,
						itemTypeOrdinal = MenuAction.EDIT.ordinal,
						false,
					)
				)
				menuItems.add(
					MenuBottomItem(
						title = context.getString(R.string.schedule__article_option_post_title),
						null,
						icon = R.drawable.ic_post_send,
						itemTypeOrdinal = MenuAction.POST_NOW.ordinal,
						false,
					)
				)

				// Articles with invest data get neither schedule nor reschedule. Otherwise a
				// scheduled article gets reschedule, and any other status, including null, gets
				// schedule.
				if (data.article.investData == null) {
					if (data.article.status == ArticleStatus.scheduled) {
						menuItems.add(
							MenuBottomItem(
								title = context.getString(R.string.schedule__article_option_reschedule_title),
								null,
								icon = R.drawable.ic_schedule,
								itemTypeOrdinal = MenuAction.RESCHEDULE.ordinal,
								false,
							)
						)
					} else {
						menuItems.add(
							MenuBottomItem(
								title = context.getString(R.string.article__option_schedule_title),
								null,
								icon = R.drawable.ic_post_option_schedule,
								itemTypeOrdinal = MenuAction.SCHEDULE.ordinal,
								false,
							)
						)
					}
				}
			}

			if (option.canPreview) {
				menuItems.add(
					MenuBottomItem(
						title = context.getString(R.string.schedule__article_option_preview_title),
						null,
						icon = R.drawable.ic_preview,
						itemTypeOrdinal = MenuAction.PREVIEW.ordinal,
						false,
					)
				)
			}
		}

		data?.article?.shareUrl?.let {
			menuItems.add(
				MenuBottomItem(
					title = context.getString(R.string.schedule__article_option_copy_url_title),
					null,
					icon = R.drawable.ic_common_external,
					itemTypeOrdinal = MenuAction.COPY_URL.ordinal,
					false,
				)
			)
		}

		// Delete is checked in a second pass over the option so that it stays after copy URL,
		// which does not depend on the option.
		data?.option?.let { option ->
			if (option.canDelete) {
				menuItems.add(
					MenuBottomItem(
						title = context.getString(R.string.schedule__article_option_delete_title),
						null,
						icon = R.drawable.ic_delete,
						itemTypeOrdinal = MenuAction.DELETE.ordinal,
						false,
					)
				)
			}
		}

		return menuItems
	}

	override fun getBottomMenuTitle(context: Context, data: ArticlePreviewOptionsData?): String? {
		return data?.bottomMenu?.title
	}

	fun performAction(actionIndex: Int, data: ArticlePreviewOptionsData, articleInteractor: ArticleInteractor, clipboardInteractor: ClipboardInteractor) {
		// The index is expected to be an itemTypeOrdinal set by buildMenuItems. Any value outside
		// 0 to 6 throws ArrayIndexOutOfBoundsException. Reordering the enum constants changes
		// which action each stored ordinal means.
		when (MenuAction.values()[actionIndex]) {
			MenuAction.PREVIEW -> {
				articleInteractor.openPreview(data.article.id, PreviewMode.NORMAL)
			}
			MenuAction.COPY_URL -> {
				// The non-null assertion relies on copy URL being offered only when shareUrl is
				// non-null. A null URL here throws NullPointerException.
				clipboardInteractor.accept(data.article.shareUrl!!)
			}
			MenuAction.EDIT -> {
				// Nested invest data is copied field by field into the composer's InvestData, with
				// null for its last argument. Without invest data, null is passed.
				articleInteractor.openEditor(
					data.article.id,
					data.article.type,
					data.article.questionId,
					data.article.investData?.let { investData ->
						ComposerInvestData(
							investData.investId,
							investData.sentiment,
							investData.symbol,
							investData.country,
							null,
						)
					}
				)
			}
			MenuAction.POST_NOW -> {
				articleInteractor.postNow(
					data.article.id,
					data.article.authorId,
					data.article.authorType
				)
			}
			// Both actions open the same schedule screen. Article status only decides which label
			// buildMenuItems shows.
			MenuAction.SCHEDULE,
			MenuAction.RESCHEDULE -> {
				articleInteractor.openSchedule(
					data.article.id,
					data.article.authorId,
					data.article.authorType
				)
			}
			MenuAction.DELETE -> {
				articleInteractor.deleteArticle(
					data.article.id,
					data.article.authorId,
					data.article.authorType,
					false
				)
			}
		}
	}

	/* Custom Model */

	data class ArticlePreviewOptionsData(
		val article: Article,
		val option: Option?,
		val bottomMenu: BottomMenu?,
	) {

		data class Article(
			val id: String,
			val type: ArticleType,
			val authorId: String,
			val authorType: AuthorType,
			val shareUrl: String?,
			val status: ArticleStatus?,
			val questionId: String?,
			val investData: InvestData?,
		) {
			data class InvestData(
				val sentiment: BaseComposerViewModel.Sentiment,
				val investId: String,
				val symbol: String,
				val country: String,
			): Parcelable {

				override fun describeContents() = 0

				/**
				 * The write order (sentiment, investId, symbol, country) must match the read order
				 * in createFromParcel, or the fields are read into the wrong places.
				 */
				override fun writeToParcel(dest: Parcel, flags: Int) {
					sentiment.writeToParcel(dest, flags)
					dest.writeString(investId)
					dest.writeString(symbol)
					dest.writeString(country)
				}

				companion object {
					@JvmField
					val CREATOR: Parcelable.Creator<InvestData> = object : Parcelable.Creator<InvestData> {
						// Each readString result is asserted non-null, matching the non-null
						// String fields written by writeToParcel.
						override fun createFromParcel(source: Parcel): InvestData {
							return InvestData(
								parcelableCreator<BaseComposerViewModel.Sentiment>().createFromParcel(source),
								source.readString()!!,
								source.readString()!!,
								source.readString()!!,
							)
						}

						override fun newArray(size: Int): Array<InvestData?> {
							return arrayOfNulls(size)
						}
					}
				}
			}
		}

		data class Option(
			val canPreview: Boolean,
			val canEdit: Boolean,
			val canDelete: Boolean,
		)

		data class BottomMenu(
			val title: String?,
		)
	}

	/* Constant */

	enum class MenuAction {
		/**
		 * Ordinals follow declaration order, from PREVIEW as 0 to DELETE as 6. These ordinals are
		 * the values stored in menu items and passed back to performAction.
		 */
		PREVIEW,
		COPY_URL,
		EDIT,
		POST_NOW,
		SCHEDULE,
		RESCHEDULE,
		DELETE,
	}
}
