/*
 * Declares a single yes-or-no availability query for implementers to answer.
 */
package com.ralrino.ui;

public abstract interface AvailabilityChecker
{
  public abstract boolean isAvailable();
}
