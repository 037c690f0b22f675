/*
 * Binds a LineInfo to a row of the line-info layout: the item's status picks the text color and
 * the icon, and the item's text is set last, whatever the status.
 */
package app.ui.items

import androidx.core.content.ContextCompat
import app.di.LineInfo
import app.ui.binding3.ItemLineInfoBinding
import app.util2.taggedHolder
import recycler.ItemDelegate
import recycler.RecyclerViewBinder
import taxi.tap30.passenger.feature.ride.LineInfoStatus
import taxi.tapsi.passengers.R

class LineInfoDelegate : ItemDelegate<LineInfo>(
    RecyclerViewBinder(R.layout.item_line_info, 1) { item ->

        with(taggedHolder { ItemLineInfoBinding.bind(this) }) {
            // Each branch sets both the text color and the icon, so a reused row never keeps the
            // look of the item it showed before; the to-do branch does this by clearing the image.
            when (item.status) {
                // In progress gives black text with a forward arrow; done gives grey text with a
                // done mark.
                LineInfoStatus.IN_PROGRESS -> {
                    textviewItemLineinfo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                    imageviewItemLineinfo.setImageResource(R.drawable.ic_arrow_forward)
                }
                LineInfoStatus.TODO -> {
                    textviewItemLineinfo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.lineinfo_todo
                        )
                    )
                    imageviewItemLineinfo.setImageDrawable(null)
                }
                LineInfoStatus.DONE -> {
                    textviewItemLineinfo.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey
                        )
                    )
                    imageviewItemLineinfo.setImageResource(R.drawable.lineiteminfo_done)
                }
            }

            textviewItemLineinfo.setText(item.text)
        }
    }
)
