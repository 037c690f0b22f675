package app.map.cartographer

import com.zalrerex.cartographer.Anchor

/** How a marker's symbol is drawn: its opacity and the point of the icon that sits on the location. */
data class SymbolSetup(val alpha: Float, val anchorPoint: Anchor)
