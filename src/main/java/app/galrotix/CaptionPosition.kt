package app.galrotix

/**
 * Where GalrotixCaption aligns its text.
 */
enum class CaptionPosition {
    Start,
    Center,
}
