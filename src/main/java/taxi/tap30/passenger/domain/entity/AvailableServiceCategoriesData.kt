package taxi.tap30.passenger.domain.entity

/** The service category types (ServiceCategoryType names) available at a location. */
data class AvailableServiceCategoriesData(
    val serviceCategoryTypes: List<String>,
)
