package com.zenrarel.library;

import com.millennialmedia.android.MMAdView;

/**
 * Listener that AdLibrary hands to the Millennial Media banner.
 */
public class MyMediaAdListener implements MMAdView.MMAdListener {
}
