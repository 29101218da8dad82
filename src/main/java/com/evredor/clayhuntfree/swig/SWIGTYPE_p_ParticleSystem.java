/*
 * Wraps a native ParticleSystem address with no ownership or cleanup; the futureUse flag is
 * ignored, and getCPtr maps null to 0.
 */
package com.evredor.clayhuntfree.swig;

public class SWIGTYPE_p_ParticleSystem {
  private transient long swigCPtr;

  protected SWIGTYPE_p_ParticleSystem(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ParticleSystem() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ParticleSystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
