// Stand-in for the StartApp ad SDK (not served here): no ad server; an ad that is asked to load reports loaded.
package com.startapp.sdk.adsbase;

public class Ad {
}
