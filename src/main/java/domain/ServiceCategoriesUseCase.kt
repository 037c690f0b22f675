package domain

import kotlinx.coroutines.flow.StateFlow

/** The ride services the core services offer and the category each belongs to. */
interface ServiceCategoriesUseCase {
    fun execute(): StateFlow<List<String>?>

    fun getAllCategories(): StateFlow<List<String>?>

    fun getSelectServiceCategory(serviceKey: String): String?
}
