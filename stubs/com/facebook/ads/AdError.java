// Stand-in for Facebook Audience Network (not served here): no ad server; an ad that is asked to load reports loaded.
package com.facebook.ads;

/**
 * Empty here; Audience Network's AdError carries an error code and message.
 */
public class AdError {
}
