/*
 * Holds a native object's address with a flag saying whether Java owns it, and forwards each score
 * callback to BridgeJNI together with that address and this wrapper.
 */
package com.evredor.clayhuntfree.swig;

public class ScoreObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ScoreObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so native code receives a null address instead of Java throwing on
   * the field read.
   */
  protected static long getCPtr(ScoreObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when owned, then zeroes the address so later calls, including the
   * one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BridgeJNI.delete_ScoreObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void scoreUpdated() {
    BridgeJNI.ScoreObserver_scoreUpdated(swigCPtr, this);
  }

  public void scoreRoundUpdated() {
    BridgeJNI.ScoreObserver_scoreRoundUpdated(swigCPtr, this);
  }

  public void shellBonusUpdated() {
    BridgeJNI.ScoreObserver_shellBonusUpdated(swigCPtr, this);
  }

  public void maxScoreUpdated() {
    BridgeJNI.ScoreObserver_maxScoreUpdated(swigCPtr, this);
  }

  public void highScoreUpdated() {
    BridgeJNI.ScoreObserver_highScoreUpdated(swigCPtr, this);
  }

}
