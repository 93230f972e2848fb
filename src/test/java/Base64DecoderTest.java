/*
 * Checks that Base64Decoder.decode turns four-character groups into bytes with or without '='
 * padding, and rejects a short group, a symbol or non-ASCII letter.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class Base64DecoderTest {
	@Test
	public void decodesWithAndWithoutPadding() {
		assertArrayEquals( "Man".getBytes(), Base64Decoder.decode( "TWFu"));
		assertArrayEquals( "Ma".getBytes(), Base64Decoder.decode( "TWE="));
	}

	@Test
	public void rejectsBadInput() {
		for ( String bad : new String[] { "TWF", "TW!u", "TW\u00e9u"}) {
			try {
				Base64Decoder.decode( bad);
				fail( bad);
			} catch ( IllegalArgumentException expected) {}
		}
	}
}
