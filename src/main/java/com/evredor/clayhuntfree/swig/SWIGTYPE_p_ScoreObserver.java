/*
 * Opaque handle to a native observer pointer, read through getCPtr by Score.setObserver, where a
 * null handle passes 0.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_ScoreObserver {
  private transient long swigCPtr;

  protected SWIGTYPE_p_ScoreObserver() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_ScoreObserver(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_ScoreObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
