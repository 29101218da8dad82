/*
 * Wraps an observer object behind a long handle, and forwards each notification method to
 * BridgeJNI with that handle and this wrapper. The public constructor asks BridgeJNI for a new
 * object and owns it, so delete or finalization destroys it; the protected constructor lets
 * callers choose ownership. Application.addObserver receives both this wrapper's handle and the
 * wrapper itself.
 */
package com.evredor.clayhuntfree.swig;

public class ApplicationEventObserver {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ApplicationEventObserver() {
    this(BridgeJNI.new_ApplicationEventObserver(), true);
  }

  protected ApplicationEventObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ApplicationEventObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Follows the same ownership rule as Application.delete: it destroys the object only when it
   * owns it, clears the flag first, and always zeroes the handle, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BridgeJNI.delete_ApplicationEventObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean onApplicationEvent(ApplicationEvent event) {
    // Sends the event's int code, so a null event throws NullPointerException before BridgeJNI is
    // reached; the boolean result comes straight back from BridgeJNI.
    return BridgeJNI.ApplicationEventObserver_onApplicationEvent(swigCPtr, this, event.swigValue());
  }

  public void onAdLoadedOrFailedToLoad() {
    BridgeJNI.ApplicationEventObserver_onAdLoadedOrFailedToLoad(swigCPtr, this);
  }

  public void onLeaderBoardRankRetrieved(String bestList, int rank) {
    BridgeJNI.ApplicationEventObserver_onLeaderBoardRankRetrieved(swigCPtr, this, bestList, rank);
  }

  public void onCoreArcheryAdRequested() {
    BridgeJNI.ApplicationEventObserver_onCoreArcheryAdRequested(swigCPtr, this);
  }

  public void onOfferwallDismissed() {
    BridgeJNI.ApplicationEventObserver_onOfferwallDismissed(swigCPtr, this);
  }

  public void onCoinsSuccesfullyPurchased(int amount) {
    BridgeJNI.ApplicationEventObserver_onCoinsSuccesfullyPurchased(swigCPtr, this, amount);
  }

  public void onSponsorBonusAdLoaded() {
    BridgeJNI.ApplicationEventObserver_onSponsorBonusAdLoaded(swigCPtr, this);
  }

  public void onSponsorBonusDismissed() {
    BridgeJNI.ApplicationEventObserver_onSponsorBonusDismissed(swigCPtr, this);
  }

  public void onSponsorBonusClaimed(int xpAward) {
    BridgeJNI.ApplicationEventObserver_onSponsorBonusClaimed(swigCPtr, this, xpAward);
  }

  public void onSponsorBonusAdNotFound() {
    BridgeJNI.ApplicationEventObserver_onSponsorBonusAdNotFound(swigCPtr, this);
  }

  public void offerwallPromoRequested() {
    BridgeJNI.ApplicationEventObserver_offerwallPromoRequested(swigCPtr, this);
  }

}
