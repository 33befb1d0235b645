/*
 * Stand-in for firebase-common's factory wrapper of a named component (not public there): creates the
 * component through the component's own factory.
 */
package factories;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NamedComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Component component;

    public NamedComponentFactory(int kind, String name, Component component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        return component.getFactory().create(container);
    }
}
