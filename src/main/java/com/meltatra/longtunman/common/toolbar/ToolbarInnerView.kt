/*
 * Builds the inner content of a toolbar from a Data value. updateData empties the start and end
 * containers of the inflated layout, then turns each Item of titleGroup and endGroup, in list
 * order, into a newly created view and appends it. Each Item subtype maps to one factory method
 * that sets margins, a fixed view id and styling, and for most kinds a click handler that records
 * the optional stat action before calling setTitle2 with the item id. The Item classes are
 * Parcelable: they write fields in a fixed order with 1/0 flags before most nullable values, and
 * each CREATOR reads them back in exactly that order.
 */
package com.meltatra.longtunman.common.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToolBarInnerBinding
import androidx.core.content.ContextCompat
import com.branotix.sink.models.StatActionDto
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.AccountProfilePhotoView
import com.meltatra.longtunman.common.base.view.RemainingEnergyView
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.AccountItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.AccountProfilePhotoItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.IdentityCacheItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.ImageItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.Item
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.Item.ToolbarStatAction
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.OriginalIconButtonItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.RemainingEnergyItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.SelectableIconButtonItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.StandardButtonItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.StandardIconButtonItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.StandardTextItem
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView.Data.VerifiedItem
import com.meltatra.longtunman.common.verified.VerifiedView
import com.meltatra.longtunman.feature.commentBar.view.IdentityCacheView
import com.meltatra.longtunman.feature.share.createShare.view.AccountItemView
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import dao.DaoDataHolder
import format.dpToPx
import java.io.Serializable
import java.util.Objects
import app.schema.InvestEnergySubscriptionStatus
import app.stat.StatViews
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import app.analytics5.setDebouncedClickListener

class ToolbarInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DaoDataHolder<ToolbarInnerView.Data, ToolbarListener> {

    /**
     * Inflates with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout while the object is being constructed; the vStart and vEnd containers of
     * this binding receive every item view that updateData creates later.
     */
    private val binding = ToolBarInnerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Required by DaoDataHolder; updateData receives its id as a parameter and uses that value
     * directly instead of reading this field.
     */
    override var daoId: String = ""
    /**
     * Held for DaoDataHolder; updateData builds the views from its data argument rather than from
     * this field.
     */
    override var data: Data? = null
    /**
     * The click handlers read this property at the moment of the click rather than when the view
     * is built, so a listener set or replaced after updateData still receives setTitle2; while it
     * is null, a click only records its stat.
     */
    override var listener: ToolbarListener? = null

    /**
     * Removes all item views from both containers, so that each updateData rebuilds the toolbar
     * from scratch instead of appending to the items of the previous call.
     */
    private fun clearViews() {
        binding.vStart.removeAllViews()
        binding.vEnd.removeAllViews()
    }

    /**
     * Rebuilds the toolbar. For example, a titleGroup of [StandardTextItem] and an endGroup of
     * [StandardIconButtonItem, ImageItem] give one TextView in vStart and two views in vEnd, with
     * the button before the image, because views are appended in list order. An empty list leaves
     * its container empty. The id argument is forwarded only to the account profile photo and
     * identity cache views.
     */
    override fun updateData(id: String, data: Data) {
        // Has to run before any view is added; otherwise the views from the previous data would
        // stay in front of the new ones.
        clearViews()
        for (item in data.titleGroup) {
            addItem(id, binding.vStart, item)
        }
        for (item in data.endGroup) {
            addItem(id, binding.vEnd, item)
        }
    }

    /**
     * Nothing is released here; the created views stay attached until the next updateData clears
     * them.
     */
    override fun onViewRecycled() {}

    /**
     * Dispatches on the sealed Item type. Because this when is used as an expression over a sealed
     * class, adding a new Item subclass stops compiling until a branch and a factory method are
     * added here.
     */
    private fun addItem(id: String, group: ViewGroup, item: Item) {
        val view: View? = when (val it = item) {
            is StandardTextItem -> createStandardTextView(it)
            is StandardButtonItem -> createStandardButton(it)
            is StandardIconButtonItem -> createStandardIconButton(it)
            is OriginalIconButtonItem -> createOriginalIconButton(it)
            is SelectableIconButtonItem -> createSelectableIconButton(it)
            is ImageItem -> createImageView(it)
            is AccountProfilePhotoItem -> createAccountProfilePhotoView(id, it)
            is AccountItem -> createAccountItemView(it)
            is IdentityCacheItem -> createIdentityCacheView(id, it)
            is RemainingEnergyItem -> createRemainingEnergyView(it)
            is VerifiedItem -> createVerifiedView(it)
        }
        // Only a non-null view is appended to the given container, and it goes after any views
        // added earlier in the same update.
        view.takeIf { Objects.nonNull(it) }?.let {
            group.addView(it)
        }
    }

    /**
     * Creates the verified badge, which is spaced from the view before it by a start margin
     * instead of an end margin. It gets no click handler here, and its tag holds the item id, so
     * it can be looked up with findViewWithTag.
     */
    private fun createVerifiedView(item: VerifiedItem): VerifiedView {
        return VerifiedView(context).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                // getDimension returns pixels for the current density as a float, and toInt drops
                // the fraction, so a dimension that resolves to 10.5 px gives a margin of 10.
                it.marginStart = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.tag = item.id
            view.id = R.id.toolBarVerifiedView
        }
    }

    /**
     * Creates the energy indicator and binds it with a fixed id string and a fixed stat target
     * literal rather than the toolbar id. Its clicks arrive through the view's own ClickListener
     * instead of a debounced click listener.
     */
    private fun createRemainingEnergyView(item: RemainingEnergyItem): RemainingEnergyView {
        return RemainingEnergyView(context).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.tag = item.id
            view.id = R.id.toolBarRemainingEnergyItemView
            // bindAndNotify receives the item's user id, its energy count and its nullable
            // subscription status, packed into RemainingEnergyView.Data.
            view.bindAndNotify(
                "ID_REMAINING_ENERGY",
                RemainingEnergyView.Data(
                    item.userId,
                    item.remainingEnergy,
                    item.status,
                    "::NoStatTarget::"
                )
            )
            // The item's raw viewTag string is wrapped in the view's own ViewTag type before it is
            // assigned.
            view.viewTag = RemainingEnergyView.ViewTag(item.viewTag)
            view.setupViewListener(object : RemainingEnergyView.ClickListener {
                override fun onClick() {
                    // The stat is recorded before setTitle2 is called, so it is recorded even when
                    // no listener is set; when action is null, nothing is recorded.
                    item.action?.let { onClickStat ->
                        StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                    }
                    listener?.setTitle2(item.id)
                }
            })
        }
    }

    /**
     * Creates a MaterialButton whose look comes from the buttonTransparentItemSelectionAttr theme
     * attribute, passed as defStyleAttr. Text and icon are both optional, and each is applied only
     * when it is present.
     */
    private fun createOriginalIconButton(item: OriginalIconButtonItem): MaterialButton {
        return MaterialButton(
            context,
            null,
            R.attr.buttonTransparentItemSelectionAttr
        ).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.id = R.id.toolBarOriginalIconButton
            // Zero padding and zero stroke width remove the inner spacing and the outline that the
            // theme style may add, so the button keeps only its text and icon.
            view.setPadding(0, 0, 0, 0)
            view.strokeWidth = 0
            // The view tag is passed as a lambda that returns item.viewTag. The click body records
            // the optional stat and then reports item.id through setTitle2.
            view.setDebouncedClickListener(
                viewTag = { item.viewTag },
                listener = {
                    item.action?.let { onClickStat ->
                        StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                    }
                    listener?.setTitle2(item.id)
                }
            )
            item.text?.let {
                // The text appearance is set before the text, and only when there is text, so an
                // icon-only button keeps the defaults of its style.
                view.setTextAppearance(R.style.text_appearance_text5s)
                view.text = it
            }
            item.src?.let {
                view.setIconResource(it)
            }
        }
    }

    /**
     * Creates a plain image with no layout params set here. ImageItem has no viewTag field, so the
     * debounced listener receives a lambda that returns null.
     */
    private fun createImageView(item: ImageItem): ImageView {
        return ImageView(context, null, 0).also { view ->
            view.id = R.id.toolBarImageView
            // The tint is an input for ContextCompat.getColor, not a ready ARGB value, and is resolved
            // against this context before it is applied. When it is null, the drawable keeps its
            // own colours.
            item.tint?.let {
                val resolvedTint = ContextCompat.getColor(context, it)
                view.imageTintList = ColorStateList.valueOf(resolvedTint)
            }
            // src is a non-null drawable resource id for this item kind, so setImageResource runs
            // for every ImageItem, after any tint has been applied.
            view.setImageResource(item.src)
            view.setDebouncedClickListener(viewTag = { null }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates an account avatar that is 30 dp on each side, converted to pixels by dpToPx. Width
     * and height use the same value, so the view stays square.
     */
    private fun createAccountItemView(item: AccountItem): AccountItemView {
        return AccountItemView(context).also { view ->
            val widthHeight = 30.dpToPx(view.context)
            view.layoutParams = LinearLayout.LayoutParams(widthHeight, widthHeight).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.tag = item.id
            view.id = R.id.toolBarAccountItemView
            // The nullable account data, the selection callback and the optional selector icon are
            // passed unchanged to bindAccount. This class adds only the click stat and the
            // setTitle2 call.
            view.bindAccount(
                accountDao = item.accountDao,
                selectedCallback = item.selectedCallback,
                selectorIcon = item.selectorIcon
            )
            // The view receives both selectedCallback and this click handler; a tap handled here
            // records the stat and reports item.id.
            view.setDebouncedClickListener(viewTag = { item.viewTag }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates the 30 dp square profile photo. bindData receives the toolbar id from updateData
     * together with the item's Data. Unlike AccountItem, this view gets no tag.
     */
    private fun createAccountProfilePhotoView(id: String, item: AccountProfilePhotoItem): AccountProfilePhotoView {
        return AccountProfilePhotoView(context).also { view ->
            val widthHeight = 30.dpToPx(view.context)
            view.layoutParams = LinearLayout.LayoutParams(widthHeight, widthHeight).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.id = R.id.toolBarAccountProfilePhotoView
            view.bindData(id, item.viewData)
            view.setDebouncedClickListener(viewTag = { item.viewTag }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates the 30 dp square identity cache view. This class adds no click handler or stat
     * recording to it; its events go through the listener that the item supplies.
     */
    private fun createIdentityCacheView(id: String, item: IdentityCacheItem): IdentityCacheView {
        return IdentityCacheView(context).also { view ->
            val widthHeight = 30.dpToPx(view.context)
            view.layoutParams = LinearLayout.LayoutParams(widthHeight, widthHeight).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.id = R.id.toolBarIdentityCacheView
            view.bindAndNotify(id, item.viewData)
            // listenerCallback is called once each time the view is built, and its result is set
            // as the view's listener.
            view.setupViewListener(item.listenerCallback.invoke())
        }
    }

    /**
     * Creates an icon button styled by the buttonTimeMachineAttr theme attribute. Enabled and
     * selected state are copied from the item, and elevation is set to zero along with padding and
     * stroke.
     */
    private fun createSelectableIconButton(item: SelectableIconButtonItem): MaterialButton {
        return MaterialButton(
            context,
            null,
            R.attr.buttonTimeMachineAttr
        ).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.id = R.id.toolBarSelectableIconButton
            // A disabled view does not perform clicks, so when isEnable is false neither the stat
            // nor setTitle2 fires.
            view.isEnabled = item.isEnable
            view.isSelected = item.isSelected
            view.setPadding(0, 0, 0, 0)
            view.strokeWidth = 0
            // Zero elevation removes the shadow that a MaterialButton style can draw under the
            // button.
            view.elevation = 0F
            item.src?.let {
                view.setIconResource(it)
            }
            view.setDebouncedClickListener(viewTag = { item.viewTag }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates a transparent icon button. It is the one button kind spaced with default_spacing_8
     * at its end; the other buttons use default_spacing_4.
     */
    private fun createStandardIconButton(item: StandardIconButtonItem): MaterialButton {
        return MaterialButton(
            context,
            null,
            R.attr.buttonTransparentTertiaryAttr
        ).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_8).toInt()
            }
            view.id = R.id.toolBarStandardIconButton
            // text defaults to null in StandardIconButtonItem. When it is given, it is shown with
            // the text5s appearance next to the icon.
            item.text?.let {
                view.setTextAppearance(R.style.text_appearance_text5s)
                view.text = it
            }
            view.setPadding(0, 0, 0, 0)
            view.strokeWidth = 0
            item.src?.let {
                view.setIconResource(it)
            }
            view.setDebouncedClickListener(viewTag = { item.viewTag }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates the primary button. It is the one MaterialButton kind here that keeps the padding of
     * its style, and it sets iconPadding to default_spacing_2 between the icon and the text.
     */
    private fun createStandardButton(item: StandardButtonItem): MaterialButton {
        return MaterialButton(
            context,
            null,
            R.attr.buttonPrimaryAttr
        ).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                it.marginEnd = resources.getDimension(R.dimen.default_spacing_4).toInt()
            }
            view.id = R.id.toolBarStandardButtonItem
            // As with the selectable button, a false isEnable keeps clicks, and so the stat and
            // setTitle2, from firing.
            view.isEnabled = item.isEnable
            view.isSelected = item.isSelected
            view.iconPadding = resources.getDimension(R.dimen.default_spacing_2).toInt()
            view.strokeWidth = 0
            item.text?.let {
                view.setTextAppearance(R.style.text_appearance_text5s)
                view.text = it
            }
            item.src?.let {
                view.setIconResource(it)
            }
            view.setDebouncedClickListener(viewTag = { item.viewTag }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Creates the title text. The four-argument constructor applies the textPrimary style
     * resource, and setTextAppearance then overrides its text attributes with header4.
     */
    private fun createStandardTextView(item: StandardTextItem): TextView {
        return TextView(context, null, 0, R.style.textPrimary).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                // item.marginStart is a dimension resource id, not a pixel value. It defaults to
                // default_spacing_0 in both Item and StandardTextItem.
                it.marginStart = resources.getDimension(item.marginStart).toInt()
            }
            view.setTextAppearance(R.style.text_appearance_header4)
            view.id = R.id.toolBarTextView
            // One line with an end ellipsis: a title too long for the space is cut off and ends in
            // an ellipsis instead of wrapping onto a second line.
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = item.text
            view.setDebouncedClickListener(viewTag = { null }, listener = {
                item.action?.let { onClickStat ->
                    StatViews.recordStat(view, onClickStat.statTarget, onClickStat.statAction)
                }
                listener?.setTitle2(item.id)
            })
        }
    }

    /**
     * Describes one toolbar state: titleGroup fills the start container and endGroup fills the end
     * container, each in list order. As a data class, two Data values compare equal when their
     * lists and statTarget are equal. The Item subclasses other than ToolbarStatAction are plain
     * classes compared by identity, so equality depends on the lists holding the same item
     * instances.
     */
    data class Data(
        val titleGroup: List<Item>,
        val endGroup: List<Item>,
        override val statTarget: String
    ) : ViewData {

        // marginStart is a dimension resource id, applied as the start margin of text items
        sealed class Item(
            open val action: ToolbarStatAction?,
            open val id: String,
            open val marginStart: Int = R.dimen.default_spacing_0
        ) : Parcelable {

            /**
             * Pairs a stat action type with its target. It is written to the parcel as the enum
             * name followed by the target string.
             */
            data class ToolbarStatAction(
                val statAction: StatActionDto.ActionType,
                val statTarget: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Storing the enum by its name keeps the parcel independent of the order of
                    // the enum constants. On reading, valueOf throws IllegalArgumentException for
                    // a name that the enum does not have.
                    parcel.writeString(statAction.name)
                    parcel.writeString(statTarget)
                }

                /**
                 * Naming the companion CREATOR gives the class the static CREATOR field that
                 * Android's Parcelable mechanism looks up.
                 */
                companion object CREATOR : Parcelable.Creator<ToolbarStatAction> {
                    override fun createFromParcel(parcel: Parcel): ToolbarStatAction {
                        // readString()!! throws a NullPointerException when a null string was
                        // written, so both fields must be non-null when they are written.
                        return ToolbarStatAction(
                            StatActionDto.ActionType.valueOf(parcel.readString()!!),
                            parcel.readString()!!
                        )
                    }

                    /**
                     * Returns an array of nulls for the caller to fill, as Parcelable.Creator
                     * requires.
                     */
                    override fun newArray(size: Int): Array<ToolbarStatAction?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Parcel layout: id, the action flag and action, viewTag, userId, remainingEnergy, then
         * the status flag and status name. For example, with action and status both null it writes
         * id, 0, viewTag, userId, remainingEnergy, 0, and the reader skips ToolbarStatAction when
         * it sees the first 0.
         */
        class RemainingEnergyItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val userId: String,
            val remainingEnergy: Int,
            val status: InvestEnergySubscriptionStatus?
        ) : Item(action, id) {
            /**
             * Zero means the parcel holds no file descriptors; every Item subtype returns the same
             * value.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                // The 1/0 int tells the reader whether a ToolbarStatAction follows. Most nullable
                // values in these parcels use this flag; nullable strings instead rely on
                // writeString and readString accepting null.
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                parcel.writeString(userId)
                parcel.writeInt(remainingEnergy)
                if (status != null) {
                    parcel.writeInt(1)
                    // The status is stored by its enum name and restored with valueOf.
                    parcel.writeString(status.name)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<RemainingEnergyItem> {
                override fun createFromParcel(parcel: Parcel): RemainingEnergyItem {
                    // Kotlin evaluates the arguments from left to right, which matches the order
                    // in which they were written; reordering the arguments would misread every
                    // field that follows.
                    return RemainingEnergyItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) InvestEnergySubscriptionStatus.valueOf(parcel.readString()!!) else null
                    )
                }

                override fun newArray(size: Int): Array<RemainingEnergyItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The only Item subtype that passes marginStart on to Item. It is written as a raw int
         * right after the action.
         */
        class StandardTextItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            override val marginStart: Int = R.dimen.default_spacing_0,
            val text: CharSequence
        ) : Item(action, id, marginStart) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(marginStart)
                // TextUtils.writeToParcel keeps the parcelable spans of the CharSequence, and
                // CHAR_SEQUENCE_CREATOR rebuilds them on reading, so a styled title survives the
                // round trip.
                TextUtils.writeToParcel(text, parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StandardTextItem> {
                override fun createFromParcel(parcel: Parcel): StandardTextItem {
                    // marginStart is read back as the plain int resource id it was written as,
                    // between the action and the text.
                    return StandardTextItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<StandardTextItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Booleans are written as 1 and 0 ints and read back with != 0. text can be null without a
         * flag because writeString carries null, while src needs an explicit flag because it is a
         * nullable Int.
         */
        class StandardButtonItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val isEnable: Boolean,
            val isSelected: Boolean,
            val viewTag: String,
            val text: String?,
            val src: Int?
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isEnable) 1 else 0)
                parcel.writeInt(if (isSelected) 1 else 0)
                parcel.writeString(viewTag)
                parcel.writeString(text)
                if (src != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(src)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StandardButtonItem> {
                override fun createFromParcel(parcel: Parcel): StandardButtonItem {
                    return StandardButtonItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<StandardButtonItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Its fields match those of OriginalIconButtonItem, but the src flag and value are written
         * before text, so the two parcels hold the same fields in a different order.
         */
        class StandardIconButtonItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val src: Int?,
            val text: String? = null
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                if (src != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(src)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<StandardIconButtonItem> {
                override fun createFromParcel(parcel: Parcel): StandardIconButtonItem {
                    return StandardIconButtonItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<StandardIconButtonItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Writes id, the action, viewTag, text and then the src flag; this is the layout of
         * StandardButtonItem without its two booleans.
         */
        class OriginalIconButtonItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val text: String?,
            val src: Int?
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                parcel.writeString(text)
                if (src != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(src)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<OriginalIconButtonItem> {
                override fun createFromParcel(parcel: Parcel): OriginalIconButtonItem {
                    return OriginalIconButtonItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<OriginalIconButtonItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the order of StandardButtonItem without the text field: id, the action, isEnable,
         * isSelected, viewTag, then the src flag and src.
         */
        class SelectableIconButtonItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val isEnable: Boolean,
            val isSelected: Boolean,
            val viewTag: String,
            val src: Int?
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (isEnable) 1 else 0)
                parcel.writeInt(if (isSelected) 1 else 0)
                parcel.writeString(viewTag)
                if (src != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(src)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SelectableIconButtonItem> {
                override fun createFromParcel(parcel: Parcel): SelectableIconButtonItem {
                    return SelectableIconButtonItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<SelectableIconButtonItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * src is written without a flag because it is non-null. tint follows behind a flag, and a
         * null tint leaves the image untinted in createImageView.
         */
        class ImageItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val src: Int,
            val tint: Int? = null
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeInt(src)
                if (tint != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(tint)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ImageItem> {
                override fun createFromParcel(parcel: Parcel): ImageItem {
                    return ImageItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<ImageItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * After viewTag, the view data writes itself and is read back through its own CREATOR, so
         * its internal layout belongs to AccountProfilePhotoView.Data.
         */
        class AccountProfilePhotoItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val viewData: AccountProfilePhotoView.Data
        ) : Item(action, id) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                viewData.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<AccountProfilePhotoItem> {
                override fun createFromParcel(parcel: Parcel): AccountProfilePhotoItem {
                    return AccountProfilePhotoItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        AccountProfilePhotoView.Data.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<AccountProfilePhotoItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * accountDao is optional and written behind a flag. selectedCallback is cast to
         * Serializable, written with Java serialization, and read back with an unchecked cast to
         * the function type.
         */
        class AccountItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val accountDao: AccountSelectorView.AccountSelectorViewData?,
            val selectedCallback: (AccountSelectorView.AccountSelectorViewData) -> Unit,
            val selectorIcon: Int?
        ) : Item(action, id) {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                if (accountDao != null) {
                    parcel.writeInt(1)
                    accountDao.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeSerializable(selectedCallback as Serializable)
                if (selectorIcon != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(selectorIcon)
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AccountItem> {
                /**
                 * The suppression covers the cast of readSerializable's result to the function
                 * type, which cannot be checked at run time because generic types are erased.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): AccountItem {
                    return AccountItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else AccountSelectorView.AccountSelectorViewData.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as (AccountSelectorView.AccountSelectorViewData) -> Unit,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<AccountItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * listenerCallback builds the view's listener instead of being the listener itself;
         * createIdentityCacheView calls it when the view is built. In the parcel it follows
         * viewData and is stored with Java serialization.
         */
        class IdentityCacheItem(
            override val id: String,
            override val action: ToolbarStatAction?,
            val viewTag: String,
            val viewData: IdentityCacheView.Data,
            val listenerCallback: () -> IdentityCacheView.Listener
        ) : Item(action, id) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(viewTag)
                viewData.writeToParcel(parcel, flags)
                parcel.writeSerializable(listenerCallback as Serializable)
            }

            companion object CREATOR : Parcelable.Creator<IdentityCacheItem> {
                /**
                 * Suppresses the unchecked cast to a function that returns
                 * IdentityCacheView.Listener.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): IdentityCacheItem {
                    return IdentityCacheItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        IdentityCacheView.Data.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as (() -> IdentityCacheView.Listener)
                    )
                }

                override fun newArray(size: Int): Array<IdentityCacheItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds only the id and the optional action. Its parcel is the shared prefix that every
         * Item subtype writes first: id, then the action flag and the action.
         */
        class VerifiedItem(
            override val id: String,
            override val action: ToolbarStatAction?
        ) : Item(action, id) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (action != null) {
                    parcel.writeInt(1)
                    action.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<VerifiedItem> {
                override fun createFromParcel(parcel: Parcel): VerifiedItem {
                    return VerifiedItem(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ToolbarStatAction.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<VerifiedItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
