// Stand-in for the game's helper library: a random number of the given bits.
package com.google.a;

import java.util.Random;

public class h {
	public static int a(int bits) {
		return new Random().nextInt(1 << bits);
	}
}
