/*
 * A fragment lets the passenger pick a prebook day, hour and minute on three snapping wheel lists,
 * then asks the shared view model for a price estimate and moves on to the submit step. Once the
 * booking config loads, the availability window is read, the minute, hour and day lists are
 * filled, and then the center-change listeners are attached. Each wheel's centered item is kept in
 * its adapter's centerPos. A day change rebuilds the hours, an hour change rebuilds the minutes,
 * and every change redraws the selected-time text through getSelectedTime. On submit, the observer
 * of estimatePrice switches the button's loading state, shows errors, or navigates on success.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import localization.getLocale
import app.prebook.PickedDateState
import app.prebook.PreBookViewModel
import prebook.R
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.time.Timestamp
import app.util2.getDayAndMonthInLocaleFormat
import app.util2.getHour
import app.util2.getMinutes
import app.util2.toLocaleFormat
import garnorel.RideNavDirections
import garnorel.TorvaVexPreBookScreenArgs
import app.calendar.JalaliCalendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.PrebookHintDialogBinding
import taxi.tap30.passenger.feature.prebook.databinding.ScreenDatepickerprebookBinding
import ui.snap.CenterSnapScrollListener
import ui.snap.ConfirmationDialog
import androidx.recyclerview.widget.LinearSnapHelper
import java.util.Locale
import java.util.TimeZone
import adapter.PickerAdapter

class DatePickerPreBookScreen : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.screen_datepickerprebook

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the tutorial flag and the
     * estimate state are shared with other fragments of that activity.
     */
    private val viewModel: PreBookViewModel by sharedViewModel()

    private val navArgs: TorvaVexPreBookScreenArgs by navArgs()

    override val applyTopMargin: Boolean = true

    /**
     * Origin place.
     *
     * @return [Place] to indicate origin.
     */
    val origin by lazy { navArgs.origin }

    /**
     * Destinations.
     *
     * @return array of [Place]s to indicate destination and stopovers.
     */
    val destinations by lazy { navArgs.destinations }

    private val numberOfPassenger: Int by lazy { navArgs.numberOfPassenger }

    private val serviceKey: String by lazy { navArgs.serviceKey }

    /**
     * The three adapters live as long as the fragment instance. Their items and centerPos are the
     * only record of the current selection, and getSelectedTime reads them.
     */
    private val hourAdapter = PickerAdapter()
    private var minuteAdapter = PickerAdapter()
    private var dayAdapter = PickerAdapter()

    private val viewBinding by viewBound { ScreenDatepickerprebookBinding.bind(it) }

    override fun onResume() {
        super.onResume()
        // The flag is set before the dialog opens, so later resumes skip it. The guide button
        // still shows it on demand.
        if (!viewModel.isShownPreBookTutorial) {
            viewModel.shownPreBookTutorial()
            showGuideDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getAppConfig()
        // Clears any result left from an earlier submit, so the observer below is not handed it on
        // registration and does not navigate again at once.
        viewModel.clearEstimatedPriceInfo()
        observeBookingConfig()
        viewBinding.prebookDatePickerBackground.setOnClickListener { onBackClicked(it) }
        viewBinding.guideLayout.setOnClickListener { onGuideClicked(it) }
        viewBinding.submitButton.setOnClickListener { onSubmitClicked(it) }
        viewModel.estimatePrice.observe(viewLifecycleOwner) { _state ->
            when (_state) {
                is ResultSuccess -> {
                    // On success the result is cast to a pair: the second part is the start time
                    // and the first is the estimated price, and both go into the submit
                    // destination with the trip arguments.
                    findNavController().navigate(
                        RideNavDirections.actionSubmitPrebook(
                            (_state.result as Pair<EstimatedPrice, TimeEpoch>).second,
                            origin,
                            destinations,
                            (_state.result as Pair<EstimatedPrice, TimeEpoch>).first,
                            numberOfPassenger,
                            serviceKey
                        )
                    )
                    // Clearing after navigation keeps a return to this screen from replaying the
                    // success.
                    viewModel.clearEstimatedPriceInfo()
                    viewBinding.submitButton.showLoading(false)
                }
                is ErrorState -> {
                    viewBinding.submitButton.showLoading(false)
                    // An error with no title only stops the loading state and shows nothing.
                    _state.title?.let { showError(it) }
                }
                is LoadingState -> {
                    viewBinding.submitButton.showLoading(true)
                }
                // Null is the cleared state set by clearEstimatedPriceInfo, so it needs no UI
                // change.
                null -> Unit
            }
        }

    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onGuideClicked(view: View) {
        showGuideDialog()
    }

    private fun onSubmitClicked(view: View) {
        // If any wheel has no valid centered item, the submit tap is ignored and no request is
        // made.
        val startEpoch = getSelectedTime() ?: return
        viewModel.onSubmitDateClicked(
            origin,
            destinations.toList(),
            serviceKey,
            numberOfPassenger,
            startEpoch
        )
    }

    private fun updateHours(pickedDate: PickedDateState?) {
        pickedDate ?: return
        // hasConstraint and startTime go straight to the view model, which picks the hour list. A
        // null state leaves the wheel as it is.
        with(viewModel.getHours(pickedDate.hasConstraint, pickedDate.startTime)) {
            updateHourItems(this)
        }
    }

    private fun updateMinutes(pickedDate: PickedDateState?) {
        pickedDate ?: return
        with(viewModel.getMinutes(pickedDate.hasConstraint, pickedDate.startTime)) {
            updateMinuteItems(this)
        }
    }

    private fun observeBookingConfig() {
        viewModel.subscribe {
            it.preBookingConfig.onLoad {
                var startDate = viewModel.getAvailableFrom()
                val endDate = viewModel.getAvailableUntil()

                var initialHour = Timestamp(startDate.timeMillis).getHour()
                var initialMinute = Timestamp(startDate.timeMillis).getMinutes()

                // Past the last minute slot: start from the next hour
                if (initialMinute > 55) {
                    // Example: if booking is available from 10:57, the minute is 57, so (60 - 57)
                    // * 60000 = 180000 ms is added, giving 11:00 with hour 11 and minute 0. From
                    // 23:58 this rolls into the next day, and the changed startDate also moves the
                    // start of the day list.
                    startDate = TimeEpoch(startDate.timeMillis + (60 - initialMinute) * 60_000L)
                    initialHour = Timestamp(startDate.timeMillis).getHour()
                    initialMinute = 0
                }
                // The minute and hour wheels are filled before the day wheel, and the listeners
                // come last. Each listener reads the other adapters, so all three lists already
                // exist when one fires.
                setUpMinuteAdapter(initialMinute)
                setUpHourAdapter(initialHour)
                setUpDayAdapter(
                    startDate,
                    endDate
                )
                setUpMinuteListeners(initialMinute, initialHour)

                // Shows the starting selection before the user scrolls anything.
                getSelectedTime()?.let { timeEpoch ->
                    viewBinding.selectedDateTextView.text =
                        timeEpoch.toLocaleFormat(viewBinding.selectedDateTextView.context)
                }
            }
        }
    }

    private fun setUpDayAdapter(startDate: TimeEpoch, endDate: TimeEpoch) {
        val snapHelper = LinearSnapHelper()
        val llm = LinearLayoutManager(viewBinding.dayRecyclerView.context)
        viewBinding.dayRecyclerView.apply {
            layoutManager = llm
            adapter = dayAdapter
            // LinearSnapHelper.attachToRecyclerView throws if the view already has a fling
            // listener, so it is cleared first. The scroll listener then reports the snapped
            // center index to the adapter.
            onFlingListener = null
        }.also {
            snapHelper.attachToRecyclerView(viewBinding.dayRecyclerView)
            viewBinding.dayRecyclerView.addOnScrollListener(
                CenterSnapScrollListener(llm, snapHelper) {
                    dayAdapter.updateCenterPosition(it)
                }
            )
        }
        updateDayItems(startDate, endDate)
    }

    private fun setUpHourAdapter(initialHour: Int) {
        val snapHelper = LinearSnapHelper()
        val llm = LinearLayoutManager(viewBinding.hourRecyclerView.context)
        viewBinding.hourRecyclerView.apply {
            layoutManager = llm
            adapter = hourAdapter
            onFlingListener = null
        }.also {
            snapHelper.attachToRecyclerView(viewBinding.hourRecyclerView)
            viewBinding.hourRecyclerView.addOnScrollListener(
                CenterSnapScrollListener(llm, snapHelper) {
                    hourAdapter.updateCenterPosition(it)
                }
            )
        }

        // Fills the hour wheel with the view model's constrained list for the first available
        // hour.
        with(viewModel.getHours(true, initialHour)) {
            updateHourItems(this)
        }
        updateHours(PickedDateState(true, initialHour))
    }

    private fun setUpMinuteAdapter(initialMinute: Int) {
        val snapHelper = LinearSnapHelper()
        val llm = LinearLayoutManager(viewBinding.minRecyclerView.context)
        viewBinding.minRecyclerView.apply {
            layoutManager = llm
            adapter = minuteAdapter
            onFlingListener = null
        }.also {
            snapHelper.attachToRecyclerView(viewBinding.minRecyclerView)
            viewBinding.minRecyclerView.addOnScrollListener(
                CenterSnapScrollListener(llm, snapHelper) {
                    minuteAdapter.updateCenterPosition(it)
                }
            )
        }

        // Fills the minute wheel with the view model's constrained list for the first available
        // minute.
        with(viewModel.getMinutes(true, initialMinute)) {
            updateMinuteItems(this)
        }
        updateMinutes(PickedDateState(true, initialMinute))

    }

    private fun showGuideDialog() {
        ConfirmationDialog.showCustomDialog(
            activity,
            R.layout.dialog_prebook_hint,
            {
                with(PrebookHintDialogBinding.bind(it)) {
                    descriptionTextView.setText(R.string.datepiker_guide_description)
                }
            },
            null,
            getString(R.string.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    /**
     * Each entry from getDays pairs a time, used only for the label, with a Day value that
     * getSelectedTime later reads back. Index 0 is labelled "today", index 1 "tomorrow" with its
     * date, and every later index only its localized day and month.
     */
    private fun updateDayItems(startDate: TimeEpoch, endDate: TimeEpoch) {
        val days = viewModel.getDays(
            startDate,
            endDate
        )
        val labeledDays = days.mapIndexed { index, item ->
            val label = when (index) {
                0 -> {
                    viewBinding.dayRecyclerView.context.getString(R.string.prebookdatepicker_today)
                }
                1 -> {
                    viewBinding.dayRecyclerView.context.getString(
                        R.string.prebookdatepicker_tomorrow,
                        item.first.timeMillis.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)
                    )
                }
                else -> {
                    item.first.timeMillis.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)
                }
            }
            label to item.second
        }
        dayAdapter.updateAdapter(labeledDays)
    }

    private fun updateHourItems(items: List<Int>) {
        // Labels are zero-padded in the app locale, for example 7 becomes "07", while the raw Int
        // stays as the value. The adapter returns the position to scroll to after the swap.
        val labeledItems = items.map { item ->
            String.format(Locale(getLocale()), "%02d", item) to item
        }
        val scrollTo = hourAdapter.updateAdapter(labeledItems)
        viewBinding.hourRecyclerView.scrollToPosition(scrollTo)
    }

    private fun updateMinuteItems(items: List<Int>) {
        val labeledItems = items.map { item ->
            String.format(Locale(getLocale()), "%02d", item) to item
        }
        val scrollTo = minuteAdapter.updateAdapter(labeledItems)
        viewBinding.minRecyclerView.scrollToPosition(scrollTo)
    }

    /**
     * Each wheel's value is taken at its centerPos. Any position out of range, or a value of the
     * wrong type, gives null instead of an exception. The three values are then read as a
     * JalaliCalendar date in the device's default time zone and turned into epoch millis.
     */
    private fun getSelectedTime(): TimeEpoch? {
        val selectedDay =
            dayAdapter.items.getOrNull(dayAdapter.centerPos)?.second as? Day
        val selectedHour =
            hourAdapter.centerPos.takeIf { it < hourAdapter.items.size }
                ?.let { hourAdapter.items[it].second as? Int }
        val selectedMinute =
            minuteAdapter.items.getOrNull(minuteAdapter.centerPos)?.second as? Int

        return if (selectedDay == null || selectedHour == null || selectedMinute == null) {
            null
        } else {
            TimeEpoch(
                JalaliCalendar(
                    selectedDay.year,
                    selectedDay.month,
                    selectedDay.day,
                    selectedHour,
                    selectedMinute
                ).apply { timeZone = TimeZone.getDefault() }.timeInMillis
            )
        }
    }

    private fun setUpMinuteListeners(initialMinute: Int, initialHour: Int) {
        // Hours are constrained only when the first day (index 0) is centered. The constraint
        // start is always the initialHour captured at setup, not the hour currently centered.
        dayAdapter.setOnCenterPositionChanged {
            updateHours(
                PickedDateState(
                    it == 0,
                    initialHour
                )
            )
            getSelectedTime()?.let { timeEpoch ->
                viewBinding.selectedDateTextView.text =
                    timeEpoch.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }
        hourAdapter.setOnCenterPositionChanged {
            // Minutes are constrained only when both the first day and the first hour are
            // centered. For example, on the first day at index 0 of the hour wheel, the minute
            // list is built from initialMinute, and any other combination asks for an
            // unconstrained list.
            updateMinutes(
                PickedDateState(
                    dayAdapter.centerPos == 0 && hourAdapter.centerPos == 0,
                    initialMinute
                )
            )
            getSelectedTime()?.let { timeEpoch ->
                viewBinding.selectedDateTextView.text =
                    timeEpoch.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }
        minuteAdapter.setOnCenterPositionChanged {
            // A minute change affects no other wheel, so it only refreshes the summary text.
            getSelectedTime()?.let { timeEpoch ->
                viewBinding.selectedDateTextView.text =
                    timeEpoch.toLocaleFormat(viewBinding.selectedDateTextView.context)
            }
        }

    }
}
