/*
 * Hosts the article comment flow as a bottom sheet whose content is a stack of child fragments.
 * The first child is an ArticleCommentFragment built from this fragment's own arguments. Selecting
 * a block target pushes another ArticleCommentFragment. Each child gets this fragment as its
 * listener, so selections made deeper in the stack come back here too. When the initial fragment
 * is ready, the title and the close and back buttons are set from it and from the child back stack
 * depth. The view binding exists only between onCreateView and onDestroyView.
 */
package app.comment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.binding.CommentBottomSheetDialogBinding
import com.branotix.core.model.AuthorType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import comment.article.ArticleCommentFragment

class CommentSheetFragment : HiltBaseFragment(), ArticleCommentFragment.CommentActionListener {

    companion object Factory {
        fun newInstance(args: Bundle?): CommentSheetFragment {
            return CommentSheetFragment().apply {
                arguments = args
            }
        }
    }

    private var binding: CommentBottomSheetDialogBinding? = null
    /**
     * Throws NullPointerException if used outside the view lifecycle, since binding is null before
     * onCreateView and after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun bindButtons() {
        // The viewTag lambdas return null, so neither button click carries a tag string.
        requireBinding.btnClose.setDebouncedClickListener(listener = ::dismissOnClick, viewTag = { null })
        requireBinding.btnBack.setDebouncedClickListener(listener = ::backOnClick, viewTag = { null })
    }

    private fun dismissOnClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun backOnClick(v: View) {
        popChildFragmentOrDismiss()
    }

    override fun createInitialFragment(): Fragment {
        // Registering this fragment as listener routes the child's onTargetSelected calls to this
        // class.
        return ArticleCommentFragment.newInstance(arguments).apply {
            setListener(this@CommentSheetFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommentBottomSheetDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the sheet always finishes the host activity as well, so the activity cannot
        // outlive it.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no references to views after they are torn down.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        // If there is no parent view, the sheet's behavior is left as is. BottomSheetBehavior.from
        // throws IllegalArgumentException when the view is not a CoordinatorLayout child with that
        // behavior. Hideable lets the sheet be dragged fully away.
        getParentView()?.let {
            BottomSheetBehavior.from(it)
                .setHideable(true)
        }
    }

    override fun onInitialFragmentReady(fragment: Fragment) {
        if (fragment is TitleProvider) {
            requireBinding.title.text = fragment.title
            // For example, a back stack count of 1 shows close and hides back, and a count of 2
            // hides close and shows back.
            requireBinding.btnClose.isVisible = childFragmentManager.backStackEntryCount <= 1
            requireBinding.btnBack.isVisible = childFragmentManager.backStackEntryCount > 1
        } else {
            // Without a TitleProvider child, a fixed title is used. With a null context the title
            // becomes null.
            requireBinding.title.text = context?.getString(R.string.article__comment_comments_title)
            requireBinding.btnClose.visibility = View.VISIBLE
            requireBinding.btnBack.visibility = View.GONE
        }
    }

    override fun onTargetSelected(articleId: String, blockId: String, identityId: String?, identityType: AuthorType?) {
        // Pushes a block-level comment list for the selected article and block, carrying the
        // chosen identity along.
        addChildFragment(
            ArticleCommentFragment.newInstanceForArticle(
                articleId,
                blockId,
                CommentFragmentViewModel.CommentOn.Block,
                false,
                null,
                null,
                identityId,
                identityType
            ).apply {
                setListener(this@CommentSheetFragment)
            }
        )
    }
}
