/*
 * Final subclass that adds no members and inherits everything from BaseWrapper.
 */
package unnamed;

public final class ConcreteBaseWrapper extends BaseWrapper {}
