/*
 * Holds a native Node address it never frees; getCPtr returns it, and 0 for a null holder.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_Node {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Node(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Node() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Node obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
