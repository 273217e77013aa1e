// Stand-in for the AdWhirl SDK's network rotation manager (no registry serves it).
package com.adwhirl;

public class AdWhirlManager {
	public void resetRollover() {
	}
}
