package taxi.tap30.core.usecase;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interface defining an interceptor that is hooked into the HTTP client's chain.
 */
public interface RequestInterceptor extends Interceptor {

    /**
     * Intercepts the request in the chain.
     *
     * @param chain The interceptor chain that provides access to the intercepted request.
     * @return The response for the intercepted request.
     * @throws IOException if an I/O error occurs during the interception process.
     */
    @Override
    Response intercept(Interceptor.Chain chain) throws IOException;
}
