/*
 * Declares a contract for holding a Koin container: starting it, reading it back, loading or
 * unloading modules singly or as a list, and stopping it.
 */
package di;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

/**
 * Holds the Koin application and manages starting, stopping and loading of modules.
 */
public interface KoinContext {

    Koin get();

    Koin getOrNull();

    void loadKoinModules(Module modules);

    void loadKoinModules(List<Module> modules);

    /**
     * Java callers must return Unit.INSTANCE from the lambda that receives the KoinApplication.
     */
    KoinApplication startKoin(Function1<? super KoinApplication, Unit> appDeclaration);

    KoinApplication startKoin(KoinApplication koinApplication);

    void stopKoin();

    void unloadKoinModules(Module modules);

    void unloadKoinModules(List<Module> modules);
}
