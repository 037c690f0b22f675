package app.map3;

import t1.t_2;

/**
 * Contract for an object whose position on screen callers can both read and reassign.
 */
public interface ScreenPositionHolder {
    t_2 getPositionInTheScreen();

    void setPositionInTheScreen(t_2 positionInTheScreen);
}
