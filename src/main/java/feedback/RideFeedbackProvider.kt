package feedback

/**
 * Only AppKoinModule names it (a factory of six resolved dependencies); no member is called
 * anywhere and nothing says of which types the dependencies are.
 */
class RideFeedbackProvider(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val sixth: Any
)
