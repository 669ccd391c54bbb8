// Stand-in for the game's native library: a Robolectric shadow of jniUtils that records and prints
// each native call that the Java side makes.
package host;

import com.BrilaVik.org.jniUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(jniUtils.class)
public class ShadowJniUtils {
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		System.out.println("game <- " + call);
		calls.add(call);
	}

	/**
	 * Each shadowed method here only prints and records its arguments; none of them runs the
	 * game's native code.
	 */
	@Implementation
	protected static void nativeInitPayIndexPrice(int[] ids, int[] prices) {
		record("nativeInitPayIndexPrice ids " + Arrays.toString(ids) + " prices " + Arrays.toString(prices));
	}

	@Implementation
	protected static void nativePayOperator(int operatorType) {
		record("nativePayOperator " + operatorType);
	}

	@Implementation
	protected static void nativePayType(int payType) {
		record("nativePayType " + payType);
	}

	@Implementation
	protected static void nativeAddCoinByIndex(int index) {
		record("nativeAddCoinByIndex " + index);
	}

	@Implementation
	protected static void nativeOrderLog(int orderType, String name, int id, int status, String payRes) {
		record("nativeOrderLog " + orderType + " " + name + " " + id + " " + status + " " + payRes);
	}
}
