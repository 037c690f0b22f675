package adventure.list

import recycler.RecyclerItem
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus

/**
 * Rebuilds the whole list with removal and insertion animations turned off; each row's view type
 * comes from getItemType.
 */
fun AdventureListAdapter.changeDataSet(adventureList: List<Adventure>) {
    val recyclerItems = ArrayList<RecyclerItem<Adventure>>(adventureList.size)
    adventureList.forEach {
        val recyclerItem = RecyclerItem(it, getItemType(it))
        recyclerItems += recyclerItem
    }
    update(recyclerItems, animateRemoval = false, animateInsertion = false)
}


/**
 * The when is exhaustive, so a new status will not compile until it is mapped. In-progress
 * adventures split into sequential (1) and non-sequential (2); one not started yet shares the
 * expired row (3), which shows its status.
 */
fun getItemType(adventure: Adventure): Int {
    return when (adventure.status) {
        AdventureStatus.TODO -> 3

        AdventureStatus.IN_PROGRESS -> {
            if (adventure.isSequential) 1 else 2
        }

        AdventureStatus.EXPIRED -> 3

        AdventureStatus.DONE -> 4
    }
}
