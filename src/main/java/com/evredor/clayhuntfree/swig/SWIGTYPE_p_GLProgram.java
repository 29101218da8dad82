/*
 * Opaque holder for a native GLProgram address, offering no operations; getCPtr returns it, and 0
 * for a null holder.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_GLProgram {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GLProgram(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GLProgram() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GLProgram obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
