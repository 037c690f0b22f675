/*
 * Runs a pre-booking time picker made of three snapping wheel lists (day, hour and minute), each
 * backed by a PickerAdapter whose center position is the current choice. onViewCreated creates the
 * adapters, asks the shared PreBookViewModel for config and observes it; when the config loads,
 * observePreBookState works out the first bookable hour and minute, fills all three lists, wires
 * their change listeners and shows the chosen time. Changing the day or hour rebuilds the hour or
 * minute list, and every change relabels the date text through getSelectedTime and format. The
 * external submit button sends the chosen epoch to the view model, and the estimatePrice observer
 * turns the result into a button update, an error or a navigation.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import localization.getLocale
import app.api.errors.toInstant
import app.passenger.ride.TorvaVexSubmitState.TorvaVexSubmitButtonData
import app.garrevel.TorvaVexNavigation
import app.passenger.ride.RideScreenState
import app.prebook.PickedDateState
import app.prebook.PreBookViewModel
import prebook.R
import app.resources7.LayoutIds
import app.resources7.StringResources
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.ui.binding2.PrebookHintDialogBinding
import databinding.ScreenRidePreviewPreBookBinding
import app.time.Timestamp
import app.util2.getDayAndMonthInLocaleFormat
import app.util2.getHour
import app.util2.getMinutes
import app.util2.getWeekDay
import app.util2.taggedHolder
import app.util2.toLocaleTimeFormat
import analytics2.log
import garnorel.RideNavDirections
import garnorel.TorvaVexAnalytics
import garnorel.TorvaVexPreBookScreenArgs
import app.calendar.JalaliCalendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import adapter.PickerAdapter
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import androidx.recyclerview.widget.LinearSnapHelper
import ui.snap.CenterSnapScrollListener
import ui.snap.ConfirmationDialog
import java.util.Locale
import java.util.TimeZone

/**
 * The three picker adapters are not kept as fields; they are created in onViewCreated and passed
 * to every method that needs them.
 */
class TorvaVexPreBookScreen : BaseFragment() {
    val torvaVexBinding by viewBound(ScreenRidePreviewPreBookBinding::bind)
    val args: TorvaVexPreBookScreenArgs by navArgs()

    /**
     * The four lazy values read navigation arguments on first use, which here is the submit click
     * or the price-estimate success handler.
     */
    val origin by lazy { args.origin }
    val destinations by lazy { args.destinations }
    val numberOfPassenger by lazy { args.numberOfPassenger }
    val serviceKey by lazy { args.serviceKey }

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so its pre-book state
     * outlives this fragment's view.
     */
    val preBookViewModel by sharedViewModel<PreBookViewModel>()
    val torvaVexNavigation: TorvaVexNavigation by inject()

    /**
     * A null state does nothing. Otherwise the hour list is rebuilt from the view model for the
     * given constraint flag and start, and the list scrolls to the position that updateAdapter
     * returns. The cast needs setUpHourAdapter to have attached a PickerAdapter first.
     */
    fun syncHourSelection(hourModePickedDate: PickedDateState?) {
        hourModePickedDate ?: return
        val hours = preBookViewModel.getHours(hourModePickedDate.hasConstraint, hourModePickedDate.startTime)
        val hourAdapter = torvaVexBinding.hourRecyclerView.adapter as PickerAdapter
        updateHourItems(hours, hourAdapter)
    }

    /**
     * Works the same way as syncHourSelection, but for minutes, and is called from the hour
     * listener.
     */
    fun syncMinuteSelection(hourModePickedDate: PickedDateState?) {
        hourModePickedDate ?: return
        val minutes = preBookViewModel.getMinutes(hourModePickedDate.hasConstraint, hourModePickedDate.startTime)
        val minuteAdapter = torvaVexBinding.minRecyclerView.adapter as PickerAdapter
        updateMinuteItems(minutes, minuteAdapter)
    }

    fun observePreBookState(
        dayAdapter: PickerAdapter,
        hourAdapter: PickerAdapter,
        minuteAdapter: PickerAdapter
    ) {
        // Each emission whose preBookingConfig is loaded rebuilds all three pickers from the view
        // model's available range.
        preBookViewModel.observe(viewLifecycleOwner) { preBookState ->
            preBookState.preBookingConfig.onLoad {
                val availableFrom = preBookViewModel.getAvailableFrom()
                val availableUntil = preBookViewModel.getAvailableUntil()
                var calendarFrom = availableFrom
                var hour = Timestamp(calendarFrom.timeMillis).getHour()
                var minute = Timestamp(calendarFrom.timeMillis).getMinutes()
                // fix ui to never increase to 60 minute
                if (minute > 55) {
                    calendarFrom = TimeEpoch(calendarFrom.timeMillis + (60 - minute) * 60_000L)
                    hour = Timestamp(calendarFrom.timeMillis).getHour()
                    minute = 0
                }

                // The adapters are filled before the listeners are registered, and the label is
                // set once at the end from the initial center positions.
                setUpMinuteAdapter(minute, minuteAdapter)
                setUpHourAdapter(hour, hourAdapter)
                setUpDayAdapter(calendarFrom, availableUntil, dayAdapter)
                setUpPickerListeners(
                    minute,
                    hour,
                    dayAdapter,
                    hourAdapter,
                    minuteAdapter
                )
                val selectedTime = getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)
                // If any picker has no valid center item, the label keeps its previous text.
                selectedTime?.let { timeEpoch ->
                    torvaVexBinding.torvaVexPreBookDate.text = timeEpoch.format()
                }
            }
        }
    }

    /**
     * Sets up the day wheel the same way as the hour and minute wheels: a vertical linear layout,
     * a LinearSnapHelper, and a scroll listener that passes the snapped center index to the
     * adapter.
     */
    private fun setUpDayAdapter(
        availableFrom: TimeEpoch,
        availableUntil: TimeEpoch,
        dayAdapter: PickerAdapter
    ) {
        val snapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(torvaVexBinding.dayRecyclerView.context)
        with(torvaVexBinding.dayRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = dayAdapter
            onFlingListener = null // SnapHelper refuses to attach while a fling listener is set
            snapHelper.attachToRecyclerView(this)
            // The adapter stores this index as centerPos, which getSelectedTime and the listeners
            // read.
            addOnScrollListener(CenterSnapScrollListener(layoutManager, snapHelper) { centerPos ->
                dayAdapter.updateCenterPosition(centerPos)
            })
        }
        updateDayItems(availableFrom, availableUntil, dayAdapter)
    }
    /**
     * Each minute becomes a label and value pair. For example, 5 is shown as "05" in the app
     * locale's formatting, while the Int 5 stays as the value that getSelectedTime reads.
     */
    fun updateMinuteItems(
        minutes: List<Int>,
        minuteAdapter: PickerAdapter
    ) {
        val minuteItems = minutes.map { "%02d".format(Locale(getLocale()), it) to it }
        val scrollPos = minuteAdapter.updateAdapter(minuteItems)
        torvaVexBinding.minRecyclerView.scrollToPosition(scrollPos)
    }

    fun updateHourItems(hours: List<Int>, hourAdapter: PickerAdapter) {
        val hourItems = hours.map { "%02d".format(Locale(getLocale()), it) to it }
        val scrollPos = hourAdapter.updateAdapter(hourItems)
        torvaVexBinding.hourRecyclerView.scrollToPosition(scrollPos)
    }

    /**
     * The initial hour list is built with the constraint flag set to true, starting from the first
     * bookable hour.
     */
    fun setUpHourAdapter(hour: Int, hourAdapter: PickerAdapter) {
        val snapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(torvaVexBinding.hourRecyclerView.context)
        with(torvaVexBinding.hourRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = hourAdapter
            onFlingListener = null // SnapHelper refuses to attach while a fling listener is set
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(CenterSnapScrollListener(layoutManager, snapHelper) { centerPos ->
                hourAdapter.updateCenterPosition(centerPos)
            })
        }
        updateHourItems(preBookViewModel.getHours(true, hour), hourAdapter)
        // Asks for the same constrained hour list a second time through syncHourSelection.
        syncHourSelection(PickedDateState(true, hour))
    }

    private fun TimeEpoch.format(): String {
        // The epoch is shown in the system default zone, matching the zone used to build it in
        // getSelectedTime; the date is read from the epoch itself, as the day picker labels it.
        val zonedDateTime = ZonedDateTime.ofInstant(toInstant(), ZoneId.systemDefault())
        val localDateTime = zonedDateTime.toLocalDateTime()
        val datePart = timeMillis.getDayAndMonthInLocaleFormat(requireContext())
        val dayPart = localDateTime.getWeekDay(requireContext())
        val timePart = "${localDateTime.toLocaleTimeFormat()}"
        // The result has the form "weekday : day-and-month  |  <hour label> time".
        return "$dayPart : $datePart  |  ${getString(StringResources.hour)} $timePart"
    }

    /**
     * Mirrors setUpHourAdapter for the minute wheel, starting from the first bookable minute.
     */
    fun setUpMinuteAdapter(minute: Int, minutesAdapter: PickerAdapter) {
        val snapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(torvaVexBinding.minRecyclerView.context)
        with(torvaVexBinding.minRecyclerView) {
            this.layoutManager = layoutManager
            this.adapter = minutesAdapter
            onFlingListener = null // SnapHelper refuses to attach while a fling listener is set
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(CenterSnapScrollListener(layoutManager, snapHelper) { centerPos ->
                minutesAdapter.updateCenterPosition(centerPos)
            })
        }
        updateMinuteItems(preBookViewModel.getMinutes(true, minute), minutesAdapter)
        syncMinuteSelection(PickedDateState(true, minute))
    }

    /**
     * Reads each adapter's center index, checks it against that adapter's item list and casts the
     * stored value (a Day for the day wheel, an Int for the others). Any failed step gives null,
     * so the result exists only when all three wheels hold a valid choice.
     */
    private fun getSelectedTime(
        dayAdapter: PickerAdapter,
        hourAdapter: PickerAdapter,
        minuteAdapter: PickerAdapter
    ): TimeEpoch? {
        val selectedDay =
            dayAdapter.centerPos.toInt().takeIf { it in dayAdapter.items.indices }?.let {
                dayAdapter.items[it].second as? Day
            }
        val selectedHour = hourAdapter.centerPos.toInt().takeIf { it < hourAdapter.items.size }
            ?.let { hourAdapter.items[it].second as? Int }
        val selectedMinute =
            minuteAdapter.centerPos.toInt().takeIf { it in minuteAdapter.items.indices }?.let {
                minuteAdapter.items[it].second as? Int
            }

        return selectedDay?.let { day ->
            selectedMinute?.let { minute ->
                selectedHour?.let { hour ->
                    val pickedDate =
                        JalaliCalendar(day.year, day.month, day.day, hour, minute)
                    // Uses the default time zone, the same zone that format() uses to show the
                    // epoch, so the label and the submitted time agree.
                    pickedDate.timeZone = TimeZone.getDefault()
                    TimeEpoch(pickedDate.timeInMillis)
                }
            }
        }
    }

    /**
     * The view model supplies (epoch, value) pairs. The epoch only builds the label, and the
     * second value is stored as the item that getSelectedTime casts to Day.
     */
    fun updateDayItems(
        availableFrom: TimeEpoch,
        availableUntil: TimeEpoch,
        dayAdapter: PickerAdapter
    ) {
        val days = preBookViewModel.getDays(availableFrom, availableUntil)
        val pickerContext = torvaVexBinding.dayRecyclerView.context

        val dayItems = days.mapIndexed { index, day ->
            val dayString = when (index) {
                0 -> pickerContext.getString(R.string.prebookdatepicker_today)
                1 -> pickerContext.getString(
                    R.string.prebookdatepicker_tomorrow,
                    day.first.timeMillis.getDayAndMonthInLocaleFormat(pickerContext)
                )
                else -> day.first.timeMillis.getDayAndMonthInLocaleFormat(pickerContext)
            }

            dayString to day.second
        }
        dayAdapter.updateAdapter(dayItems)
    }

    fun setUpPickerListeners(
        minute: Int,
        hour: Int,
        dayAdapter: PickerAdapter,
        hourAdapter: PickerAdapter,
        minuteAdapter: PickerAdapter
    ) {
        // The hour list is constrained only when the first day is centered. The hour used is
        // always the first bookable hour captured at setup, not the currently picked one.
        dayAdapter.setOnCenterPositionChanged { centerPosition ->
            log(TorvaVexAnalytics.prebookDatePicker)
            syncHourSelection(PickedDateState(centerPosition == 0, hour))
            val selectedTime = getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)
            selectedTime?.let { timeEpoch ->
                torvaVexBinding.torvaVexPreBookDate.text = timeEpoch.format()
            }
        }
        hourAdapter.setOnCenterPositionChanged {
            log(TorvaVexAnalytics.prebookTimePicker)
            // The minute list is constrained only when both the first day and the first hour are
            // centered. For example, moving the hour wheel to index 1 rebuilds an unconstrained
            // minute list.
            syncMinuteSelection(PickedDateState(dayAdapter.centerPos == 0 && hourAdapter.centerPos == 0, minute))
            val selectedTime = getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)
            selectedTime?.let { timeEpoch ->
                torvaVexBinding.torvaVexPreBookDate.text = timeEpoch.format()
            }
        }
        // A minute change only relabels the date; it rebuilds no other list.
        minuteAdapter.setOnCenterPositionChanged {
            log(TorvaVexAnalytics.prebookTimePicker)
            val selectedTime = getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)
            selectedTime?.let { timeEpoch ->
                torvaVexBinding.torvaVexPreBookDate.text = timeEpoch.format()
            }
        }
    }

    /**
     * Opens the hint dialog from a custom layout. The setup lambda binds the inflated view through
     * taggedHolder and sets the guide description text.
     */
    fun showPrebookHintDialog() {
        ConfirmationDialog.showCustomDialog(activity,
            LayoutIds.dialog_prebook_hint, { view ->
                val prebookHintDialogBinding = view.taggedHolder { PrebookHintDialogBinding.bind(view) }

                with(prebookHintDialogBinding.descriptionTextView) {
                    setText(StringResources.datepiker_guide_description)
                }
            }, null,
            getString(R.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    override val layoutId: Int =
        LayoutIds.screen_ride_preview_pre_book

    /**
     * Pops this screen off the back stack and returns true to report that back was handled.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Sets the navigation step on every resume; the submit handler below computes a time only
        // while this state is current.
        torvaVexNavigation.setCurrentStep(RideScreenState.RideCompletedState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hourAdapter = PickerAdapter()
        val minuteAdapter = PickerAdapter()
        val dayAdapter = PickerAdapter()

        // Gives the shared submit button its label. The same label is restored after a price
        // estimate succeeds or fails.
        torvaVexNavigation.updateSubmitButtonData(
            TorvaVexSubmitButtonData(
                getString(StringResources.prebook_submit_date)
            )
        )

        // The estimate info is cleared before the estimatePrice observer is registered further
        // down.
        preBookViewModel.getAppConfig()
        preBookViewModel.clearEstimatedPriceInfo()
        observePreBookState(dayAdapter, hourAdapter, minuteAdapter)

        // Returns true when a time was submitted. It returns false when the step is not
        // RideCompletedState or a picker has no valid selection.
        TorvaVexButtonHandler(torvaVexNavigation, viewLifecycleOwner).setOnClickListener {
            val selectedTime = when (val state = it) {
                is RideScreenState.RideCompletedState -> {
                    getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)
                }
                else -> null
            }
            selectedTime?.let { timeEpoch ->
                preBookViewModel.onSubmitDateClicked(
                    origin,
                    destinations.toList(),
                    serviceKey,
                    numberOfPassenger,
                    timeEpoch
                )
                true
            } ?: run {
                false
            }
        }
        // Loading shows a label-less button with two flags, success navigates on, and error
        // restores the label and shows the error title if there is one.
        val estimatePrice = preBookViewModel.estimatePrice
        estimatePrice
            .observe(
                viewLifecycleOwner,
            ) { state ->
                when (state) {
                    is ResultSuccess -> {
                        torvaVexNavigation.updateSubmitButtonData(TorvaVexSubmitButtonData(getString(StringResources.prebook_submit_date)))
                        // The estimate is cleared right after success, before this screen
                        // navigates to the submit-prebook destination.
                        preBookViewModel.clearEstimatedPriceInfo()
                        (parentFragment as NavHostFragment).parentFragment?.findNavController()?.navigate(
                            RideNavDirections.actionSubmitPrebook(
                                state.result.second,
                                origin,
                                destinations,
                                state.result.first,
                                numberOfPassenger,
                                serviceKey
                            )
                        )
                    }

                    is ErrorState -> {
                        torvaVexNavigation.updateSubmitButtonData(TorvaVexSubmitButtonData(getString(StringResources.prebook_submit_date)))
                        state.title?.let { title -> showError(title) }
                    }

                    is LoadingState -> {
                        torvaVexNavigation.updateSubmitButtonData(
                            TorvaVexSubmitButtonData(
                                "",
                                true,
                                false
                            )
                        )
                    }

                    // A null state leaves the button and the screen unchanged.
                    null -> Unit
                }
            }

        // Tapping the guide area opens the hint dialog.
        torvaVexBinding.torvaVexGuideLayout.setOnClickListener { showPrebookHintDialog() }
    }
}
