/*
 * Two payment method choices, cash or credit, with nothing else attached.
 */
package taxi.tap30.passenger.domain.entity;

public enum PaymentMethod {

    Cash,

    Credit,
}
