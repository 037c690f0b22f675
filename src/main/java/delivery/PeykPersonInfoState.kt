package delivery

/**
 * Where the passenger is with a delivery sender's or receiver's details.
 */
enum class PeykPersonInfoState {
    NotFilled,
    Filling,
    Editing,
    Filled,
    Invalidated,
}
