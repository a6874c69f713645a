/*
 * Hosts a menu bar of payment categories above a child PaymentHistoryFragment. On first creation
 * it builds one menu entry per PaymentMenuItem, places the child under the tag
 * "PAYMENT_HISTORY_TAG", and preselects the item whose PaymentFor ordinal matches the PAYMENT_FOR
 * argument. Later menu selections arrive through onMenuSelected; they are mapped to a PaymentFor
 * and passed to the child's selectPaymentFor. The MenuActionListener contract reads and writes the
 * initial and selected menu ids kept in two nullable fields. Both fragments are built from the
 * same arguments bundle, so the child also reads PAYMENT_FOR itself.
 */
package app.hilt.fragment3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.executor2.AppExecutors
import app.navigation.NavigationScreenProvider
import app.schema.PaymentFor
import com.meltatra.longtunman.R
import app.binding.PaymentHistoryMenuBinding
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.menu.MenuActionListener

@AndroidEntryPoint
class PaymentHistoryMenuFragment : HiltFragmentAltBase(), MenuActionListener, NavigationScreenProvider {

    /**
     * Set by Hilt injection and copied into the menu bar in onViewCreated.
     */
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Used both as the prefix passed to initMenus and as the value of getPrefixViewTag.
     */
    private val prefixViewTag: String = "payment_history:button:offset:"
    override val navigationScreenName: String
        get() = ""
    override fun getPrefixViewTag() = prefixViewTag
    override fun getMenuBar(): MenuBarView = binding.vMenuBar
    /**
     * isMenuVisible is a constant false, so filtering is reported as disabled.
     */
    override fun isFilterEnabled() = isMenuVisible
    private val isMenuVisible: Boolean = false
    private var currentMenuId: String? = null
    private var selectedMenuId: String? = null
    override fun getSelectedMenuId() = selectedMenuId
    override fun setSelectedMenuId(id: String?) { selectedMenuId = id }
    override fun getInitialMenuId() = currentMenuId
    override fun setInitialMenuId(initialMenuId: String?) { currentMenuId = initialMenuId }
    /**
     * Notifications from the menu bar are handled the same way as a direct selection.
     */
    override fun notifyMenuSelected(menuId: String) = onMenuSelected(menuId)
    override fun onMenuItemClicked(id: String) {}
    override fun onMenuOpened(menuId: String) {}
    override fun showCategoryMenu(menuId: String) {}
    override fun showMenuNotFound(menuId: String) {}
    private var _binding: PaymentHistoryMenuBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding: PaymentHistoryMenuBinding
        get() = _binding!!

    fun onMenuItemChanged(menuId: String) {
    }

    fun onMenuItemReset(menuId: String) {
    }

    fun onMenuItemRemoved(menuId: String) {
    }

    override fun onMenuSelected(menuId: String) {
        // Maps a menu id to its PaymentFor; an unknown id gives null and is ignored. For example,
        // "COUPON" resolves to PaymentFor.coupon, which reaches the child's selectPaymentFor.
        // Nothing happens if no child is found under the tag.
        val paymentFor = PaymentMenuItem.entries.find { it.id == menuId }?.paymentFor
        if (paymentFor != null) {
            findPaymentHistoryFragment()?.let {
                it.selectPaymentFor(paymentFor)
            }
        }
    }

    fun onMenuItemIdChanged(id: String) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view.
        _binding = PaymentHistoryMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vMenuBar.apply {
            // Copied into the menu bar ahead of setupViewListener, initMenus and selectMenu.
            this.appExecutors = this@PaymentHistoryMenuFragment.appExecutors
            setupViewListener(this@PaymentHistoryMenuFragment)
        }
        // Runs only on a fresh start. After a restore, the fragment manager brings back the child
        // fragment, so the menus and child are not rebuilt here.
        savedInstanceState ?: run {
            val menuList = PaymentMenuItem.entries.map {
                // Each enum id serves as the menu id, and its string resource as the localized
                // title.
                BaseMenuData.SingleMenuData(MenuViewData.SupportLocalizationData(it.id, it.titleRes))
            }
            binding.vMenuBar.initMenus(prefixViewTag, false, menuList, null)
            showPaymentHistoryFragment()
            PaymentMenuItem.entries.firstOrNull { menuItem ->
                arguments?.let {
                    // With no arguments no item matches; a missing key reads as 0. For example,
                    // PAYMENT_FOR set to PaymentFor.qualify_extend.ordinal selects STAR_TIME.
                    menuItem.paymentFor.ordinal == it.getInt("PAYMENT_FOR")
                } ?: false
            }?.id?.let { menuId ->
                binding.vMenuBar.selectMenu(menuId)
            }
        }
    }

    private fun showPaymentHistoryFragment() {
        // Without arguments no child is shown. An existing tagged child is reused; otherwise a new
        // one is built from the same bundle.
        arguments?.let { args ->
            val paymentHistoryFragment = findPaymentHistoryFragment()
                ?: PaymentHistoryFragment.newInstance(args)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, paymentHistoryFragment, "PAYMENT_HISTORY_TAG")
                .commit()
        }
    }

    private fun findPaymentHistoryFragment(): PaymentHistoryFragment? {
        // Must match the tag used in the replace call in showPaymentHistoryFragment.
        val tag = "PAYMENT_HISTORY_TAG"
        return childFragmentManager.findFragmentByTag(tag) as? PaymentHistoryFragment
    }

    companion object {

        fun newInstance(arguments: Bundle): PaymentHistoryMenuFragment {
            return PaymentHistoryMenuFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Declaration order sets the menu order: BOOST, STAR_TIME, COUPON. Only these three PaymentFor
     * values can be chosen from the menu.
     */
    enum class PaymentMenuItem(val id: String, val titleRes: Int, val paymentFor: PaymentFor) {
        BOOST("BOOST", R.string.sponsor__payment_history_menu_boost, PaymentFor.sponsor_invoice),
        STAR_TIME("STAR_TIME", R.string.sponsor__payment_history_menu_startime, PaymentFor.qualify_extend),
        COUPON("COUPON", R.string.sponsor__payment_history_menu_coupon, PaymentFor.coupon),
    }
}
