/*
 * A floating action menu entry that binds a Data item to a title, an optional description and a
 * tinted icon button, and passes button clicks to a MenuClickListener. The host calls updateData
 * to render an item and expand or collapse to animate it. It also sets data and listener, which
 * the click handler reads only at click time. Data is Parcelable, so items can be passed in a
 * Bundle.
 */
package com.meltatra.longtunman.common.base.dialog.menuFloating.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.setDebouncedClickListener
import app.binding.FabMenuBinding
import androidx.core.content.ContextCompat
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class FloatingActionMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FloatingActionMenuView.Data, FloatingActionMenuView.MenuClickListener> {
    private val binding: FabMenuBinding
    override var daoId: String = ""
    override var data: Data? = null
    override var listener: MenuClickListener? = null

    var viewTag: ViewTag = ViewTag()

    init {
        // Passing this with attach set to true inflates the layout as children of the
        // ConstraintLayout. The binding must exist before setupListener wires the button.
        binding = FabMenuBinding.inflate(LayoutInflater.from(context), this, true)
        setupListener()
    }

    private fun setupListener() {
        // The tag is given as a lambda, so a viewTag reassigned after construction is read when
        // the listener calls it. A click is forwarded only when both data and listener are
        // non-null, and updateData does not assign data.
        binding.fab.setDebouncedClickListener({ viewTag.menu }) {
            data?.let { listener?.onDataSelected(it) }
        }
    }


    /**
     * Plays the same close animation on both the menu layout and the button. Nothing here changes
     * their visibility.
     */
    fun collapse() {
        binding.menuLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context, R.anim.fab_close
            )
        )
        binding.fab.startAnimation(
            AnimationUtils.loadAnimation(
                context, R.anim.fab_close
            )
        )
    }

    fun expand() {
        binding.menuLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context, R.anim.fab_open
            )
        )
        binding.fab.startAnimation(
            AnimationUtils.loadAnimation(
                context, R.anim.fab_open
            )
        )
    }

    override fun updateData(id: String, data: Data) {
        tag = data.tag
        binding.titleText.text = data.title
        data.decs?.let {
            binding.tvFabDesc.visibility = VISIBLE
            binding.tvFabDesc.text = it
        } ?: run { binding.tvFabDesc.visibility = GONE }
        // An enabled item gets a white button with a black icon, and a disabled one gets a dark3
        // button with a white icon. A disabled button also stops receiving clicks.
        binding.fab.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, if (data.enable) R.color.white else R.color.dark3)
        )
        binding.fab.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, if (data.enable) R.color.black else R.color.white)
        )
        binding.fab.setImageResource(data.icon)
        binding.fab.isEnabled = data.enable
    }

    override fun onViewRecycled() {}

    data class Data(
        val tag: String,
        val icon: Int,
        val title: String,
        val decs: String?,
        val enable: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData, Parcelable {
        /**
         * Fields are read in exactly the order writeToParcel writes them. Only decs is read
         * without a non-null assertion, and enable comes back from the written 1 or 0 as true for
         * any non-zero value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            parcel.writeInt(icon)
            parcel.writeString(title)
            parcel.writeString(decs)
            parcel.writeInt(if (enable) 1 else 0)
            parcel.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class ViewTag(val menu: String = "default_${FloatingActionMenuView::class.java.simpleName}:menu")

    interface MenuClickListener {
        fun onDataSelected(data: Data)
    }
}
