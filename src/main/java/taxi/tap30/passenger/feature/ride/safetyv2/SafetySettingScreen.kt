/*
 * Fragment screen where a passenger manages safety share contacts, picks a sharing option and sees
 * an alarm card whose visibility follows the safety status. onViewCreated installs the toolbar,
 * both list adapters and the click listeners before it starts observing the view models. The
 * contact and option lists are refilled from SafetySettingViewModel whenever its share setting
 * reaches Success. A new contact comes from the system contact picker: onActivityResult reads its
 * number and name and passes them to the view model. The progress spinner is shown before each add
 * or delete, and hidden on the next Success or error event.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.view.View
import androidx.navigation.fragment.findNavController
import app.api.errors.syncDeviceTimeWithServer
import app.safety2.SafetyDetailViewModel
import app.safety2.SafetyScreenViewModel
import app.safety2.SafetySettingViewModel
import app.state.Loading
import app.state.Success
import app.util2.taggedHolder
import app.ui.input.gone
import app.ui.input.visible
import safetymodel.SafetyContact
import safetymodel.SafetyOption
import navigation.safety.openToSafetyConfirmation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import text.removeSpace
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.FragmentSafetySettingBinding
import taxi.tap30.passenger.feature.ride.databinding.ItemSafetyContactBinding
import taxi.tap30.passenger.feature.ride.databinding.ItemSafetySettingOptionBinding

class SafetySettingScreen : BaseFragment() {

    val viewBinding by viewBound { FragmentSafetySettingBinding.bind(it) }
    /**
     * This view model is resolved with Koin's inject, while the two below use Koin's viewModel
     * delegate.
     */
    val safetySettingViewModel: SafetySettingViewModel by inject()
    val safetyScreenViewModel: SafetyScreenViewModel by viewModel()
    @Suppress("unused")
    val safetyDetailViewModel: SafetyDetailViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_safety_setting

    /**
     * setupViews must run before observeViewModel, because showContacts and showOptions cast the
     * recycler adapters that setupViews creates; an early emission without them would fail the
     * cast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupClickListeners()
        observeViewModel()
    }

    fun setupToolbar() {
        viewBinding.safetySettingToolbar.setNavigationOnClickListener { pressBackOnActivity() }
    }

    @Suppress("MagicNumber")
    fun setupViews() {
        // Puts the share card in its empty-contacts look until the first Success delivers the real
        // count.
        updateShareSection(0)
        setupContactsList()
        setupOptionsList()
    }

    fun observeViewModel() {
        // Loading shows the spinner and Success hides it and refills both lists; any other state
        // leaves the screen unchanged.
        safetySettingViewModel.observe(viewLifecycleOwner) { state ->
            when (val safetyShareSetting = state.safetyShareSetting) {
                Loading -> showLoading()

                is Success -> {
                    hideLoading()
                    showContacts(safetyShareSetting.data.contacts)
                    showOptions(safetyShareSetting.data.options)
                }

                else -> Unit
            }
        }

        // Every error event hides the spinner, but only a non-null one is shown to the user.
        safetySettingViewModel.errorSingleLiveEvent.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) showError(it)
        }

        safetyScreenViewModel.observe(viewLifecycleOwner) {}

        // Card visibility is decided in this order: hidden when safety v3 is disabled, hidden when
        // the state is not enabled, then chosen by status type. A status type not matched below
        // leaves the card as it was.
        safetyScreenViewModel.status.observe(viewLifecycleOwner) { status ->
            if (safetyScreenViewModel.currentState.isSafetyV3Enabled.not()) {
                viewBinding.safetySettingAlarmCard.gone()
                return@observe
            }

            // the penalty state is read here but does not decide the card's visibility
            safetyScreenViewModel.currentState.penaltyState
            if (safetyScreenViewModel.currentState.enable) {
                if (status is SafetyScreenViewModel.SafetyStatus.CountdownStatus) {
                    // we check expire date before showing alarm
                    if (status.expiredAt?.let {
                            syncDeviceTimeWithServer(it).diffToNow() <= 0L
                        } != false
                    ) {
                        viewBinding.safetySettingAlarmCard.gone()
                        return@observe
                    } else {
                        viewBinding.safetySettingAlarmCard.visible()
                        return@observe
                    }
                } else if (status is SafetyScreenViewModel.SafetyStatus.InProgressStatus) {
                    viewBinding.safetySettingAlarmCard.visible()
                    return@observe
                } else if (status == SafetyScreenViewModel.SafetyStatus.IdleStatus) {
                    viewBinding.safetySettingAlarmCard.gone()
                    return@observe
                }


            } else {
                viewBinding.safetySettingAlarmCard.gone()
                return@observe
            }
        }
    }

    fun setupContactsList() {
        with(viewBinding) {
            // Each contact row shows the name and number. Its delete icon starts the spinner and
            // asks the view model to delete by id; the row disappears only when a later Success
            // brings the new list.
            safetySettingContactsRecycler.adapter = ItemListAdapter<SafetyContact>().apply {
                addLayout(
                    AdapterLayoutSpec(SafetyContact::class, R.layout.item_safety_contact) { item ->
                        val viewBinding = taggedHolder { ItemSafetyContactBinding.bind(this) }
                        viewBinding.safetyContactNameText.text = item.name
                        viewBinding.safetyContactNumberText.text = item.phoneNumber
                        viewBinding.safetyContactDeleteIcon.setOnClickListener {
                            showLoading()
                            safetySettingViewModel.deleteSafetyContact(item.id)
                        }
                    }
                )
            }
        }
    }

    fun setupOptionsList() {
        with(viewBinding) {
            safetySettingOptionsRecycler.adapter = ItemListAdapter<SafetyOption>().apply {
                addLayout(
                    AdapterLayoutSpec(SafetyOption::class, R.layout.item_safety_setting_option) { item ->
                        val viewBinding = taggedHolder { ItemSafetySettingOptionBinding.bind(this) }
                        viewBinding.safetyOptionTitleText.setText(item.title)
                        viewBinding.safetyOptionRadioBtn.isChecked = item.selected
                        // Tapping an option that is already selected does nothing. Otherwise every
                        // item is rewritten in place, so only the item with an equal value stays
                        // selected. For example, with A selected and B tapped, A becomes false and
                        // B true. The list is then redrawn and the view model is told the new
                        // value.
                        setOnClickListener {
                            if (!item.selected) {
                                items.forEach {
                                    (it as SafetyOption).selected = it.value == item.value
                                }

                                notifyDataSetChanged()
                                safetySettingViewModel.changeSafetyContactOption(item.value)
                            }
                        }
                    }
                )
            }
        }
    }

    fun pickContact() {
        val uri = Uri.parse("content://contacts")
        // Setting the Phone content type makes the picker return a URI for a phone data row, so
        // the NUMBER and DISPLAY_NAME columns can be queried from it.
        val intent = Intent(Intent.ACTION_PICK, uri).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(intent, CONTACT_REQUEST)
    }

    @Suppress("MagicNumber", "CheckResult")
    fun setupClickListeners() {
        with(viewBinding) {
            safetySettingAddNumberBtn.setOnClickListener {
                pickContact()
            }

            safetySettingContactCardView.setOnClickListener {
                pickContact()
            }

            safetySettingHowCard.setOnClickListener {
                openArticle()
            }

            safetySettingAlarmCard.setOnClickListener {
                openToSafetyConfirmation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for this screen's request code, with RESULT_OK and non-null data, is
        // handled; a cancelled pick is ignored.
        if (requestCode == CONTACT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                val phoneContacts = arrayOf(CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME)
                // The cursor is null when the fragment has no activity, and then nothing is added.
                val cursor: Cursor? = activity?.contentResolver?.query(uri, phoneContacts, null, null, null)

                // If the cursor returned is valid and has a row, get the phone number
                val row = cursor?.takeIf { it.moveToFirst() }
                // Both columns are read from the first row only; an empty cursor leaves phone and
                // name null.
                val phone: String? = row?.getString(row.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                // If the cursor returned is valid, get the phone name
                val name = row?.getString(row.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
                // The cursor is closed before use, which is fine because both values have already
                // been copied into strings.
                cursor?.close()
                if (name != null && phone != null) {
                    // add the contact
                    showLoading()
                    // The new contact gets an empty id and its phone passes through removeSpace;
                    // the list and share section update when the view model's next Success
                    // arrives.
                    safetySettingViewModel.addSafetyContact(SafetyContact("", name, phone.removeSpace()))
                }
            }
        }
    }


    /**
     * The share section is updated from the list size first, then the adapter's items are
     * replaced.
     */
    fun showContacts(list: List<SafetyContact>) {
        updateShareSection(list.size)
        (viewBinding.safetySettingContactsRecycler.adapter as ItemListAdapter<SafetyContact>).setItemsAndNotify(list)
    }

    fun showOptions(list: List<SafetyOption>) {
        (viewBinding.safetySettingOptionsRecycler.adapter as ItemListAdapter<SafetyOption>).setItemsAndNotify(list)
    }

    @Suppress("MagicNumber")
    fun updateShareSection(contactCount: Int) {
        with(viewBinding) {
            when {
                contactCount == 0 -> {
                    safetySettingContactCardView.isClickable = true
                    safetySettingShareGroup.visibility = View.GONE
                    safetySettingShareArrowIcon.visibility = View.VISIBLE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text = resources.getString(R.string.safety_setting_share_description)
                }
                contactCount < 3 -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.VISIBLE
                    safetySettingShareLimitDescription.text = resources.getString(
                        R.string.safety_setting_share_limit_description,
                        (3 - contactCount).toString()
                    )
                }
                else -> {
                    safetySettingContactCardView.isClickable = false
                    safetySettingShareGroup.visibility = View.VISIBLE
                    safetySettingShareArrowIcon.visibility = View.GONE
                    safetySettingAddNumberBtn.visibility = View.GONE
                    safetySettingShareLimitDescription.text = resources.getString(R.string.safety_contact_limit_error)
                }
            }
        }
    }

    /**
     * Hiding the arrow here is not undone by hideLoading; the arrow returns only when
     * updateShareSection runs with zero contacts.
     */
    fun showLoading() {
        viewBinding.safetySettingShareArrowIcon.visibility = View.GONE
        viewBinding.safetySettingContactProgress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.safetySettingContactProgress.visibility = View.GONE
    }

    fun openArticle() {
        // The action id must be defined for the current navigation destination, otherwise navigate
        // throws.
        findNavController().navigate(R.id.action_safetySettingScreen_to_articleScreen)
    }

    companion object {
        /**
         * Matches the picker result in onActivityResult against the request started in
         * pickContact.
         */
        private const val CONTACT_REQUEST = 2051
    }
}
