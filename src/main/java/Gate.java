public class Gate {
	protected boolean open;
	protected boolean autoReset;
	
	public Gate(boolean _open, boolean _autoReset) {
		open = _open;
		autoReset = _autoReset;
	}

	public synchronized boolean awaitOpen()
	{
		boolean success = true;
		while (!open && success) {
			try {
				wait();
			} catch(Exception ex) {
				success = false;
			}
		}
		if(autoReset)
			open = false;
		return success;
	}

	public static boolean awaitAll(Gate[] others) {
		boolean allReady = true;
		for(int i = 0; i < others.length; i++) {
			allReady &= others[i].awaitOpen();
		}
		return allReady;
	}

	public synchronized void close() {
		open = false;
	}
	
	public synchronized void openGate() {
		open = true;
		notifyAll();
	}
}
