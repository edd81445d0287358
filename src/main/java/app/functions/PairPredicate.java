/*
 * Gives a yes/no answer for two objects; its single abstract method lets a lambda implement it.
 */
package app.functions;

public abstract interface PairPredicate
{
  public abstract boolean test(Object first, Object second);
}
