/*
 * A RecyclerView that lays its items out with CenterItemLayoutManager and turns off change
 * animations, so rows whose data changes are rebound in place without animating.
 */
package com.branotix.libcommonui.recyclerView.radio

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager

class RadioListView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet, 
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    
    init {
        layoutManager = CenterItemLayoutManager(context)
        (itemAnimator as SimpleItemAnimator).apply { supportsChangeAnimations = false }
    }
}
