// Stand-in for BRV's BindingAdapter (com.drake.brv, not served): a RecyclerView adapter that shows each model
// in the item layout added for its class (addType), binds it through onBind and wires the onClick views.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The item layout of each model class, in the order added. */
    @PublishedApi
    internal val typeLayouts = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Shows models of class [M] in [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typeLayouts[M::class.javaObjectType] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs [block] when a view with one of these ids in an item is clicked; it gets the view's id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickBlocks[viewId] = block
    }

    /** The models shown; setting them shows the new list. */
    var models: List<Any?>? = null
        set(value) {
            field = value?.let { if (it is ArrayList<*>) it else ArrayList(it) }
            notifyDataSetChanged()
        }

    /** Adds [list] after the models shown. */
    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val current = models as? MutableList<Any?>
        if (current == null) {
            models = ArrayList(list)
            return
        }
        val start = current.size
        current.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        return typeLayouts.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No item layout added (addType) for ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((viewId, block) in clickBlocks) {
            holder.itemView.findViewById<View>(viewId)?.setOnClickListener { holder.block(viewId) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var model: Any? = null
        private var binding: ViewBinding? = null

        /** The model bound to this item. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The view binding [B] of this item's view (made once, through B.bind(View)). */
        inline fun <reified B : ViewBinding> getBinding(): B = bindingOf(B::class.java)

        @PublishedApi
        internal fun <B : ViewBinding> bindingOf(type: Class<B>): B {
            binding?.let { if (type.isInstance(it)) return type.cast(it)!! }
            val made = type.cast(type.getMethod("bind", View::class.java).invoke(null, itemView))!!
            binding = made
            return made
        }
    }
}
