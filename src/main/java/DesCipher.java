import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public class DesCipher {

	private KeySpec keySpec;
	private SecretKeyFactory keyFactory;
	private Cipher cipher;


	public DesCipher(String encryptionScheme) throws CryptoException {
		this(encryptionScheme, "CHANGE_ME_DESEDE_KEY_PLACEHOLDER");
	}

	
	public DesCipher(String encryptionScheme, String encryptionKey)
			throws CryptoException {

		if (encryptionKey == null)
			throw new IllegalArgumentException("EKN");
		if (encryptionKey.trim().length() < 24)
			throw new IllegalArgumentException("EKL");

		try {
			byte[] keyAsBytes = encryptionKey.getBytes("UTF8");

			if (encryptionScheme.equals("DESede")) {
				keySpec = new DESedeKeySpec(keyAsBytes);
			} else if (encryptionScheme.equals("DES")) {
				keySpec = new DESKeySpec(keyAsBytes);
			} else {
				throw new IllegalArgumentException("ESN: " + encryptionScheme);
			}

			keyFactory = SecretKeyFactory.getInstance(encryptionScheme);
			cipher = Cipher.getInstance(encryptionScheme);

		} catch (InvalidKeyException e) {
			throw new CryptoException(e);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException(e);
		} catch (NoSuchPaddingException e) {
			throw new CryptoException(e);
		}

	}

	
	public String decrypt(String encryptedString) throws CryptoException {
		
		if (encryptedString == null || encryptedString.trim().length() <= 0)
			throw new IllegalArgumentException("ESN");

		try {
			SecretKey key = keyFactory.generateSecret(keySpec);
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] encryptedBytes = Base64Decoder.decode(encryptedString);
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			return bytesToString(decryptedBytes);
		} catch (Exception e) {
			throw new CryptoException(e);
		}

	}

	
	public static String decryptDefault(String encryptedString)
			throws CryptoException {
		return new DesCipher("DESede").decrypt(encryptedString);
	}
	
	
  private static String bytesToString(byte d[]) {
		StringBuffer buf = new StringBuffer();
		for (int i=0; i<d.length; i++) {
			buf.append((char)d[i]);
		}
		return buf.toString();
	}

}
