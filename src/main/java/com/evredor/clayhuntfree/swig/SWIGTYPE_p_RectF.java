/*
 * Wraps a native pointer as an opaque handle; getCPtr turns a null wrapper into pointer 0.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_RectF {
  private transient long swigCPtr;

  protected SWIGTYPE_p_RectF() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_RectF(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_RectF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
