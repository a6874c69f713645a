/*
 * Keeps a registry of footer view factories keyed by FooterKey and shows the requested keys as a
 * stacked list of views inside one indefinite, non-swipeable Snackbar. Registering or
 * unregistering publishes a fresh key array through a StateFlow. updateFooter takes a key array
 * plus the Snackbar it returned last time, or null to create one. It removes views whose key is
 * gone and inserts views for new keys in position order. An OnDrawListener reports the Snackbar's
 * vertical window position, and an empty key array dismisses the Snackbar and reports 0.
 */
package com.branotix.util.dialog

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnDrawListener
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import res.Drawables
import app.snackbar.SnackbarQueue

class PersistentFooterView {

  private val factories = HashMap<FooterKey,ViewFactory>()
  private var drawListener: OnDrawListener? = null
  private val keysState = MutableStateFlow(arrayOf<FooterKey>())

  /**
   * Every other registered key sharing the new key's position is told through onKeyRemoved but
   * stays in the map. For example, registering PODCAST notifies a registered TEXT_TO_SPEECH
   * factory, since both have position 1. Registering an existing key replaces its factory.
   */
  fun register(key: FooterKey, viewFactory: ViewFactory) {
    factories.filterKeys {
      it != key && it.position == key.position
    }.forEach {
      it.value.onKeyRemoved(key)
    }
    factories[key] = viewFactory
    // A new array is emitted each time; arrays compare by reference, so the StateFlow treats each
    // one as a change even when the contents match.
    keysState.tryEmit(factories.keys.toTypedArray())
  }

  fun dismiss(snackbar: Snackbar) {
    SnackbarQueue.dismiss(snackbar)
  }

  fun getKeysState(): StateFlow<Array<FooterKey>> {
    return keysState
  }

  fun isRegistered(key: FooterKey): Boolean {
    return factories[key] != null
  }

  fun unregister(key: FooterKey) {
    factories.remove(key)
    keysState.tryEmit(factories.keys.toTypedArray())
  }

  fun updateFooter(
    context: Context,
    rootView: View,
    snackbar: Snackbar?,
    keys: Array<FooterKey>,
    positionListener: PositionListener?) : Snackbar?{
    var snackbar1 = snackbar
    if (keys.isEmpty()) {
      snackbar1?.dismiss()
      val viewGroup = snackbar1?.view as? ViewGroup
      // Only the one stored listener is detached, and the field is cleared so a later Snackbar
      // gets its own.
      viewGroup?.viewTreeObserver?.removeOnDrawListener(drawListener)
      drawListener = null
      positionListener?.onLocationChanged(0)
      return null
    }
    // A Snackbar is created only when none is passed in, so callers must pass back the returned
    // instance or a second bar will be made.
    snackbar1 = snackbar1 ?: createSnackBar(context, rootView, positionListener)
    val view = snackbar1!!.view as ViewGroup
    // Child 0 is the vertical LinearLayout that createSnackBar installs after clearing the
    // Snackbar's own views.
    val linearLayout = view.getChildAt(0) as ViewGroup
    val addedViewList = keys.mapTo(ArrayList(keys.size)) { AddedViewData(false, it) }.toMutableList()
    val removedViewIndexes: MutableList<View> = ArrayList()
    for (i in 0 until linearLayout.childCount) {
      val child = linearLayout.getChildAt(i)
      // The unchecked cast relies on the loop below adding only views that implement
      // FooterViewData.
      val footerView = child as FooterViewData
      if (keys.contains(footerView.key)) {
        addedViewList.filter {
          it.key == footerView.key
        }.onEach {
          it.isViewAdded = true
        }
      } else {
        // Views are collected here and removed afterwards, because removing by index inside the
        // loop would shift later children and skip some.
        removedViewIndexes.add(child)
      }
    }
    removedViewIndexes.onEach {
      linearLayout.removeView(it)
    }
    // Sorting by position makes the list index match the vertical order. sortWith is stable, so
    // keys with equal position keep their order from keys.
    if (addedViewList.size > 1) {
      addedViewList.sortWith(PositionComparator())
    }
    // With INTERNET already shown and DEBUG new, the sorted list is [INTERNET, DEBUG]. DEBUG's
    // index 1 equals childCount 1, so it is appended. A factory returning null or a view that is
    // not FooterViewData adds nothing.
    addedViewList.forEachIndexed{ index: Int, addedViewData: AddedViewData ->
      if(!addedViewData.isViewAdded) {
        factories[addedViewData.key]?.createView(context, addedViewData.key)?.also {
          if (it is FooterViewData) {
            if (index < linearLayout.childCount)
              linearLayout.addView(it, index)
            else
              linearLayout.addView(it)
          }
        }
      }
    }
    return snackbar1
  }


  private fun createSnackBar(context: Context, rootView: View, positionListener: PositionListener?): Snackbar {
    val snackbar = Snackbar.make(rootView, "", BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
      // Swipe dismissal is turned off, so the footer stays until updateFooter gets an empty key
      // array.
      setBehavior(object : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
          return false
        }
      })
    }
    snackbar.apply {
      val view = view as ViewGroup
      view.layoutParams.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
      }.also {
        view.layoutParams = it
      }
      // Firing on every draw keeps the reported position current while the bar animates or moves.
      drawListener = OnDrawListener {
        reportPosition(view, positionListener)
      }.also{
        view.viewTreeObserver.addOnDrawListener(it)
      }
      // Strips the Snackbar's default padding, children and background so only the footer list
      // shows.
      view.setPadding(0,0,0,0)
      view.removeAllViews()
      view.setBackgroundColor(Color.TRANSPARENT)
      val content = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        this.dividerDrawable = ContextCompat.getDrawable(context, Drawables.footerDivider)
        this.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
        this.setBackgroundColor(Color.TRANSPARENT)
        // Disappearing is disabled, so removed footer views vanish at once, while size changes of
        // the list still animate.
        layoutTransition = LayoutTransition().apply {
          enableTransitionType(LayoutTransition.CHANGING)
          disableTransitionType(LayoutTransition.DISAPPEARING)
        }
      }
      view.addView(content)
      SnackbarQueue.enqueue(this)
      setGestureInsetBottomIgnored(true)
    }
    return snackbar
  }

  private fun reportPosition(view: ViewGroup, positionListener: PositionListener?) {
    // getLocationInWindow fills x at index 0 and y at index 1; only y is reported.
    val location = IntArray(2)
    view.getLocationInWindow(location)
    positionListener?.onLocationChanged(location[1])
  }

  /**
   * onKeyRemoved defaults to doing nothing and is called when a different key with the same
   * position registers.
   */
  fun interface ViewFactory {
    fun createView(context: Context, key: FooterKey): View?

    fun onKeyRemoved(key: FooterKey) {

    }
  }

  fun interface PositionListener {
    fun onLocationChanged(position: Int)
  }

  /**
   * Views from a factory must implement this so updateFooter can match existing children to keys.
   */
  interface FooterViewData {
    val key: FooterKey
  }

  /**
   * isViewAdded is flipped in place by updateFooter to mark keys whose view is already in the
   * layout.
   */
  data class AddedViewData(var isViewAdded: Boolean, val key: FooterKey)


  private class PositionComparator : Comparator<AddedViewData> {
    override fun compare(o1: AddedViewData, o2: AddedViewData): Int {
      return compareValues(o1.key.position, o2.key.position)
    }
  }

  /**
   * position sets the vertical order, lowest on top; TEXT_TO_SPEECH and PODCAST share position 1.
   */
  enum class FooterKey (val position: Int){
    INTERNET(0),
    TEXT_TO_SPEECH(1),
    PODCAST(1),
    @Suppress("SpellCheckingInspection")
    DEBUG_VIEW_CLICK(2),
    DEBUG_SCREEN_NAME(3),
    DEBUG(4),
    DEBUG_GOOGLE_ANALYTIC(5),
    DEBUG_AD_MOB(6)
  }
}
