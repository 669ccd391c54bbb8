// Stand-in for the game's helper library: the id that CmGame orders carry (here this install's uid).
package com.google.extra.platform;

public class Utils {
	public static String get_mmid() {
		return String.valueOf(android.os.Process.myUid());
	}
}
