/*
 * Wraps a native GLushort address with no ownership or cleanup; getCPtr gives the address, or 0
 * for null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_GLushort {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GLushort(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GLushort() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GLushort obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
