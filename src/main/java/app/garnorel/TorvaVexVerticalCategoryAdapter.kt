/*
 * Lists ride categories vertically, with each row drawn by a CategoryViewHolder together with its
 * services, or shows a single loading row while loading is on. updateAdapter replaces the data,
 * leaves loading mode and resolves the selected category and service from keys before a full
 * redraw. expand and collapse flip one flag that every row receives along with maxVisibleCount.
 * onItemClicked is lateinit and must be assigned before any category row is bound.
 */
package app.garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import garnorel.TorvaVexCategory
import garnorel.TorvaVexService
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexCategoryKey

/**
 * Адаптер для работы с данными экрана предпросмотра поездки
 *
 * @property loadingTitle текст пункта сервиса который находится в состоянии ожидания
 * @property onGuideClicked колбэк клика на кнопку инструкции к ТС
 */
class TorvaVexVerticalCategoryAdapter(
    private val loadingTitle: String?,
    private val onGuideClicked: (TorvaVexService) -> Unit
) : RecyclerView.Adapter<TorvaVexViewHolder>() {

    /**
     * Признак состояния загрузки
     */
    private var isLoading: Boolean = false

    /**
     * Признак развернутости/свернутости списка
     */
    private var isExpanded: Boolean = false

    /**
     * Максимальное количество видимых элементов
     */
    private var maxVisibleCount: Int = 0

    /**
     * Позиция выбранного сервиса
     */
    var selectedServicePosition: Int = 0
        private set

    /**
     * Позиция выбранной категории
     */
    var selectedCategoryPosition: Int = 0
        private set

    /**
     * Выбранный тариф
     */
    var selectedRideService: TorvaVexService? = null
        private set

    /**
     * Выбранная категория
     */
    var selectedRideCategory: TorvaVexCategory? = null
        private set

    /**
     * Колбэк клика на пункт тарифа
     *
     * @param selectedServicePosition позиция выбранного сервиса
     * @param service сервис
     * @param selectedCategoryPosition позиция выбранной категории
     * @param category категория тарифа
     */
    lateinit var onItemClicked: (selectedServicePosition: Int, service: TorvaVexService, selectedCategoryPosition: Int, category: TorvaVexCategory) -> Unit

    /**
     * Данные категорий
     */
    private val categories: MutableList<TorvaVexCategory> = mutableListOf()

    /**
     * Применение выбранных категории и сервиса по их ключам
     */
    fun applySelectedItem(selectedServiceKey: TorvaVexServiceKey?, selectedCategoryKey: TorvaVexCategoryKey?) {

        // A null category key matches nothing, because the lambda gives null and null == true is
        // false. A null or unknown key then falls back to the first category. The list must not be
        // empty here, since index 0 is read below.
        selectedCategoryPosition = categories.indexOfFirst {
            selectedCategoryKey?.let { key -> it.key == key } == true
        }
        
        if (selectedCategoryPosition == -1) {
            selectedCategoryPosition = 0
        }

        // Example: with a null service key the position becomes -1 and is reset to 0 below, while
        // selectedRideService falls back to the first service, so both point at the same entry. A
        // category with no services leaves selectedRideService null.
        selectedServicePosition = categories[selectedCategoryPosition].services.indexOfFirst {
            selectedServiceKey?.let { key ->  it.key == key } == true
        }
        
        selectedRideService = categories[selectedCategoryPosition].services.find {
            selectedServiceKey?.let { key -> it.key == key } == true
        } ?: categories[selectedCategoryPosition].services.firstOrNull()
        
        selectedRideCategory = categories[selectedCategoryPosition]

        if (selectedServicePosition == -1) {
            selectedServicePosition = 0
        }

    }

    /**
     *  Обновление данных внутри адаптера
     */
    fun updateAdapter(
        items: List<TorvaVexCategory>,
        maxVisibleCount: Int,
        selectedServiceKey: TorvaVexServiceKey?,
        selectedCategoryKey: TorvaVexCategoryKey?
    ) {
        // Clearing the flag here means new data always ends loading mode, so getItemCount switches
        // back to the category count.
        isLoading = false
        categories.clear()
        this.maxVisibleCount = maxVisibleCount
        categories.addAll(items)

        applySelectedItem(selectedServiceKey, selectedCategoryKey)

        notifyDataSetChanged()
    }

    /**
     * Переключение состояния на "Загрузка"
     */
    fun showLoading() {
        // The stored categories are kept, but only updateAdapter turns loading off again.
        isLoading = true
        notifyDataSetChanged()
    }

    /**
     * Установка позиции выбранной категории
     */
    fun setSelectedCategory(selectedServicePosition: Int, selectedCategoryPosition: Int) {
        // Only the previously selected row is redrawn here, and selectedRideService and
        // selectedRideCategory are left as they were.
        this.selectedServicePosition = selectedServicePosition
        val oldSelectedCategoryPosition = this.selectedCategoryPosition
        this.selectedCategoryPosition = selectedCategoryPosition
        notifyItemChanged(oldSelectedCategoryPosition)
    }

    /**
     * Переключение состояния списка на свернутое
     */
    fun collapse() {
        isExpanded = false
        notifyDataSetChanged()
    }

    /**
     * Переключение состояния списка на развернутое
     */
    fun expand() {
        isExpanded = true
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, 1 while loading and 0 otherwise, and
        // onCreateViewHolder uses it to pick the layout.
        return if (isLoading) 1 else 0
    }

    override fun getItemCount(): Int {
        // While loading, the list shows exactly one row, whatever categories holds.
        return if (isLoading) 1 else categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TorvaVexViewHolder {
        return if (viewType == 0) {
            val displayParentView =
                LayoutInflater.from(parent.context)
                    .inflate(
                        LayoutIds.item_ride_preview_category,
                        parent,
                        false
                    )
            TorvaVexViewHolder.CategoryViewHolder(displayParentView)
        } else {
            val loadingParentView =
                LayoutInflater.from(parent.context)
                    .inflate(
                        LayoutIds.item_ride_preview_loading,
                        parent,
                        false
                    )
            TorvaVexViewHolder.LoadingViewHolder(loadingParentView)
        }
    }

    override fun onBindViewHolder(
        holder: TorvaVexViewHolder,
        position: Int
    ) {
        // Each category row is told whether it is the selected one, and the same
        // selectedServicePosition is passed to every row.
        when (holder) {
            is TorvaVexViewHolder.CategoryViewHolder -> holder.bindView(
                categories[position],
                isExpanded,
                onGuideClicked,
                maxVisibleCount,
                selectedCategoryPosition == position,
                selectedServicePosition,
                onItemClicked
            )

            is TorvaVexViewHolder.LoadingViewHolder -> holder.bindView(loadingTitle)

        }
    }

    companion object
}
