/*
 * Single action taking a home-reload flag and a URL string.
 */
package payment;

public interface PaymentExecutor {
    void execute(boolean reloadHome, String url);

}
