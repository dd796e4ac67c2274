/*
 * Single-method callback that receives a result as an untyped Object.
 */
package com.ralrino.ui;

public abstract interface ResultConsumer
{
  public abstract void accept(Object value);
}
