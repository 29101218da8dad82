/*
 * Opaque holder for a native CallBack address with no behaviour; getCPtr yields it, or 0 for null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_CallBack {
  private transient long swigCPtr;

  protected SWIGTYPE_p_CallBack(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CallBack() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
