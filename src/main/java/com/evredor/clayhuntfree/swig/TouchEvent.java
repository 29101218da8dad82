/*
 * getCPtr hands generated code the native address kept in swigCPtr; transient keeps that address
 * out of Java serialization.
 */
package com.evredor.clayhuntfree.swig;

/**
 * Java handle onto a native TouchEvent. A null event maps to pointer 0.
 */
public class TouchEvent {
  private transient long swigCPtr;

  protected static long getCPtr(TouchEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
