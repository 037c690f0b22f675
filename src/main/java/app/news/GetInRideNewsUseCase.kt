/*
 * Fetches the in-ride news list by delegating directly to the news repository.
 */
package app.news

import passenger.api.NewsRepository
import taxi.tap30.passenger.domain.entity.InRideNews

class GetInRideNewsUseCase(
    val newsRepository: NewsRepository
) {
    suspend fun execute(): List<InRideNews> {
        return newsRepository.getNews()
    }
}
