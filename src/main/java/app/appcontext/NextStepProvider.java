package app.appcontext;

import taxi.tap30.core.usecase.NextStep;

/**
 * Used to provide the next step of the application.
 */
public interface NextStepProvider {
    /**
     * Retrieves the next step of the application.
     */
    NextStep getNextStep();
}
