package recycler

/** The screens' name for a list adapter whose rows are chosen by item class. */
typealias RecyclerAdapter<T> = ItemListAdapter<T>
