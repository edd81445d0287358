/*
 * Takes two objects and returns nothing; one abstract method, so lambdas fit.
 */
package app.functions;

public abstract interface PairConsumer
{
  public abstract void accept(Object first, Object second);
}
