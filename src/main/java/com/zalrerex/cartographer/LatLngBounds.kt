package com.zalrerex.cartographer

/** The rectangle between two corners; the Builder grows it to hold every point it is given. */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        fun including(point: LatLng): Builder = include(point)

        fun includes(points: List<LatLng>): Builder = apply { this.points.addAll(points) }

        /** Throws when no point was given, as there is no rectangle to build. */
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }
    }
}
