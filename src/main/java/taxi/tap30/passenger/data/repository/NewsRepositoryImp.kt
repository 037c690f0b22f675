/*
 * Adapts NewsApi to NewsRepository: each getNews call fetches once and maps every item to
 * InRideNews.
 */
package taxi.tap30.passenger.data.repository

import app.driver.toNews
import passenger.api.NewsRepository
import taxi.tap30.api.NewsApi
import taxi.tap30.passenger.domain.entity.InRideNews

class NewsRepositoryImp(val api: NewsApi) : NewsRepository {
    override suspend fun getNews(): List<InRideNews> {
        return api.getNews().data.news.map { it.toNews() }
    }
}
