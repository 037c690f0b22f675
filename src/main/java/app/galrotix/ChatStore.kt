package app.galrotix

/**
 * The kind of message a GalrotixSnackBar shows; it picks the snackbar's colours and default icon.
 */
enum class ChatStore {
    Success,
    Info,
    Error,
    Inverse,
}
