/*
 * Carries a native pointer as an opaque handle with no operations of its own; getCPtr gives 0 for
 * null.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_SoundBridge {
  private transient long swigCPtr;

  protected SWIGTYPE_p_SoundBridge() {
    this.swigCPtr = 0;
  }

  protected SWIGTYPE_p_SoundBridge(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_SoundBridge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
