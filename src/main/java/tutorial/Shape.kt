/*
 * Outline of the target view: none, or a rectangle with a radius.
 */
package tutorial

sealed class Shape {
    object NoShape : Shape()
    data class Rectangle(val radius: Int = 0) : Shape()
}
