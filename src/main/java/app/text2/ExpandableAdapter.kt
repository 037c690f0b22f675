package app.text2

/** The loyalty FAQ's name for the collapsing list adapter (one thing, [recycler.CollapsibleAdapter]). */
typealias ExpandableAdapter<T> = recycler.CollapsibleAdapter<T>
