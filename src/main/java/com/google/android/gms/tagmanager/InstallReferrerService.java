/*
 * Handles an install intent on IntentService's worker thread: reads its referrer extra, picks a
 * context, hands both to as.a, then passes the whole intent on to CampaignTrackingService.
 */
package com.google.android.gms.tagmanager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingService;

public final class InstallReferrerService
  extends IntentService
{
  CampaignTrackingService campaignTrackingService;
  /**
   * When set, it is used instead of the application context for both downstream calls.
   */
  Context presetContext;
  
  public InstallReferrerService() {
    this("InstallReferrerService");
	}
  
  private InstallReferrerService(String name) {
	    super(name);
	}
  
  private void passToCampaignTracking(Context context, Intent intent)
  {
    if (this.campaignTrackingService == null) {
      this.campaignTrackingService = new CampaignTrackingService();
    }
    CampaignTrackingService.a(context, intent);
    
  }
  
  protected final void onHandleIntent(Intent intent)
  {
    // This is null when the intent carries no referrer extra, and it is passed on unchanged.
    String referrer = intent.getStringExtra("referrer");
    Context context;
    // A preset context takes precedence over the application context.
    if (this.presetContext != null) {
      context = this.presetContext;
    } else {
      context = getApplicationContext();
    }
    as.a(context, referrer);
    
    passToCampaignTracking(context, intent);
  }
}
