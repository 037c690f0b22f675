/*
 * Models hints that arrive as JSON with a key and an optional payload, mapped through Gson
 * annotations. Each nested data class is one hint shape under the sealed base. Welcome,
 * feature-education, payment-promotion and tutorial hints carry a payload object, while guide and
 * general hints hold only their key. The companion gathers known key values to match against a
 * hint's key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.Education
import taxi.tap30.passenger.datastore.PaymentMethodPromotion
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem

/**
 * The base key is transient so Gson skips the superclass field. Each subclass overrides it with
 * its own serialized "key" field, which avoids two JSON fields of the same name in one class
 * hierarchy.
 */
sealed class Hint(@Transient open val key: HintKey) {

    /**
     * Some keys are plain String constants and others are already wrapped in HintKey. A String one
     * must be wrapped before it is compared with a hint's key.
     */
    companion object {
        const val DirectDebitAutoCharge = "directDebitAutoCharge"
        const val DirectDebitFullPage = "directDebitFullPage"
        const val WelcomeKey = "TorvaVexWelcome"
        const val GuideKey = "TorvaVexGuide"
        const val RideRequestTutorial = "rideSuggestionTutorial"
        const val inRideTipTutorialKey = "inRideTipTutorial"
        const val endRideTipTutorialKey = "endRideTipTutorial"
        const val poiTutorialKey = "poiTutorial"
        val registrationEducationKey: HintKey = HintKey("registration")
        val inRideRegistrationEducationKey: HintKey = HintKey("inRideRegistrationBNPL")
        val taraRegistrationEducationKey: HintKey = HintKey("taraIPGregistration")
        val DirectDebitPromotionKey: HintKey = HintKey("directDebit")
        val TaraIpgPromotionKey: HintKey = HintKey("taraIPGPromotion")
        val BNPLPromotionKey: HintKey = HintKey("bnpl")
    }


    /**
     * The "screens" array inside the payload becomes the list of welcome screens.
     */
    data class WelcomeHint(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val payload: Payload,
    ) : Hint(key) {
        data class Payload(
            @SerializedName("screens") val welcomeScreens: List<TorvaVexWelcomeItem>,
        )
    }

    data class FeatureEducationHint(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val onBoardingData: Education,
    ) : Hint(key)

    data class PaymentMethodPromotionHint(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val promotionData: PaymentMethodPromotion,
    ) : Hint(key)

    data class GuideHint(@SerializedName("key") override val key: HintKey) : Hint(key)

    data class GeneralHint(@SerializedName("key") override val key: HintKey) : Hint(key)

    data class Tutorial(
        @SerializedName("key") override val key: HintKey,
        @SerializedName("payload") val payload: TutorialPayload,
    ) : Hint(key)
}
