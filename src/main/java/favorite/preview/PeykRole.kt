package favorite.preview

/** Whose details a delivery information form asks for: the parcel's sender or its receiver. */
enum class PeykRole {
    Sender,
    Receiver,
}
