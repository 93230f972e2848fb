/*
 * Checks that DesCipher rejects bad arguments with IllegalArgumentException carrying a short code,
 * and that decryptDefault throws CryptoException for a stored value.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DesCipherTest {
	/**
	 * Both construction and decrypt sit inside the try, so a failure from either counts; the
	 * message must equal the expected code exactly.
	 */
	private static void assertRejected( String message, String scheme, String key, String encrypted) throws Exception {
		try {
			new DesCipher( scheme, key).decrypt( encrypted);
			fail( message);
		} catch ( IllegalArgumentException ex) {
			assertEquals( message, ex.getMessage());
		}
	}

	@Test
	public void rejectsBadArguments() throws Exception {
		final String key = "CHANGE_ME_DESEDE_KEY_PLACEHOLDER";
		assertRejected( "EKN", "DESede", null, "TWFu");
		assertRejected( "EKL", "DESede", "short", "TWFu");
		assertRejected( "ESN: AES", "AES", key, "TWFu");
		assertRejected( "ESN", "DESede", key, " ");
	}

	@Test(expected = CryptoException.class)
	public void placeholderKeyCannotDecryptStoredNames() throws Exception {
		DesCipher.decryptDefault( "bKJ1KSmGf/iyqtieO93h4g==");
	}
}
