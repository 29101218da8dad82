/*
 * Holds a native GLint address it never frees; getCPtr returns it, and a null holder yields 0.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_GLint {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GLint(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GLint() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GLint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
