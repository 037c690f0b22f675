/*
 * Shows a bottom sheet that asks the user either to remove a favorite or to replace an existing
 * favorite, depending on the navigation argument favType. In remove mode, the positive button asks
 * the shared FavoriteViewModel to remove the favorite by id. The dialog then reacts to the view
 * model's remove event: it shows a loading state, toasts a failure title, and dismisses on
 * success. In switch mode, the positive button only records the confirmation and dismisses.
 * onDismiss then reports that flag back to the same view model.
 */
package taxi.tap30.passenger.feature.favorite.removefavorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import args.RemoveFavoriteDialogArgs
import favorite2.DialogRemoveFavoriteBinding
import extensions.ChatStore
import extensions.SaveUser
import extensions.formatWithStyle
import app.util2.makeLongToast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resources.R
import app.state.Loading
import app.state.IdleState
import app.state.Fail
import app.state.Resource
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.extension.viewBound
import app.favorite3.FavoriteViewModel

class RemoveFavoriteDialog : BaseBottomSheetDialogFragment(R.layout.dialog_removefavorite) {

    private val favoriteViewModel by sharedViewModel<FavoriteViewModel>()
    private val args by navArgs<RemoveFavoriteDialogArgs>()
    /**
     * Set in onViewCreated from favType; when false, onDismiss forwards isConfirmShown to the view
     * model.
     */
    private var isRemoveMode = true
    private val binding by viewBound { DialogRemoveFavoriteBinding.bind(it) }

    /**
     * Becomes true only after a positive click in switch mode, so any other way of closing the
     * dialog reports false.
     */
    private var isConfirmShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One branch sets the title, the positive button text and the mode together, and yields a
        // description that embeds args.title.
        val descriptionString = when (args.favType) {
            ConfirmChangeFavoriteType.REMOVE, ConfirmChangeFavoriteType.Confirm -> {
                binding.removeFavoriteTitle.text = getString(R.string.remove_favorite_title)
                isRemoveMode = true
                binding.removeFavoritePositive.text = getString(R.string.favorite_delete_text)
                getString(R.string.remove_favorite_description, args.title)
            }
            ConfirmChangeFavoriteType.SWITCH, ConfirmChangeFavoriteType.AddFavoriteForNewAddress -> {
                binding.removeFavoriteTitle.text = getString(R.string.duplicated_favorite_title)
                isRemoveMode = false
                binding.removeFavoritePositive.text = getString(R.string.favorite_change_text)
                getString(R.string.change_favorite_description, args.title)
            }
        }

        binding.removeFavoritePositive.setOnClickListener { onPositiveClicked(it) }
        binding.removeFavoriteNegative.setOnClickListener { onNegativeClicked(it) }

        // args.title is passed as the keyword to style, with bold and black color spans, so the
        // favorite's name stands out inside the description.
        val description = formatWithStyle(
            text = descriptionString, styles = listOf(
                SaveUser(
                    keywordToFormat = args.title, spans = listOf(
                        ChatStore.Bold,
                        ChatStore.TextColor(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                    )
                )
            )
        )
        // The SPANNABLE buffer type lets the TextView keep the spans built above.
        binding.removeFavoriteDescription.setText(description, TextView.BufferType.SPANNABLE)

        with(favoriteViewModel) {
            // Observing with viewLifecycleOwner ties delivery to the view, since handleRemoveState
            // touches binding.
            removeFavoriteSingleLiveEvent.observe(viewLifecycleOwner) {
                handleRemoveState(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isRemoveMode) {
            favoriteViewModel.confirmIsShown(isConfirmShown)
        }
    }

    /**
     * A null state is ignored. Every non-null state updates the button and then invokes call() on
     * the same event.
     */
    private fun handleRemoveState(state: Resource<*>?) {
        if (state != null) {
            when (state) {
                is Success -> {
                    binding.removeFavoritePositive.showLoading(false)
                    dismiss()
                }
                is Fail -> {
                    // The toast appears only while a context is attached and the failure has a
                    // title. The loading indicator is cleared either way, and the dialog stays
                    // open.
                    context?.let {
                        state.title?.let { title ->
                            title.makeLongToast(it)
                        }
                    }
                    binding.removeFavoritePositive.showLoading(false)
                }
                is Loading -> {
                    // Loading is treated as the removal being in progress.
                    binding.removeFavoritePositive.showLoading(true)
                }
                // IdleState leaves the UI unchanged.
                IdleState -> Unit
            }
            favoriteViewModel.removeFavoriteSingleLiveEvent.call()
        }
    }

    /**
     * In remove mode the dialog does not dismiss here; it waits for a Success state from the
     * remove event.
     */
    private fun onPositiveClicked(view: View) {
        when (args.favType) {
            ConfirmChangeFavoriteType.REMOVE, ConfirmChangeFavoriteType.Confirm -> {
                favoriteViewModel.removeFavorite(args.id)
            }
            ConfirmChangeFavoriteType.SWITCH, ConfirmChangeFavoriteType.AddFavoriteForNewAddress -> {
                isConfirmShown = true
                dismiss()
            }
        }
    }

    /**
     * This runs in both modes, so cancelling always sends false to confirmIsShown.
     */
    private fun onNegativeClicked(view: View) {
        dismiss()
        favoriteViewModel.confirmIsShown(false)
    }
}
