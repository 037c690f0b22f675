/*
 * Shows the user's list of reminder contacts, lets them pick a phone contact to add one, and turns
 * the add, update and delete choices back into view model calls. Tapping the button opens the
 * system contact picker with request code 312, and onActivityResult reads the picked name and
 * number and then navigates to the reminder setting screen. Before each navigation the screen
 * subscribes to ReminderSettingStream and maps the operation that screen emits onto the matching
 * view model call. Only one such subscription is held at a time, and onDestroy disposes it.
 */
package taxi.tap30.passenger.feature.quatevik

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.items.QuateVikReminderAdapter
import app.util2.setUpAsLinear
import app.util2.toLocaleDigits
import app.quatevik.ReminderSettingStream
import app.quatevik.QuateVikListViewModel
import clicks.setSafeOnClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.ui.binding3.QuateVikListBinding
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.ui.controller.QuateVikReminderSettingScreen
import taxi.tap30.passenger.ui.controller.QuateVikReminderSettingScreen.Arguments
import taxi.tapsi.passengers.R

class QuateVikListScreen : BaseFragment() {

    private val viewBinding by viewBound(QuateVikListBinding::bind)
    override val layoutId: Int = R.layout.controller_shareridelist

    private val quateVikViewModel by viewModel<QuateVikListViewModel>()
    /**
     * Created in onViewCreated, so list updates only reach the recycler view after that point.
     */
    private var adapter: QuateVikReminderAdapter? = null
    private val store by inject<ReminderSettingStream>()
    /**
     * The one live subscription to the setting stream; it is replaced on every navigation to the
     * setting screen, so an emission is applied only to the reminder opened last.
     */
    private var subscription: Disposable? = null
    /**
     * Kept so that a new error can dismiss the bar still showing before a fresh one replaces it.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.buttonShareridelist.setSafeOnClickListener {
            openContactPicker()
        }

        viewBinding.fancytoolbarShareridelist.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        viewBinding.buttonShareridelist.enableMode(SmartButton.Mode.Primary)

        // Items without an id are not opened for editing, since both update and delete need it.
        adapter = QuateVikReminderAdapter { item ->
            item.id?.let {
                openReminderSettingForEdit(item.name, item.number, it, item.alwaysRemind)
            }
        }
        viewBinding.recyclerviewShareridelist.setUpAsLinear(adapter = adapter!!)

        quateVikViewModel.apply {
            observe(this@QuateVikListScreen) {
                // Only loaded states refresh the list, and a null list is shown as empty, which
                // also brings back the add button.
                it.quateVikReminderList.onLoad { reminderList ->
                    updateReminderList(reminderList.orEmpty())
                }
            }
            // Only failures that carry a message show a snack bar; failures without one are
            // dropped silently.
            addQuateVikReminderLiveData().observe(viewLifecycleOwner) { resource ->
                resource.onFailed { throwable, message ->
                    message?.let {
                        errorSnackBar?.dismiss()
                        errorSnackBar = TopErrorSnackBar.make(viewBinding.layoutShareridelistRoot, it, true)
                        errorSnackBar?.show()
                    }
                }
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun updateReminderList(reminderList: List<QuateVikReminder>) {
        adapter?.updateAdapter(reminderList)
        // Five reminders is the cap: at five or more the add button is hidden and the hint says
        // the list is full. With 3 reminders, the hint gets 5 - 3 = 2 in locale digits.
        if (reminderList.size >= 5) {
            viewBinding.buttonShareridelist.visibility = View.GONE
            viewBinding.textviewShareridelistHint.text = getString(R.string.share_ride_list_full)
        } else {
            viewBinding.buttonShareridelist.visibility = View.VISIBLE
            resources?.let {
                viewBinding.textviewShareridelistHint.text =
                    it.getString(R.string.hint_addnumber, (5 - reminderList.size).toLocaleDigits(false))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 312 matches the request code passed in openContactPicker; cancelled picks and other
        // requests are ignored.
        if (requestCode == 312 && resultCode == Activity.RESULT_OK && intent != null) {
            val uri: Uri = intent.data ?: return
            val projection: Array<String> = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )

            val cursor: Cursor? = activity?.contentResolver?.query(uri, projection, null, null, null)
            // Only the first row of the picked contact is read; a cursor without rows reads nothing.
            val row = cursor?.takeIf { it.moveToFirst() }

            val number = row?.getString(row.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

            val name = row?.getString(row.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

            // The cursor is closed before navigation, because name and number have already been
            // copied out as strings.
            cursor?.close()
            // Navigation happens only when both name and number were read, and a new contact
            // always starts with alwaysReminder set to false.
            name?.let {
                number?.let {
                    openAddReminder(name, number, false)
                }
            }
        }
    }

    private fun openContactPicker() {
        val selectContactIntent = Intent(
            Intent.ACTION_PICK, Uri.parse("content://contacts")
        )
        // Setting the phone content type limits the picker to phone entries, so the returned uri
        // can be queried for number and display name.
        selectContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(selectContactIntent, 312)
    }

    private fun openAddReminder(name: String, number: String, alwaysReminder: Boolean) {
        val bundle = QuateVikReminderSettingScreen.createQuateVikReminderSettingControllerBundle(
            number, name, false, alwaysReminder
        )
        // The previous subscription is disposed first, so the id captured by an earlier edit
        // cannot receive this screen's result.
        subscription?.dispose()
        subscription = store.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it.operation) {
                        // Only ADD is acted on in this path, and alwaysRemind comes from the
                        // emitted value rather than from this method's argument.
                        Arguments.Operation.ADD -> {
                            quateVikViewModel.addQuateVikItem(
                                name, number, it.alwaysRemind
                            )
                        }
                        else -> {}
                    }
                },
                {
                    t ->
                    "Error occurred in clicked ${t}"
                }
            )
        // The subscription is set up before navigating, so it is already listening when the
        // setting screen reports its result.
        findNavController().navigate(R.id.action_share_ride_list_to_share_ride_reminder_setting, bundle)
    }

    private fun openReminderSettingForEdit(name: String, number: String, id: Int, alwaysRemind: Boolean) {
        val bundle = QuateVikReminderSettingScreen.createQuateVikReminderSettingControllerBundle(
            number,
            name,
            true,
            alwaysRemind
        )
        subscription?.dispose()
        subscription = store.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // In edit mode, DELETE and UPDATE both use the id captured from the tapped
                    // item, and ADD is ignored.
                    when (it.operation) {
                        Arguments.Operation.DELETE -> {
                            quateVikViewModel.deleteQuateVikItem(id)
                        }
                        Arguments.Operation.UPDATE -> {
                            quateVikViewModel.updateQuateVikItem(id, it.alwaysRemind)
                        }
                        else -> {}
                    }
                },
                {
                    t ->
                    "Error occurred in clicked ${t}"
                }
            )
        findNavController().navigate(R.id.action_share_ride_list_to_share_ride_reminder_setting, bundle)
    }

    /**
     * Disposing here rather than when the view is destroyed keeps the subscription alive while the
     * setting screen is shown on top.
     */
    override fun onDestroy() {
        subscription?.dispose()
        subscription = null
        super.onDestroy()
    }

    companion object
}
