/*
 * Koin module: one RewardApi created from the shared Retrofit, one RewardRepositoryImp registered
 * as RewardApi2, one data store registered as RewardStore, and a new view model for each request.
 */
package promotion.reward

import org.koin.dsl.module

import retrofit2.Retrofit

import passenger.api.RewardApi2

import app.passenger.data.RewardRepositoryImp

import reward.RewardDataStore
import reward.RewardStore

import taxi.tap30.api.RewardApi

fun createRewardModule() = module {

    single<RewardApi> { get<Retrofit>().create(RewardApi::class.java) }

    single<RewardApi2> {
        RewardRepositoryImp(api = get())
    }

    single { RewardDataStore() as RewardStore }

    factory { RewardViewModel(get(), get()) }
}
