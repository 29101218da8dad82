/*
 * Untyped native pointer kept as an opaque long; getCPtr returns it, or 0 when the wrapper is
 * null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_void() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
