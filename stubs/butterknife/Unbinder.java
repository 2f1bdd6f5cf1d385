package butterknife;

/**
 * Stand-in for the view-binding library's Unbinder: clears the fields that a binding set.
 */
public interface Unbinder {
    void unbind();
}
