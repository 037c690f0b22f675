package midera.model

/** A rule as the app hands it to Midera.initialize; the engine gives it an id and a group. */
open class MockRuleDefinition(
    val title: String = "",
    val matchers: List<RequestMatcher> = listOf(),
    val responses: List<MockResponse> = listOf(),
    val defaultResponsePosition: Int? = null,
    val defaultTimeOutMillis: Long? = null,
)

/** One rule read from a JSON file in the assets, with the group it belongs to. */
class RuleFile(val group: String = "") : MockRuleDefinition()
