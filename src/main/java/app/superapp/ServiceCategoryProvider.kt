/*
 * Derives category lists from the repository's core-services map as StateFlows that are null while
 * the map is null. Equal init entries are removed before flattening, so an init stored under
 * several types contributes once. Single-key lookups go to the repository.
 */
package app.superapp

import app.flow.map
import domain.ServiceCategoriesUseCase
import kotlinx.coroutines.flow.StateFlow

class ServiceCategoryProvider(private val superAppInitRepository: SuperAppInitRepository) : ServiceCategoriesUseCase {
    /**
     * Yields service keys, not category types.
     */
    override fun execute(): StateFlow<List<String>?> =
        superAppInitRepository.coreServicesMap.map { servicesInitMap ->
            servicesInitMap?.values?.distinct()
                ?.flatMap { serviceInit -> serviceInit.services.keys }
        }

    override fun getAllCategories(): StateFlow<List<String>?> =
        superAppInitRepository.coreServicesMap.map { servicesInitMap ->
            servicesInitMap?.values
                ?.distinct()
                ?.flatMap { serviceInit -> serviceInit.services.values.map { service -> service.categoryType } }
        }

    override fun getSelectServiceCategory(serviceKey: String): String? {
        return superAppInitRepository.getRelatedServiceCategory(serviceKey)
    }
}
