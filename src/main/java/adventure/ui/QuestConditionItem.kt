/*
 * Binds a string title into a condition row, tinting both the bullet icon and the text with the
 * single color given when the delegate is built.
 */
package adventure.ui

import app.ui.binding3.QuestConditionBinding
import app.util2.taggedHolder
import recycler.ItemDelegate
import recycler.RecyclerViewBinder
import taxi.tapsi.passengers.R

class QuestConditionItem(color: Int) :
    ItemDelegate<String>(RecyclerViewBinder<String>(R.layout.item_quest_condition, 1) { title ->
        val binding = taggedHolder { QuestConditionBinding.bind(this) }
        binding.conditionTitle.setText(title)
        binding.conditionBullet.setColorFilter(color)
        binding.conditionTitle.setTextColor(color)
    })
