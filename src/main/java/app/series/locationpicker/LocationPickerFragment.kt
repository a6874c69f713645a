/*
 * Hosts a location search in a sheet whose first child is a SearchLocationFragment, and passes a
 * chosen location to whichever parent fragment or activity implements Listener. onAttach resolves
 * that listener, preferring the parent fragment over the activity. onCreateView creates the view
 * binding and onDestroyView clears it, so getBinding works only between them. The close button
 * pops a child fragment or dismisses the sheet. A selection is forwarded to the listener before
 * the sheet is dismissed.
 */
package app.series.locationpicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.binding.SearchLocationBottomSheetBinding
import app.analytics5.setDebouncedClickListener
import feature.search.location.SearchLocationFragment
import com.google.common.base.Preconditions

class LocationPickerFragment : BaseSheetFragment(), SearchLocationFragment.Listener {

    companion object {
        fun create(): LocationPickerFragment {
            return LocationPickerFragment()
        }
    }

    lateinit var errorDialog: ErrorDispatcher

    private var binding: SearchLocationBottomSheetBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val getBinding: SearchLocationBottomSheetBinding get() = checkNotNull(binding)
    private var listener: Listener? = null
    private val useLightStatusBar: Boolean = true

    interface Listener : SearchLocationFragment.Listener

    override fun createInitialFragment(): Fragment {
        return SearchLocationFragment.newInstance()
    }

    override fun onAttach(context: Context) {
        // Fails with IllegalArgumentException when neither host implements Listener, so listener
        // is never null once this check passes.
        Preconditions.checkArgument(
            parentFragment is Listener || activity is Listener,
            "ParentFragment must implement Listener"
        )
        super.onAttach(context)
        listener = (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchLocationBottomSheetBinding.inflate(inflater, container, false /* attachToRoot */)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
    }

    private fun setupCloseButton() {
        getBinding.btnClose.setDebouncedClickListener({ null }, listener = ::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        popChildFragmentOrDismiss()
    }

    /**
     * Always true, because useLightStatusBar is a fixed val.
     */
    fun shouldShowCloseOnBack(): Boolean {
        return useLightStatusBar
    }


    override fun onLocationSelected(
        locationId: String,
        state: String,
        country: String
    ) {
        listener?.onLocationSelected(locationId, state, country)
        // Allows state loss so the dismissal still goes through if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }
}
