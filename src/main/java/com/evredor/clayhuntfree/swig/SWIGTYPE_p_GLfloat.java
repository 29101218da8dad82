/*
 * Holds a native GLfloat address without owning or freeing it; getCPtr returns the address, or 0
 * for null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_GLfloat {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GLfloat(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GLfloat() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GLfloat obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
