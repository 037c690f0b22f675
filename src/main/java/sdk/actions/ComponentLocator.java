/*
 * Looks up the core component in the registry and logs an error with the caller's message when it
 * is missing, unless developer mode is on.
 */
package sdk.actions;

import android.util.Log;
import component.CoreComponent;
import app.store2.ComponentRegistry;
import ir.metrix.internal.MetrixException;

public final class ComponentLocator {

    public static final ComponentLocator instance = new ComponentLocator();

    /**
     * The $this parameter is not used; every action passes the shared instance.
     */
    public static final CoreComponent resolveComponent(ComponentLocator $this, String message) {

        ComponentRegistry $this$getComponent$iv = ComponentRegistry.INSTANCE;
        CoreComponent component = $this$getComponent$iv.<CoreComponent>getComponent(CoreComponent.class);
        // A null result is still returned to the caller; logging only reports it. In developer
        // mode nothing is logged.
        if (component == null && !$this$getComponent$iv.getDeveloperMode()) {
            boolean emptyMessage = false;
            // A message of length zero turns off logging for that lookup.
            if (message.length() == 0) {
                emptyMessage = true;
            }
            if (!emptyMessage) {
                Log.e("Metrix", message, new MetrixException("Unable to obtain the Metrix component. This probably means Metrix initialization has failed."));
            }
        }
        return component;
    }
}
