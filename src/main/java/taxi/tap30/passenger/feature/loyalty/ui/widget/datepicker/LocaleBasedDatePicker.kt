/*
 * Lets the user pick a date from three snapping vertical lists (year, month, day), each backed by
 * its own `DatePickerAdapter`. The selection is held in `selectedYear`, `selectedMonthIndex` and
 * `selectedDay`. These are set either by scrolling, when a list's centre item changes, or by the
 * `setSelected*` and `selectDate` calls, which also scroll the list. Callers call each
 * `setUp*Picker` to attach the lists and listeners, then feed values through `update*`. They read
 * the result as a `Date` or as a `TimeEpoch` converted with the calendar chosen from
 * `stringLocale`.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.api.errors.Date
import app.api.errors.CalendarType
import app.api.errors.Year
import app.api.errors.stringLocale
import app.api.errors.toTimeEpoch
import app.loyalty.faq.DatePickerAdapter
import app.loyalty.faq.DatePickerAdapterItem
import app.security.wrapLocaledContext
import loyalty.R
import taxi.tap30.passenger.domain.entity.TimeEpoch
import androidx.recyclerview.widget.LinearSnapHelper
import ui.snap.CenterSnapScrollListener

class LocaleBasedDatePicker : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    /**
     * The calendar is fixed when the view is created: "en" gives Gregorian and any other locale
     * gives Jalali. `selectedTimeEpoch` uses it to interpret the picked numbers.
     */
    private val calendarType = if (stringLocale == "en") CalendarType.Gregorian else CalendarType.Jalali

    /**
     * Each stays null until its list reports a centre item or its setter runs. `selectedDate`
     * needs all three.
     */
    var selectedMonthIndex: Int? = null
        private set
    var selectedYear: Year? = null
        private set
    var selectedDay: Int? = null
        private set


    /**
     * Lazy so the lookup happens only after `initView` has inflated the layout. `!!` makes a
     * missing id fail on first access.
     */
    private val yearPickerRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.YearPickerRecyclerView)!! }
    private val monthPickerRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.MonthPickerRecyclerView)!! }
    private val dayPickerRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.DayPickerRecyclerView)!! }

    /**
     * Each adapter gets a context wrapped with the current locale, so its items are rendered in
     * that locale.
     */
    private val yearAdapter: DatePickerAdapter by lazy {
        (DatePickerAdapter(wrapLocaledContext(context, stringLocale),
            app.loyalty.faq.DateUnit.YEAR))
    }
    private val monthAdapter: DatePickerAdapter by lazy {
        (DatePickerAdapter(wrapLocaledContext(context, stringLocale),
            app.loyalty.faq.DateUnit.MONTH))
    }
    private val dayAdapter: DatePickerAdapter by lazy {
        (DatePickerAdapter(wrapLocaledContext(context, stringLocale),
            app.loyalty.faq.DateUnit.DAY))
    }


    /**
     * The snap helper and layout manager are local. The scroll listener keeps them alive and,
     * after snapping, passes the centred position to `dayAdapter`.
     */
    private fun setUpDayPickerRecyclerView(
        onCenterItemSelected: (DatePickerAdapterItem) -> Unit
    ) {
        val snapHelper: SnapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        dayPickerRecyclerView.layoutManager = layoutManager
        dayPickerRecyclerView.adapter = dayAdapter
        // The adapter callback stores the centred value before forwarding it, so the caller's
        // listener already sees the updated `selectedDay`.
        dayAdapter.setOnCenterItemChanged { datePickerAdapterItem ->
            selectedDay = datePickerAdapterItem.value
            onCenterItemSelected(datePickerAdapterItem)
        }
        snapHelper.attachToRecyclerView(dayPickerRecyclerView)
        dayPickerRecyclerView.addOnScrollListener(
            CenterSnapScrollListener(layoutManager, snapHelper) { centerIndex -> dayAdapter.updateCenterPosition(centerIndex) }
        )
    }

    private fun setUpMonthPickerRecyclerView(
        onCenterItemSelected: (DatePickerAdapterItem) -> Unit
    ) {
        val snapHelper: SnapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        monthPickerRecyclerView.layoutManager = layoutManager
        monthPickerRecyclerView.adapter = monthAdapter
        monthAdapter.setOnCenterItemChanged { datePickerAdapterItem ->
            selectedMonthIndex = datePickerAdapterItem.value
            onCenterItemSelected(datePickerAdapterItem)
        }
        snapHelper.attachToRecyclerView(monthPickerRecyclerView)
        monthPickerRecyclerView.addOnScrollListener(
            CenterSnapScrollListener(layoutManager, snapHelper) { centerIndex -> monthAdapter.updateCenterPosition(centerIndex) }
        )
    }

    private fun setUpYearPickerRecyclerView(
        onCenterItemSelected: (DatePickerAdapterItem) -> Unit
    ) {
        val snapHelper: SnapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        yearPickerRecyclerView.layoutManager = layoutManager
        yearPickerRecyclerView.adapter = yearAdapter
        yearAdapter.setOnCenterItemChanged { datePickerAdapterItem ->
            selectedYear = Year(datePickerAdapterItem.value)
            onCenterItemSelected(datePickerAdapterItem)
        }
        snapHelper.attachToRecyclerView(yearPickerRecyclerView)
        yearPickerRecyclerView.addOnScrollListener(
            CenterSnapScrollListener(layoutManager, snapHelper) { centerIndex -> yearAdapter.updateCenterPosition(centerIndex) }
        )
    }


    /**
     * Inflates before touching the lazy RecyclerViews, which would otherwise fail their `!!`
     * lookup. Nested scrolling is turned off on all three lists.
     */
    private fun initView(context: Context) {
        View.inflate(context, R.layout.view_datepicker, this)

        yearPickerRecyclerView.isNestedScrollingEnabled = false
        monthPickerRecyclerView.isNestedScrollingEnabled = false
        dayPickerRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The item index is looked up now, from the adapter's items at call time. The scroll is posted
     * so it runs after the list has been laid out.
     */
    fun setSelectedDay(day: Int) {
        selectedDay = day
        val itemIndex = dayAdapter.getItemIndex(day)
        dayPickerRecyclerView.post {
            dayPickerRecyclerView.scrollToPosition(itemIndex)
        }
    }

    fun setSelectedMonthIndex(monthIndex: Int) {
        selectedMonthIndex = monthIndex
        val itemIndex = monthAdapter.getItemIndex(monthIndex)
        monthPickerRecyclerView.post {
            monthPickerRecyclerView.scrollToPosition(itemIndex)
        }
    }

    /**
     * Null until year, month and day are all set. No check is made here that the day exists in
     * that month.
     */
    val selectedDate: Date? get() {
        val year = selectedYear
        val month = selectedMonthIndex
        val day = selectedDay
        if (day == null || year == null || month == null) return null
        return Date(year, month, day)
    }

    /**
     * For example, with calendarType Jalali the year, month and day are read as a Jalali date
     * before conversion.
     */
    val selectedTimeEpoch: TimeEpoch? get() {
        return selectedDate?.let {
            it.toTimeEpoch(calendarType)
        }
    }

    fun setSelectedTimeEpoch(timeEpoch: TimeEpoch?) {
    }

    fun setSelectedYear(year: Year) {
        selectedYear = year
        val itemIndex = yearAdapter.getItemIndex(year.value)
        yearPickerRecyclerView.post {
            yearPickerRecyclerView.scrollToPosition(itemIndex)
        }

    }

    /**
     * Wraps each raw number in an adapter item, keeping the list's order.
     */
    private fun List<Int>.toCenterItems(): List<DatePickerAdapterItem> {
        return map {
            DatePickerAdapterItem(it)

        }
    }

    /**
     * Sets year, month, then day, each scrolling its own list independently.
     */
    fun selectDate(date: Date) {
        setSelectedYear(date.year)
        setSelectedMonthIndex(date.monthIndex)
        setSelectedDay(date.day)
    }

    /**
     * `days` is optional. Without it, the list is attached empty and can be filled later with
     * `updateDays`.
     */
    fun setUpDayPicker(
        days: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpDayPickerRecyclerView(listener)
        days?.let { updateDays(days) }
    }

    fun setUpMonthPicker(
        months: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpMonthPickerRecyclerView(listener)
        months?.let { updateMonths(months) }

    }

    fun setUpYearPicker(
        years: List<Int>? = null,
        listener: (DatePickerAdapterItem) -> Unit
    ) {
        setUpYearPickerRecyclerView(listener)
        years?.let { updateYears(years) }
    }


    /**
     * Replaces the day column's items. The current `selectedDay` is not cleared or checked against
     * the new list.
     */
    fun updateDays(days: List<Int>) {
        dayAdapter.update(days.toCenterItems())
    }

    fun updateMonths(months: List<Int>) {
        monthAdapter.update(months.toCenterItems())
    }

    fun updateYears(years: List<Int>) {
        yearAdapter.update(years.toCenterItems())
    }

}
