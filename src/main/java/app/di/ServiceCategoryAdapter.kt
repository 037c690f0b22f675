package app.di

/** Only AppKoinModule names it (a factory with no arguments); no member is called anywhere. */
class ServiceCategoryAdapter
