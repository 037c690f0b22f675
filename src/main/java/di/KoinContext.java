package di;

import im.l_2;

import java.util.List;

import ul.g0_2;

/**
 * Holds the Koin application and manages starting, stopping and loading of modules.
 */
public interface KoinContext {

    xo.a_2 get();

    xo.a_2 getOrNull();

    void loadKoinModules(ep.a_2 modules);

    void loadKoinModules(List<ep.a_2> modules);

    /**
     * Both overloads return the started application; one takes a declaration callback, the other
     * an instance.
     */
    xo.b_2 startKoin(l_2<? super xo.b_2, g0_2> appDeclaration);

    xo.b_2 startKoin(xo.b_2 koinApplication);

    void stopKoin();

    void unloadKoinModules(ep.a_2 modules);

    void unloadKoinModules(List<ep.a_2> modules);
}
