/*
 * Maps a reaction choice to Android resource ids (drawables, dimensions, strings) for counts,
 * teasers and chosen-reaction labels. All lookups live in the companion, so callers use them as
 * static calls on the class with no instance. Null, none and UNKNOWN__ mean no reaction: the icon,
 * small-icon, title and colour lookups return null for them, while the dimension and alt-icon
 * lookups return the none resources. Colour and text colour reuse the plain icon lookup, and the
 * sized icon reuses the count dimension lookup.
 */
package app.business.data

import app.graphql3.ReactionCountDimens
import app.graphql3.ReactionIcons
import app.graphql3.ReactionSmallIcons
import app.schema.ReactionActionEnum
import com.meltatra.longtunman.R

/**
 * Has no abstract members; it only groups the nested enums and the companion.
 */
abstract class ReactionResources {

    /**
     * The layout a reaction count is drawn in; reactionDimension picks one resource per reaction
     * for each value.
     */
    enum class LayoutSize {
        MultiColumn, Small, Normal, Large
    }

    /** The icon sizes a reaction is drawn at outside a count (a comment's teasers). */
    enum class IconSize {
        Small, Normal
    }

    /**
     * Named companion; its functions are stateless lookups, so the order of calls does not matter.
     */
    companion object ReactionMapper {

        /**
         * Returns null for none and UNKNOWN__, the only values the else branch catches, since the
         * exhaustive whens below list every enum value.
         */
        fun reactionIcon(action: ReactionActionEnum): Int? {
            return when (action) {
                ReactionActionEnum.like -> ReactionIcons.like
                ReactionActionEnum.love -> ReactionIcons.love
                ReactionActionEnum.haha -> ReactionIcons.haha
                ReactionActionEnum.wow -> ReactionIcons.wow
                ReactionActionEnum.sad -> ReactionIcons.sad
                ReactionActionEnum.got_idea -> ReactionIcons.gotIdea
                else -> null
            }
        }

        /**
         * Exhaustive with no else: like maps to the love icon, no reaction to none's icon, and
         * every other reaction to null. Adding an enum value stops compilation here until it gets
         * a branch.
         */
        fun reactionAltIcon(action: ReactionActionEnum?): Int? {
            return when (action) {
                ReactionActionEnum.none,
                ReactionActionEnum.UNKNOWN__,
                null -> ReactionIcons.none

                ReactionActionEnum.like -> ReactionIcons.love
                ReactionActionEnum.love,
                ReactionActionEnum.haha,
                ReactionActionEnum.wow,
                ReactionActionEnum.sad,
                ReactionActionEnum.got_idea -> null
            }
        }

        /** The reaction's icon at the given size: the count's icon of that size, none's for no reaction. */
        fun reactionIcon(action: ReactionActionEnum?, size: IconSize): Int =
            reactionDimension(action, if (size == IconSize.Small) LayoutSize.Small else LayoutSize.Normal)

        /** The colour a reaction's icon is tinted with; null for no reaction. */
        fun reactionColor(action: ReactionActionEnum): Int? = reactionIcon(action)

        /** The label of a chosen reaction; null (no label of its own) for like and no reaction. */
        fun reactionTitle(action: ReactionActionEnum): Int? {
            return when (action) {
                ReactionActionEnum.love -> R.string.reaction__love
                ReactionActionEnum.haha -> R.string.reaction__haha
                ReactionActionEnum.wow -> R.string.reaction__wow
                ReactionActionEnum.sad -> R.string.reaction__sad
                ReactionActionEnum.got_idea -> R.string.reaction__got_idea
                else -> null
            }
        }

        /** The text colour of a chosen reaction's label, its own colour; null for no reaction. */
        fun reactionTextColor(action: ReactionActionEnum): Int? = reactionIcon(action)

        /**
         * Same branches as reactionIcon but from the small icon set; null for none and UNKNOWN__.
         */
        fun reactionSmallIcon(action: ReactionActionEnum): Int? {
            return when (action) {
                ReactionActionEnum.like -> ReactionSmallIcons.like
                ReactionActionEnum.love -> ReactionSmallIcons.love
                ReactionActionEnum.haha -> ReactionSmallIcons.haha
                ReactionActionEnum.wow -> ReactionSmallIcons.wow
                ReactionActionEnum.sad -> ReactionSmallIcons.sad
                ReactionActionEnum.got_idea -> ReactionSmallIcons.gotIdea
                else -> null
            }
        }

        /**
         * Never null: a two-level lookup, reaction then layout, with no else, so both enums must
         * stay fully covered. E.g. (sad, Large) gives ReactionCountDimens.sadLarge.
         */
        fun reactionDimension(action: ReactionActionEnum?, size: LayoutSize): Int {
            return when (action) {
                ReactionActionEnum.like -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.likeMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.likeSmall
                    LayoutSize.Normal -> ReactionCountDimens.likeNormal
                    LayoutSize.Large -> ReactionCountDimens.likeLarge
                }
                ReactionActionEnum.love -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.loveMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.loveSmall
                    LayoutSize.Normal -> ReactionCountDimens.loveNormal
                    LayoutSize.Large -> ReactionCountDimens.loveLarge
                }
                ReactionActionEnum.haha -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.hahaMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.hahaSmall
                    LayoutSize.Normal -> ReactionCountDimens.hahaNormal
                    LayoutSize.Large -> ReactionCountDimens.hahaLarge
                }
                ReactionActionEnum.wow -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.wowMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.wowSmall
                    LayoutSize.Normal -> ReactionCountDimens.wowNormal
                    LayoutSize.Large -> ReactionCountDimens.wowLarge
                }
                ReactionActionEnum.sad -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.sadMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.sadSmall
                    LayoutSize.Normal -> ReactionCountDimens.sadNormal
                    LayoutSize.Large -> ReactionCountDimens.sadLarge
                }
                ReactionActionEnum.got_idea -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.gotIdeaMultiColumn
                    LayoutSize.Small -> ReactionCountDimens.gotIdeaSmall
                    LayoutSize.Normal -> ReactionCountDimens.gotIdeaNormal
                    LayoutSize.Large -> ReactionCountDimens.gotIdeaLarge
                }
                // No reaction has a separate resource only for MultiColumn; Small, Normal and
                // Large all share ReactionCountDimens.none, so reactionIcon(null, IconSize.Small)
                // returns that one.
                null,
                ReactionActionEnum.UNKNOWN__,
                ReactionActionEnum.none -> when (size) {
                    LayoutSize.MultiColumn -> ReactionCountDimens.noneMultiColumn
                    LayoutSize.Small,
                    LayoutSize.Normal,
                    LayoutSize.Large -> ReactionCountDimens.none
                }
            }
        }
    }
}
