package co.syvitro.android.wind.f2g.util

import android.graphics.Rect
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.syvitro.android.wind.f2g.R
import co.syvitro.android.wind.f2g.adapter.BundlesAdapter

/**
 * For BundlesAdapter the offsets depend on view type, and any other adapter gets spaceSize as a
 * bottom margin.
 */
class MarginItemDecoration(@JvmField val spaceSize: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // With no adapter attached, every offset is left as passed in.
        if (adapter != null) {
            if (adapter is BundlesAdapter) {
                // Types -2, -3 and -6 get only a bottom margin. The other types get spacing only
                // while isNewTopUp is set.
                if (adapter.getItemViewType(childAdapterPosition) != -2 &&
                        adapter.getItemViewType(childAdapterPosition) != -3 &&
                        adapter.getItemViewType(childAdapterPosition) != -6) {

                    if (adapter.isNewTopUp) {
                        if (adapter.getItemViewType(childAdapterPosition) == -1) {
                            // A type -1 row gets a top gap and pads the item just before it.
                            outRect.top = spaceSize

                            // run this after the measurement stage of views
                            if (childAdapterPosition > 1) {
                                try {
                                    addNewTopUpBottomPadding(childAdapterPosition - 1, parent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else if (childAdapterPosition == adapter.getItemCount() - 1) {

                            // run this also for the last children
                            addNewTopUpBottomPadding(childAdapterPosition, parent)
                        }
                    }
                } else {
                    outRect.bottom = spaceSize
                }
            } else {
                outRect.bottom = spaceSize
            }
        }
    }

    /**
     * Sets the bottom padding of the item at the given adapter position to three times the
     * layout's own, posted to run after the parent's current layout pass.
     *
     * @param position adapter position of the item
     * @param parent the RecyclerView holding the item
     */
    fun addNewTopUpBottomPadding(position: Int, parent: RecyclerView) {

        // The layout's padding is kept on the view the first time, so repeated offset passes
        // don't compound it.
        parent.post {
            // This is null when no holder is laid out at that position, or when the holder is
            // another type, such as the title of a bundle with no detail rows.
            val holder = parent.findViewHolderForAdapterPosition(position) as? BundlesAdapter.RowViewHolder

            if (holder != null) {
                val binding: ViewDataBinding? = holder.binding

                if (binding != null) {
                    val rootView: View = binding.root
                    if (rootView != null) {
                        val layoutPadding = rootView.getTag(R.id.layoutPaddingBottom) as Int? ?: rootView.paddingBottom
                        rootView.setTag(R.id.layoutPaddingBottom, layoutPadding)
                        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, layoutPadding * 3)
                    }
                }
            }
        }
    }
}
