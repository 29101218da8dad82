/*
 * Defines a closed set of five application events as singleton objects. Each carries a name,
 * returned by toString, and an int code from swigValue, which is what reaches BridgeJNI;
 * swigToEnum turns a code back into its constant.
 */
package com.evredor.clayhuntfree.swig;

public final class ApplicationEvent {
  public final static ApplicationEvent TutorialApproved = new ApplicationEvent("TutorialApproved");
  public final static ApplicationEvent BackButtonPressed = new ApplicationEvent("BackButtonPressed");
  public final static ApplicationEvent ApplicationPaused = new ApplicationEvent("ApplicationPaused");
  public final static ApplicationEvent PlayerSuccessfullySignedIn = new ApplicationEvent("PlayerSuccessfullySignedIn");
  public final static ApplicationEvent PlayerNotSignedIn = new ApplicationEvent("PlayerNotSignedIn");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: when the code is a valid index whose entry holds that code, that entry is returned;
   * otherwise every entry is scanned, and a code such as 7 or -1 throws IllegalArgumentException.
   */
  public static ApplicationEvent swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ApplicationEvent.class + " with value " + swigValue);
  }

  private ApplicationEvent(String swigName) {
    this.swigName = swigName;
    // Codes follow declaration order, from TutorialApproved 0 to PlayerNotSignedIn 4, because the
    // constants are built while swigNext still holds its default 0.
    this.swigValue = swigNext++;
  }

  private ApplicationEvent(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ApplicationEvent(String swigName, ApplicationEvent swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ApplicationEvent[] swigValues = { TutorialApproved, BackButtonPressed, ApplicationPaused, PlayerSuccessfullySignedIn, PlayerNotSignedIn };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
