public class CryptoException extends Exception {
	public CryptoException(Throwable t) {
		super(t);
	}
}
