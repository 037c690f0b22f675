/*
 * Wraps each component from a ComponentRegistrar whose getName() is non-null so that its factory
 * runs between c_2.pushTrace(name) and c_2.popTrace(). processRegistrar returns a new list in the
 * registrar's order, and components with a null name pass through unchanged.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;
import app.components.c_2;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
	// Runs the component's factory inside a trace section named after the component.
	public static Object createWithTrace(String componentName, Component<?> component,
			ComponentContainer container) {
		// Because pushTrace sits inside the try, the finally block calls popTrace even when the
		// factory throws, so each push is matched by one pop.
		try {
			c_2.pushTrace(componentName);
			return component.getFactory().create(container);
		} finally {
			c_2.popTrace();
		}
	}

	@Override
	public List<Component<?>> processRegistrar(ComponentRegistrar registrarToDecorate) {
		List<Component<?>> components = new ArrayList<Component<?>>();
		for (Component<?> component : registrarToDecorate.getComponents()) {
			String componentName = component.getName();
			if (componentName != null) {
				// The loop variable is reassigned on the next line, so the lambda captures this
				// final copy of the original component instead.
				final Component<?> registeredComponent = component;
				// withFactory yields a new component; createWithTrace runs only when the container
				// later asks for an instance.
				component = component.withFactory(container -> createWithTrace(componentName, registeredComponent, container));
			}
			components.add(component);
		}
		return components;
	}
}
