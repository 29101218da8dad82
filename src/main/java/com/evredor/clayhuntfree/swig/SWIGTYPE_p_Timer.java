/*
 * Opaque wrapper around a native pointer; the no-argument constructor leaves it 0, as getCPtr does
 * for null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_Timer {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Timer() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_Timer(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_Timer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
