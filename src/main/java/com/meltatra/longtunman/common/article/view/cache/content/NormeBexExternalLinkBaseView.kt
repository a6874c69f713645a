/*
 * Shows an external link card: a photo, domain, title, optional description, and one of three
 * call-to-action buttons. The subclass supplies the concrete views through the abstract getters.
 * updateData passes straight to renderData, which fills those views from a Data. bindClicks
 * attaches handlers that read the current data and daoId at click time and report to the
 * ExternalLinkListener. A tap on the card and a tap on either CTA button also record an
 * ACTION_LINK stat first.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.branotix.libcommonui.photo.ImageLoaderView
import com.branotix.sink.models.StatActionDto
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import app.composer4.ContextStringProvider
import dao.DaoDataHolder
import app.stat.StatViews
import app.brarenix.ViewData

/**
 * Has no layout of its own; every child view comes from the abstract getters, so renderData and
 * bindClicks work only once a subclass returns real views.
 */
abstract class NormeBexExternalLinkBaseView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<NormeBexExternalLinkBaseView.Data, NormeBexExternalLinkBaseView.ExternalLinkListener> {
    /**
     * Bound item for the card; statTarget is the key passed to StatViews when a click records a
     * stat.
     */
    data class Data(
        val articleId: String?,
        val externalLink: ExternalLinkDao,
        val isSponsoring: Boolean,
        val guardViewHeight: Boolean,
        val feedId: String? = null,
        val readingProgress: Int = 0,
        override val statTarget: String
    ) : ViewData, ContextStringProvider, ContentSource {
        /**
         * Always returns null, whatever the context.
         */
        override fun resolveLabel(context: Context): String? {
            return null
        }

        override fun getContentText(): String? {
            return this.feedId
        }

        /**
         * Returns a copy that differs only in readingProgress; for example, position 3 gives a
         * copy whose getContentCount() is 3.
         */
        override fun getContentItem(position: Int): ViewData? {
            return copy(readingProgress = position)
        }

        override fun getContentCount(): Int {
            return readingProgress
        }

    }

    /**
     * The one externalLink string is passed to ClickTracker for all four registrations in
     * bindClicks.
     */
    data class ViewTag(
        val externalLink: String = "default_NormeBexExternalLinkBaseView:external_link",
    )

    data class Config(
        val showAddButton: Boolean,
    )

    interface ExternalLinkListener {
        fun onExternalLinkClick(daoId: String, url: String)
        fun onExternalLinkLongClick(daoId: String)
        fun onAddCtaClick(daoId: String, cta: CtaCaptionEnum?, url: String?)
        fun onCtaClick(articleId: String?, daoId: String, cta: CtaCaptionEnum?, url: String)
    }

    /**
     * Forwarded unchanged in every listener call, so the listener gets "" until a value is
     * assigned.
     */
    override var daoId: String = ""

    /**
     * While null, renderData treats showAddButton as false.
     */
    internal var config: Config? = null

    var viewTag: ViewTag = ViewTag()

    override var data: Data? = null

    override var listener: ExternalLinkListener? = null


    override fun updateData(id: String, data: Data) {
        renderData(id, data)
    }

    /**
     * recyclerId is not read here; only data drives the views.
     */
    open fun renderData(recyclerId: String, data: Data) {
        val photoInfo = data.externalLink.photoSizeMInfo
        // A size of zero or less, or a layout still pending, means the image view has not been
        // measured yet, so the photo waits for the next layout pass.
        if (getUrlImageView().let { it.width <= 0 || it.height <= 0 } || getUrlImageView().isLayoutRequested) {
            getUrlImageView().addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run only once per renderData call.
                    v.removeOnLayoutChangeListener(this)
                    getUrlImageView().setPhotoInfo(photoInfo)
                }
            })
        } else {
            getUrlImageView().setPhotoInfo(photoInfo)
        }

        val vCtaButtonLayout = getVDescriptionLayout()
        vCtaButtonLayout.visibility = View.VISIBLE
        // A non-null cta shows exactly one of the two CTA buttons and hides the add button.
        data.externalLink.cta?.also { cta ->
            val (btnVisible, btnInvisible) = if (data.isSponsoring) {
                Pair(getBtnCtaSponsor(), getBtnCta())
            } else {
                Pair(getBtnCta(), getBtnCtaSponsor())
            }
            getBtnAddCta().visibility = View.GONE
            btnInvisible.visibility = View.GONE
            btnVisible.run {
                visibility = View.VISIBLE
                text = context.getString(cta.stringRes)
            }
        } ?: run {
            getBtnCta().visibility = View.GONE
            getBtnCtaSponsor().visibility = View.GONE
            getBtnAddCta().visibility = if (config?.showAddButton == true) View.VISIBLE else View.GONE
        }

        getTxtURLDomain().text = data.externalLink.urlDomainName

        getTxtURLTitle().text = data.externalLink.urlTitle

        getTxtURLDescription().text = data.externalLink.urlDescription
        // A null, empty or whitespace-only description hides the text view instead of leaving an
        // empty gap.
        getTxtURLDescription().visibility = if (data.externalLink.urlDescription.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // Wires the link, CTA, sponsor CTA and add-CTA click handlers.
    protected fun bindClicks() {
        // This class never calls bindClicks itself, so none of the four views has a handler here
        // until a subclass calls it.
        ClickTracker.setDebouncedClickListener(getExternalLinkView(), {
            viewTag.externalLink
        }, { view ->
            onExternalLinkClicked(view)
        })
        getExternalLinkView().setOnLongClickListener { view -> onExternalLinkLongClicked(view) }
        ClickTracker.setDebouncedClickListener(getBtnCta(), {
            viewTag.externalLink
        }, { view ->
            onCtaClicked(view)
        })
        ClickTracker.setDebouncedClickListener(getBtnCtaSponsor(), {
            viewTag.externalLink
        }, { view ->
            onSponsorCtaClicked(view)
        })
        ClickTracker.setDebouncedClickListener(getBtnAddCta(), {
            viewTag.externalLink
        }, { view ->
            onAddCtaClicked(view)
        })
    }

    /**
     * Does nothing while data is null. A long click reaches the listener without recording a stat.
     * A plain click records ACTION_LINK before passing the link url.
     */
    private fun handleExternalListener(isLongClicked: Boolean) {
        data?.let { externalData ->
            if (isLongClicked) {
                this.listener?.onExternalLinkLongClick(daoId)
            } else {
                StatViews.recordStat(
                    this,
                    externalData.statTarget,
                    StatActionDto.ActionType.ACTION_LINK
                )
                this.listener?.onExternalLinkClick(daoId, externalData.externalLink.url)
            }
        }
    }

    private fun onExternalLinkClicked(view: View) {
        handleExternalListener(false)
    }

    /**
     * Returning true marks the long click as consumed, so Android does not also deliver a normal
     * click for the same press.
     */
    private fun onExternalLinkLongClicked(view: View) = true.also {
        handleExternalListener(true)
    }

    private fun onCtaClicked(view: View) {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_LINK)
            this.listener?.onCtaClick(
                articleId = it.articleId,
                daoId = daoId,
                cta = it.externalLink.cta,
                url = it.externalLink.url
            )
        }
    }

    /**
     * Makes the same stat and listener call as onCtaClicked; the listener cannot tell which button
     * was tapped.
     */
    private fun onSponsorCtaClicked(view: View) {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_LINK)
            this.listener?.onCtaClick(
                articleId = it.articleId,
                daoId = daoId,
                cta = it.externalLink.cta,
                url = it.externalLink.url
            )
        }
    }

    /**
     * Unlike the other handlers, records no stat before calling the listener.
     */
    private fun onAddCtaClicked(view: View) {
        data?.let {
            this.listener?.onAddCtaClick(
                daoId = daoId,
                cta = it.externalLink.cta,
                url = it.externalLink.url,
            )
        }
    }

    override fun onViewRecycled() {
        getUrlImageView().onViewRecycled()
    }

    abstract fun getVDescriptionLayout(): ViewGroup

    abstract fun getUrlImageView(): ImageLoaderView

    abstract fun getTxtURLDomain(): TextView

    abstract fun getTxtURLTitle(): TextView

    abstract fun getTxtURLDescription(): TextView

    abstract fun getExternalLinkView(): ViewGroup

    abstract fun getBtnAddCta(): MaterialButton

    abstract fun getBtnCta(): MaterialButton

    abstract fun getBtnCtaSponsor(): MaterialButton

}
