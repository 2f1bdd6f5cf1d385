package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for the view-binding library's entry point: bind constructs the target's
 * "<target class name>_ViewBinding(target, view)", which finds the views and sets the fields.
 */
public final class ButterKnife {

    public static Unbinder bind(Object target, View source) {
        String bindingName = target.getClass().getName() + "_ViewBinding";
        try {
            return (Unbinder) Class.forName(bindingName)
                    .getConstructor(target.getClass(), View.class)
                    .newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Unable to bind " + bindingName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to find " + bindingName, e);
        }
    }
}
