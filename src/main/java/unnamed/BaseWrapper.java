package unnamed;

/**
 * Base of the wrapper classes; ConcreteBaseWrapper is its plain form.
 */
public abstract class BaseWrapper {
}
