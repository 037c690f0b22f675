/*
 * Wraps OrderListModuleDefinition in a Koin module whose singletons are built lazily.
 */
package app.orders.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a fresh Module and registers every definition again.
 */
fun orderListModule(): Module = module(
    createdAtStart = false,
    moduleDeclaration = OrderListModuleDefinition
)
