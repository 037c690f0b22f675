/*
 * Three component sizes, single to triple, with nothing else attached.
 */
package taxi.tap30.passenger.domain.entity;

public enum ComponentType {

    Single,

    Double,

    Triple
}
