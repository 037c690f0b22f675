package app.bralavex.viewmodel

/** The rows of the Tara wallet's settings sheet. */
enum class WalletSettingsItem {
    TermsAndConditions,
    Deactivate,
}
