package app.news

import passenger.api.NewsApi2
import taxi.tap30.passenger.domain.entity.InRideNews

class GetInRideNewsUseCase(
    val newsRepository: NewsApi2
) {
    /**
     * Returns the repository's list as is; any failure from getNews reaches the caller.
     */
    suspend fun execute(): List<InRideNews> {
        return newsRepository.getNews()
    }
}
