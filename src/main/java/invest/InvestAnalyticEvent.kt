package invest

/**
 * What the passenger did on the profit and withdraw screens, under the name it is logged with.
 */
enum class InvestAnalyticEvent(val eventName: String) {
    HelpClicked("invest_help_clicked"),
    VerifyClicked("invest_verify_clicked"),
    HistoryClicked("invest_history_clicked"),
    ProfitRowClicked("invest_profit_row_clicked"),
    NonRemovableBalanceClicked("invest_non_removable_balance_clicked"),
    DepositClicked("invest_deposit_clicked"),
    CreditPageOpened("invest_credit_page_opened"),
    WithdrawClicked("invest_withdraw_clicked"),
    RequestWithdrawClicked("invest_request_withdraw_clicked"),
    ConfirmWithdrawClicked("invest_confirm_withdraw_clicked"),
}
