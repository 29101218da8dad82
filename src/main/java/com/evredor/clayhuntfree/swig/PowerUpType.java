/*
 * Type-safe constants for five power-up kinds, each holding the integer native calls use;
 * swigToEnum maps such an integer back to its constant. In declaration order, None through
 * ScoreMultiplier4x take 0 to 4 from swigNext.
 */
package com.evredor.clayhuntfree.swig;

public final class PowerUpType {
  public final static PowerUpType None = new PowerUpType("None");
  public final static PowerUpType MediKit = new PowerUpType("MediKit");
  public final static PowerUpType PowerShells = new PowerUpType("PowerShells");
  public final static PowerUpType ScoreMultiplier2x = new PowerUpType("ScoreMultiplier2x");
  public final static PowerUpType ScoreMultiplier4x = new PowerUpType("ScoreMultiplier4x");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index lookup succeeds first because each value equals its position, so 3 returns
   * ScoreMultiplier2x directly; the scan handles other layouts, and 5 or -1 match nothing and
   * throw IllegalArgumentException.
   */
  public static PowerUpType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PowerUpType.class + " with value " + swigValue);
  }

  private PowerUpType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PowerUpType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PowerUpType(String swigName, PowerUpType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Order here must match the values for the index shortcut in swigToEnum to hit.
   */
  private static PowerUpType[] swigValues = { None, MediKit, PowerShells, ScoreMultiplier2x, ScoreMultiplier4x };
  private static int swigNext = 0;
}
