/*
 * Uses reflection to run every injection method of the application's AppComponent on a freshly
 * built instance of its target class, and asserts that each @Inject field that class declares ends
 * up non-null. Interfaces, abstract classes and Injector helpers are skipped, and the number of
 * targets actually checked is compared with a fixed count.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

import co.brivedex.shoppingapp.Injection.AppComponent;

/** The component App builds fills every @Inject field of every target it serves. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void everyInjectMethodFillsItsTarget() throws Exception {
        AppComponent component = App.getInstance().getAppComponent();
        int targets = 0;
        for (Method method : AppComponent.class.getMethods()) {
            // The target is the first parameter, so each method of AppComponent must take at least
            // one, or this index throws.
            Class<?> type = method.getParameterTypes()[0];
            if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers())
                    || type.getSimpleName().endsWith("Injector")) {
                continue;
            }
            // Each target needs a no-argument constructor; the instance is not attached to any
            // activity or view.
            Object target = type.getDeclaredConstructor().newInstance();
            method.invoke(component, target);
            // getDeclaredFields sees only fields declared by the class itself, so @Inject fields
            // inherited from a superclass are not checked.
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(target));
                }
            }
            targets++;
        }
        // Adding or removing an injection method for a concrete target changes this count and must
        // be matched here.
        assertEquals(47, targets);
    }
}
