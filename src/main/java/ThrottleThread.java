/**
 * Once the start gate opens, each cycle lets the workers run for throttlePercent * 10 ms and then
 * suspends the live ones for the rest of a second, so 30 gives 300 ms running and 700 ms paused.
 * It loops until no worker is alive, then waits for the end gate.
 */
public class ThrottleThread extends Thread {
	ThrottleState state;

	public ThrottleThread( ThrottleState inState) {
		state = inState;
	}

	private boolean hasLiveWorkers() {
		int _live = 0;
		for ( int index = 0; index < state.threadCount; ++index) {
			if ( state.workers[ index].isAlive()) {
				++_live;
			}
		}
		return ( _live > 0 );
	}

	public void run() {
		Thread.currentThread().setPriority( Math.min( Thread.MAX_PRIORITY, Thread.currentThread().getPriority() + 1));
		state.startGate.awaitOpen();
		while ( hasLiveWorkers()) {
			try {
				Thread.sleep( state.throttlePercent * 10);
			} catch ( InterruptedException ex) {}
			for ( int index = 0; index < state.threadCount; ++index) {
				if ( state.workers[ index].isAlive()) {
					state.workers[ index].suspend();
				}
			}
			try {
				Thread.sleep( ( 100 - state.throttlePercent) * 10);
			} catch ( InterruptedException ex) {}
			for ( int index = 0; index < state.threadCount; ++index) {
				if ( state.workers[ index].isAlive()) {
					state.workers[ index].resume();
				}
			}
		}
		state.endGate.awaitOpen();
	}
}
