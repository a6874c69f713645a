/*
 * Base for list screens that inflate one shared layout holding a swipe refresh and a recycler
 * view. The recycler is fed an AccountCacheAdapter whose interactor each subclass supplies through
 * createInteractor. The binding exists only between inflateView and onDestroyView.
 */
package app.listbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.accountlist.AccountCacheAdapter
import app.binding.FragmentBaseListPrimaryBinding
import app.feature.list.BaseRecyclerFragment
import app.listinteractor.ListInteractor

abstract class AbstractListFragment : BaseRecyclerFragment<AccountCacheAdapter.ItemType, ListInteractor>()  {

    //  Overrides =================================================================================
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    //  Layout ====================================================================================
    private var binding: FragmentBaseListPrimaryBinding? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    private fun requireBinding(): FragmentBaseListPrimaryBinding {
        // Throws NullPointerException if called before inflateView or after onDestroyView.
        return binding!!
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed so the fragment does not keep the old view tree; the
        // getters above then return null.
        binding = null
    }

    abstract fun createInteractor(): ListInteractor

    //  Adapter ===================================================================================
    protected final override fun createListAdapter(): AccountCacheAdapter {
        // createInteractor runs once for each adapter built here.
        return AccountCacheAdapter(appExecutors, createInteractor())
    }

}
