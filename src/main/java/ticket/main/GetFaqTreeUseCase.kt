package ticket.main

/**
 * Only faqModule names it (a factory of one resolved dependency); no member is called anywhere and
 * nothing says of which type the dependency is.
 */
class GetFaqTreeUseCase(
    private val dependency: Any
)
