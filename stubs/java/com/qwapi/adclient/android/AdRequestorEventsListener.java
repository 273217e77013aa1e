// Stand-in for the Quattro SDK's request listener (no registry serves it).
package com.qwapi.adclient.android;

public class AdRequestorEventsListener {
}
