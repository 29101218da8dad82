/*
 * Exposes three int counters, each read and written through BridgeJNI by a getter and setter pair,
 * plus a reset. Nothing is cached on the Java side, so every get returns whatever BridgeJNI
 * reports at that moment.
 */
package com.evredor.clayhuntfree.swig;

public class ArcadeGameStatistics {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Creates a new object through BridgeJNI and owns it, so delete or finalization releases it
   * once, and later deletes do nothing.
   */
  public ArcadeGameStatistics() {
    this(BridgeJNI.new_ArcadeGameStatistics(), true);
  }

  protected ArcadeGameStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ArcadeGameStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A setter called after delete forwards handle 0, because the handle is zeroed here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BridgeJNI.delete_ArcadeGameStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getHitsInRow30() {
    return BridgeJNI.ArcadeGameStatistics_hitsInRow30_get(swigCPtr, this);
  }

  public void setHitsInRow30(int value) {
    BridgeJNI.ArcadeGameStatistics_hitsInRow30_set(swigCPtr, this, value);
  }

  public int getHitsInRow10() {
    return BridgeJNI.ArcadeGameStatistics_hitsInRow10_get(swigCPtr, this);
  }

  public void setHitsInRow10(int value) {
    BridgeJNI.ArcadeGameStatistics_hitsInRow10_set(swigCPtr, this, value);
  }

  public int getHitsInRow50() {
    return BridgeJNI.ArcadeGameStatistics_hitsInRow50_get(swigCPtr, this);
  }

  public void setHitsInRow50(int value) {
    BridgeJNI.ArcadeGameStatistics_hitsInRow50_set(swigCPtr, this, value);
  }

  public void reset() {
    BridgeJNI.ArcadeGameStatistics_reset(swigCPtr, this);
  }

}
