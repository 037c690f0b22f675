/*
 * Wraps a hint key string in an inline class, giving keys their own type.
 */
package taxi.tap30.api

@JvmInline
value class HintKey(val value : String){
    companion object{
        const val InvestFullPageKey = "walletTopUp"
    }
}
