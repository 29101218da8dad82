/*
 * Holds a native GLuint address it never frees; the no-argument constructor leaves it 0, as
 * getCPtr does for null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_GLuint {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GLuint(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GLuint() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GLuint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
