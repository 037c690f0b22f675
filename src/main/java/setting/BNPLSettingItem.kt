package setting

/** The rows of the pay-later settings sheet; the home graph decides where each one leads. */
enum class BNPLSettingItem {
    TransactionHistory,
    Faq,
    TermsAndCondition,
    BNPLCancellation,
}
