package com.google.android.gms.tagmanager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingService;

public final class InstallReferrerService
  extends IntentService
{
  CampaignTrackingService a;
  Context b;
  
  public InstallReferrerService() {
    // IntentService uses this name for its worker thread.
    this("InstallReferrerService");
	}
  
  private InstallReferrerService(String name) {
	    super(name);
	}
  
  private void a(Context context, Intent intent)
  {
    if (this.a == null) {
      this.a = new CampaignTrackingService();
    }
    CampaignTrackingService.a(context, intent);
    
  }
  
  protected final void onHandleIntent(Intent intent)
  {
    // referrer is null when the intent has no such extra, and that null is passed on as is.
    String referrer = intent.getStringExtra("referrer");
    Context context;
    // A preset b takes precedence over the application context.
    if (this.b != null) {
      context = this.b;
    } else {
      context = getApplicationContext();
    }
    as.a(context, referrer);
    
    a(context, intent);
  }
}
