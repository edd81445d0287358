/*
 * Tests a single object; one abstract method, so a lambda can implement it.
 */
package app.functions;

public abstract interface ItemPredicate
{
  public abstract boolean test(Object item);
}
