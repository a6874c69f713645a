/*
 * Shows a list of business accounts and reports the user's choice to the host through Listener.
 * Callers build the arguments with createArguments and pass them to newInstance. createViewModel
 * then copies those arguments into the list view model. The adapter sends item actions to a
 * BusinessCreateRouter that is built on first use. The router can start the create-business flow
 * through launcher, and its result becomes listener calls or, on error, closes the host activity.
 */
package app.business.account

import app.base2.BaseActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentBaseListPrimaryBinding
import app.composer.items.ComposerMenuAdapter as BusinessAccountListAdapter
import app.composer.items.ComposerMenuAdapter.ViewType
import business.create.BusinessCreateRouter
import business.create.ItemListener
import app.selector.ItemListSource
import app.business.data.BusinessRepository
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity.CreateBusinessContract
import com.meltatra.longtunman.feature.sponsor.business.create.activity.BusinessCreateActivity.Result
import javax.inject.Inject
import app.lifecycle.isActivityDestroyed as isActivityInvalid
import app.lifecycle.isFragmentDetached as isFragmentInvalid
import app.adapter3.DaoListManager
import app.base.PagingViewModel

class BusinessAccountFragment : BaseFragment<ViewType, ItemListener>() {

    interface Listener {
        fun setTitle(title: String)
        fun onBusinessSelected(id: String)
        fun onCreateCancelled()
    }

    companion object {
        /**
         * These keys are shared by createArguments and createViewModel, so renaming one must
         * change both sides together.
         */
        private const val IN_EX_CURRENT_BUSINESS_ID = "IN_EX_CURRENT_BUSINESS_ID"
        private const val IN_EX_AVAILABLE_BUSINESS_ID_LIST = "IN_EX_AVAILABLE_BUSINESS_ID_LIST"
        private const val IN_EX_CAN_CREATE = "IN_EX_CAN_CREATE"

        /**
         * Packs the initial selection, the allowed ids and the create flag into one Bundle that is
         * meant for newInstance.
         */
        fun createArguments(currentBusinessId: String, availableBusinessIdList: Array<String>, canCreate: Boolean): Bundle =
            Bundle().apply {
                putString(IN_EX_CURRENT_BUSINESS_ID, currentBusinessId)
                putStringArray(IN_EX_AVAILABLE_BUSINESS_ID_LIST, availableBusinessIdList)
                putBoolean(IN_EX_CAN_CREATE, canCreate)
            }

        fun newInstance(bundle: Bundle?): BusinessAccountFragment = BusinessAccountFragment().apply { arguments = bundle }
    }

    @Inject
    lateinit var businessUtil: BusinessRepository

    override val showToolbar: Boolean = true
    override val showBackButton: Boolean = false

    override val screenName: String = "business_account"

    private var _binding: FragmentBaseListPrimaryBinding? = null
    /**
     * Only non-null between createContentView and onDestroyView; reading it outside that window
     * throws NullPointerException.
     */
    private val binding: FragmentBaseListPrimaryBinding get() = _binding!!

    private var listener: Listener? = null

    /**
     * The router is built on the first read of presenter, for example when createAdapter runs, so
     * the adapter and later callers get the same instance.
     */
    private val presenterLazy = lazy { createPresenter() }
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = _binding?.swipeRefreshLayout
    private val presenter: ItemListener get() = presenterLazy.value
    override val recyclerView: RecyclerView? get() = _binding?.recyclerView

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val launcher = registerForActivityResult(CreateBusinessContract()) { result ->
        when (result) {
            is Result.Success -> {
                listener?.onBusinessSelected(result.businessId)
            }
            Result.Cancel -> {
                // do nothing
            }
            // An error tells the listener first, then ends the whole host activity with
            // RESULT_CANCELED instead of staying on the list.
            Result.Error -> {
                listener?.onCreateCancelled()
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
        }
    }
    override val activityResultLauncher: ActivityResultLauncher<*> get() = launcher

    override fun createAdapter(): DaoListManager =
        BusinessAccountListAdapter(appExecutors, presenter)

    override fun createViewModel(): PagingViewModel =
        viewModels<ItemListSource>().value.apply {
            // When there are no arguments, the view model keeps its own defaults; a missing key
            // gives null from getStringArray and false from getBoolean.
            arguments?.run {
                selectedId = getString(IN_EX_CURRENT_BUSINESS_ID)
                selectedIds = getStringArray(IN_EX_AVAILABLE_BUSINESS_ID_LIST)
                createEnabled = getBoolean(IN_EX_CAN_CREATE)
            }
        }

    private fun createPresenter(): BusinessCreateRouter =
        BusinessCreateRouter(
            {
                // These suppliers are evaluated each time the router asks, so it gets null rather
                // than a destroyed activity or a detached fragment.
                val hostActivity = activity
                if (hostActivity != null && !isActivityInvalid(hostActivity)) activity as BaseActivity else null
            },
            { if (!isFragmentInvalid(this)) this else null },
            { viewLifecycleScope },
            presenterDependency,
            businessUtil,
            object : ItemListener.ResultLauncherHost { override fun getActivityResultLauncher() = launcher }
        )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement Listener leaves this null, and every listener call in
        // this class then does nothing.
        listener = context as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the title here applies it again whenever the view is recreated, for example
        // after returning from the back stack.
        listener?.setTitle(getString(R.string.business__accounts_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding stops the fragment from holding views after its view is destroyed;
        // recyclerView and swipeRefreshLayout then read as null.
        _binding = null
    }

    /**
     * Lets outside code report a selection through the same listener path as a successful create.
     */
    fun selectBusiness(businessId: String) {
        listener?.onBusinessSelected(businessId)
    }
}
