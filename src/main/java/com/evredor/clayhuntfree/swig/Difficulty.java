/*
 * Type-safe constants for three difficulty levels, each carrying the integer that native calls
 * use, with swigToEnum turning such an integer back into its constant. Built in declaration order,
 * Beginner, Expert and Pro take 0, 1 and 2 from swigNext.
 */
package com.evredor.clayhuntfree.swig;

public final class Difficulty {
  public final static Difficulty Beginner = new Difficulty("Beginner");
  public final static Difficulty Expert = new Difficulty("Expert");
  public final static Difficulty Pro = new Difficulty("Pro");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The array index is tried first because each value equals its position, so 1 returns Expert at
   * once; the linear scan covers any other layout, and 7 matches nothing and throws.
   */
  public static Difficulty swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Difficulty.class + " with value " + swigValue);
  }

  private Difficulty(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Difficulty(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Difficulty(String swigName, Difficulty swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static Difficulty[] swigValues = { Beginner, Expert, Pro };
  private static int swigNext = 0;
}
