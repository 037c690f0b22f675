/*
 * A ResultCallback implementation that declares no members of its own.
 */
package app.playservices;

public final class DefaultCallback implements ResultCallback {
}
