/*
 * Renders one menu tab as one of two MaterialButtons and forwards taps on it to a
 * CategoryListener. renderTab resolves the title and picks the button: the one fed by a remote
 * icon, the one fed by a drawable resource, or the remote-icon button with no icon at all. Each
 * button loads its icon through Glide into its own TabIconTarget. A badge drawable is attached
 * once after construction. MenuBrareNix fetches user info on the IO scheduler and reports a
 * show/hide flag, which is posted back to the view to toggle the badge.
 */
package com.meltatra.longtunman.feature.menu.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.background.BackgroundUiController
import com.bumptech.glide.Glide
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.IMenuViewData.NotificationBadge
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import androidx.core.content.ContextCompat
import dao.DaoDataHolder
import app.binding.ViewMenuBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.feed12.UserPersonalInfoFragment
import app.injection2.ApplicationHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics5.setDebouncedClickListener
import app.listener.ContextUtils
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class MenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<MenuViewData, MenuView.CategoryListener>,
    BackgroundUiController,
    DataView {

    interface CategoryListener {
        fun onItemSelected(id: String, title: String, statTarget: String)
    }

    override var listener: CategoryListener? = null
    override var data: MenuViewData? = null

    /**
     * The watcher's callback can run on an RxJava IO thread, because nothing in subscribe switches
     * back to the main thread, so post moves the badge change onto the view's thread.
     */
    override var brareNix: DataWatcher? = MenuBrareNix { visible ->
        post { updateBadgeVisibility(this, visible) }
    }
    override var daoId: String = ""
    /**
     * Only read inside renderTab, so a new value from setBackgroundUI shows up on the next render,
     * not at once.
     */
    private var backgroundUI: Int = R.color.containerPrimary

    override fun setBackgroundUI(resId: Int) {
        backgroundUI = resId
    }

    private val binding: ViewMenuBinding = ViewMenuBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Starts hidden and is shown only when the watcher reports an unacknowledged count above zero;
     * the offsets of 15 are passed to BadgeDrawable as pixels.
     */
    private val badgeView: BadgeDrawable by lazy {
        BadgeDrawable.create(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.iconRejected))
            setHorizontalOffset(15)
            setVerticalOffset(15)
            setVisible(false)
        }
    }

    /**
     * Each button has its own target, so clearing or loading into one never cancels a load running
     * for the other.
     */
    private val menuCustomTargetBase64 by lazy {
        TabIconTarget(
            binding.btnCategoryTabBase64
        )
    }

    private val menuCustomTargetResources by lazy {
        TabIconTarget(
            binding.btnCategoryTabResource
        )
    }

    init {
        setupClickListeners()
        // Deferred through the message queue so the container is attached and laid out before the
        // badge is anchored to its bounds.
        post { BadgeUtils.attachBadgeDrawable(badgeView, binding.container) }
    }

    override fun updateData(s: String, viewData: MenuViewData) {
        renderTab(s, viewData)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun onViewRecycled() {
        // Glide.with throws for a destroyed activity, so clearing is skipped then; clearing
        // cancels in-flight loads and any icon still waiting to be posted.
        if (ContextUtils.getActivity(this)?.isDestroyed == false) {
            Glide.with(context).clear(menuCustomTargetBase64)
            Glide.with(context).clear(menuCustomTargetResources)
        }
    }

    /**
     * Does not assign the data property; clicks report from that property, not from the argument
     * given here. A non-null icon takes precedence over iconRes, so an item with both shows the
     * remote-icon button.
     */
    fun renderTab(id: String, data: MenuViewData) {
        data.let { menuViewData ->
            val containerColor = ContextCompat.getColor(context, backgroundUI)
            binding.btnCategoryTabBase64.setBackgroundColor(containerColor)
            binding.btnCategoryTabResource.setBackgroundColor(containerColor)
            binding.btnCategoryTabBase64.isClickable = menuViewData.isClickable
            binding.btnCategoryTabResource.isClickable = menuViewData.isClickable
            binding.btnCategoryTabBase64.isEnabled = menuViewData.isAvailable
            binding.btnCategoryTabResource.isEnabled = menuViewData.isAvailable

            // LoadingData has no title, so the visible button shows empty text while loading.
            val title = when (menuViewData) {
                is MenuViewData.NotSupportLocalizationData -> {
                    menuViewData.title
                }

                is MenuViewData.SupportLocalizationData -> {
                    context.getString(menuViewData.titleRes)
                }

                is MenuViewData.LoadingData -> {
                    ""
                }
            }

            when {
                menuViewData.icon != null -> {
                    binding.btnCategoryTabBase64.visibility = View.VISIBLE
                    binding.btnCategoryTabResource.visibility = View.GONE
                    binding.btnCategoryTabBase64.text = title
                    binding.btnCategoryTabBase64.isSelected = menuViewData.isActive
                    // Replaces any icon left from earlier data with a transparent placeholder, so
                    // a reused view does not show a stale icon while Glide loads the new one.
                    binding.btnCategoryTabBase64.setIconResource(R.drawable.ic_placeholder_transparent)
                    Glide.with(context).load(menuViewData.icon).into(menuCustomTargetBase64)
                }

                menuViewData.iconRes != null -> {
                    binding.btnCategoryTabBase64.visibility = View.GONE
                    binding.btnCategoryTabResource.visibility = View.VISIBLE
                    binding.btnCategoryTabResource.text = title
                    binding.btnCategoryTabResource.isSelected = menuViewData.isActive
                    binding.btnCategoryTabResource.setIconResource(R.drawable.ic_placeholder_transparent)
                    Glide.with(context).load(menuViewData.iconRes).into(menuCustomTargetResources)
                }

                else -> {
                    binding.btnCategoryTabBase64.text = title
                    binding.btnCategoryTabBase64.isSelected = menuViewData.isActive
                    binding.btnCategoryTabBase64.visibility = View.VISIBLE
                    binding.btnCategoryTabResource.visibility = View.GONE
                    binding.btnCategoryTabBase64.icon = null
                    binding.btnCategoryTabResource.icon = null
                }
            }
        }
    }

    /**
     * Both buttons share one handler; only one is visible at a time, and the handler reads the
     * current data rather than which button was tapped.
     */
    private fun setupClickListeners() {
        binding.btnCategoryTabBase64.setDebouncedClickListener(
            viewTag = { null },
            listener = { _ -> notifyCategoryClicked() }
        )

        binding.btnCategoryTabResource.setDebouncedClickListener(
            viewTag = { null },
            listener = { _ -> notifyCategoryClicked() }
        )
    }

    private fun notifyCategoryClicked() {
        // Localized items report the resolved string, so the listener always gets display text.
        // LoadingData and a null data property report nothing.
        when (val data1 = data) {
            is MenuViewData.NotSupportLocalizationData -> {
                listener?.onItemSelected(data1.id, data1.title, data1.statTarget)
            }

            is MenuViewData.SupportLocalizationData -> {
                listener?.onItemSelected(
                    data1.id,
                    context.getString(data1.titleRes),
                    data1.statTarget
                )
            }

            is MenuViewData.LoadingData -> {}
            null -> {}
        }
    }

    companion object {
        private fun updateBadgeVisibility(view: MenuView, visible: Boolean) {
            view.badgeView.setVisible(visible)
        }
    }

    /** Reports through [callbackNotificationBadge] whether the item's notification badge should show. */
    class MenuBrareNix(
        private val callbackNotificationBadge: (Boolean) -> Unit
    ) : DataWatcher() {

        /**
         * Returns true when the new data is not a MenuViewData or its id differs from the old
         * item's id, including when there is no old item.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newMenuData = newData as? MenuViewData
            val oldMenuData = oldData as? MenuViewData
            return newMenuData == null || newMenuData.id != oldMenuData?.id
        }

        /**
         * Only the InvestFollowSecurityUnacknowledgedCount badge starts a fetch, and the returned
         * Disposable lets the caller cancel it; with no badge configured, nothing is subscribed
         * and null is returned.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            fun applyBadgeCount(personalInfo: UserPersonalInfoFragment) {
                // A null count counts as zero. For example, 3 gives true and null gives false, so
                // the badge hides.
                val badgeCount = personalInfo.investFollowSecurityUnacknowledgedCount ?: 0
                val notCountZero = badgeCount > 0
                val shouldShow = notCountZero

                callbackNotificationBadge(shouldShow)
            }

            return when ((viewData as? MenuViewData)?.notificationBadge) {
                is NotificationBadge.InvestFollowSecurityUnacknowledgedCount -> {
                    // A null user-info result and any error leave the badge as it was, because the
                    // callback is never invoked in those cases.
                    ApplicationHolder.application.currentUserProvider.fetchUserInfo()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { if (it != null) applyBadgeCount(it) },
                            { /* errors are ignored */ }
                        )
                }

                null -> {
                    null
                }
            }
        }
    }

    /**
     * Defers applying the loaded drawable and tracks the pending runnable so that a later clear
     * can withdraw it.
     */
    class TabIconTarget(private val button: MaterialButton) : CustomTarget<Drawable>() {
        private var pendingIconRunnable: Runnable? = null

        /**
         * Cancels an icon still waiting to be applied, then shows whatever drawable Glide passes
         * for the cleared state, which may be null.
         */
        override fun onLoadCleared(drawable: Drawable?) {
            button.removeCallbacks(pendingIconRunnable)
            button.icon = drawable
            pendingIconRunnable = null
        }

        // The icon is set on a later frame; a clear before then cancels it.
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            pendingIconRunnable = Runnable { button.icon = resource }
            button.post(pendingIconRunnable!!)
        }
    }
}
