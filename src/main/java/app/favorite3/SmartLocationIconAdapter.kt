/*
 * RecyclerView list adapter showing every SmartLocationIcon except HOME and WORK as a tappable
 * image row, submitted once at construction. Each row is an ImageView built in code that loads the
 * icon's url. A tap passes the icon at the bound position to onIconClicked. IconDiffCallback
 * matches entries by id and compares their contents by equality.
 */
package app.favorite3

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AttrRes
import app.util2.load
import taxi.tap30.SmartLocationIcon
import extensions.dp
import ui.snap.getDrawableResourceFromTheme

class SmartLocationIconAdapter(
  val onIconClicked: (SmartLocationIcon) -> Unit
) :
  ListAdapter<SmartLocationIcon, SmartLocationIconAdapter.IconViewHolder>(SmartLocationIconAdapter.IconDiffCallback) {

  init {
    // Home and work icons are excluded from the selectable list
    submitList(
      SmartLocationIcon.values()
        .filter { it != SmartLocationIcon.HOME && it != SmartLocationIcon.WORK }
        .toList()
    )
  }

  override fun onBindViewHolder(
    holder: IconViewHolder,
    position: Int
  ) {
    holder.bind(getItem(position).url)
    holder.itemView.setOnClickListener {
      onIconClicked(getItem(position))
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): IconViewHolder {
      return ImageView(parent.context).apply {
        // Rows fill the parent width and are 64 dp tall, with 8 dp above and below, so adjacent
        // rows sit 8 + 8 = 16 dp apart.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 64.dp).apply {
          gravity = Gravity.CENTER
          setMargins(0.dp, 8.dp, 0.dp, 8.dp)
        }
        // 16 dp padding on each side leaves a 64 - 16 - 16 = 32 dp tall area for the image.
        setPadding(16.dp, 16.dp, 16.dp, 16.dp)
        // The theme's selectableItemBackground gives each row touch feedback.
        setBackgroundResource(getDrawableResourceFromTheme(parent.context, AttrRes.selectableItemBackground))
      }.let(::IconViewHolder)
  }

  /**
   * The id decides whether two entries are the same icon, and full equality decides whether that
   * row is rebound.
   */
  object IconDiffCallback : DiffUtil.ItemCallback<SmartLocationIcon>() {
    override fun areItemsTheSame(
      oldItem: SmartLocationIcon,
      newItem: SmartLocationIcon
    ): Boolean =
      oldItem.id == newItem.id

    override fun areContentsTheSame(
      oldItem: SmartLocationIcon,
      newItem: SmartLocationIcon
    ): Boolean =
      oldItem == newItem
  }

  class IconViewHolder(
    val iconImage: ImageView
  ) : RecyclerView.ViewHolder(iconImage) {
    fun bind(iconUrl: String) {
      iconImage.load(iconUrl)
    }
  }

}
