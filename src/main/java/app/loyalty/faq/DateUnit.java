/*
 * Lists three calendar units in rising length: day, month, year.
 */
package app.loyalty.faq;

public enum DateUnit {
    DAY,
    MONTH,
    YEAR
}
