// Stand-in for the Quattro SDK's request parameter (no registry serves it).
package com.qwapi.adclient.android.requestparams;

public enum DisplayMode { autoRotate }
