// Stand-in for Google Play's in-app billing service interface (billing service, not rebuilt): the type only.
package com.android.vending.billing;

public interface IInAppBillingService {
}
