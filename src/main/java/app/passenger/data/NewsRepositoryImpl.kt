package app.passenger.data

import app.driver.toNews
import passenger.api.NewsApi2
import taxi.tap30.api.NewsApi
import taxi.tap30.passenger.domain.entity.InRideNews

class NewsRepositoryImpl(private val newsApi: NewsApi) : NewsApi2 {
    override suspend fun getNews(): List<InRideNews> =
        newsApi.getNews().data.news.map { it.toNews() }
}
