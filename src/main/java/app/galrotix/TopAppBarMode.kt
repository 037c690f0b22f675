/*
 * Lists the top app bar modes; Fixed is the only one.
 */
package app.galrotix

enum class TopAppBarMode {
    Fixed
}
