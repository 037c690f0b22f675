/*
 * Groups the hint lists from one response by category, each list nullable and defaulting to null,
 * so a category that is left out stays null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Three JSON keys differ from their property names: torvaVexGuide fills guide, torvaVexWelcome
 * fills welcome and taraIPGEducation fills taraIpgEducation, while bnplEducations,
 * taraIpgEducation and invest share one hint type.
 */
data class GetHintsDto(
    @SerializedName("torvaVexGuide")
    val guide: List<Hint.GuideHint>? = null,
    @SerializedName("torvaVexWelcome")
    val welcome: List<Hint.WelcomeHint>? = null,
    @SerializedName("tutorials")
    val tutorials: List<Hint.Tutorial>? = null,
    @SerializedName("promotions")
    val promotions: List<Hint.GeneralHint>? = null,
    @SerializedName("paymentPromotions")
    val paymentPromotions: List<Hint.PaymentMethodPromotionHint>? = null,
    @SerializedName("bnplEducations")
    val bnplEducations: List<Hint.FeatureEducationHint>? = null,
    @SerializedName("taraIPGEducation")
    val taraIpgEducation: List<Hint.FeatureEducationHint>? = null,
    @SerializedName("invest")
    val invest: List<Hint.FeatureEducationHint>? = null
)
