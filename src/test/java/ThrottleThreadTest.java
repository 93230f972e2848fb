/*
 * Checks that a ThrottleThread at maximum priority freezes a busy worker: with one worker at 10
 * percent, the worker's counter must not move during a 300 ms window.
 */
import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;

public class ThrottleThreadTest {
	private static volatile boolean stop = false;

	@Test
	public void throttlerAtHighestPrioritySuspendsWorkers() throws Exception {
		final AtomicLong count = new AtomicLong();
		Thread worker = new Thread() {
			public void run() {
				while ( !stop) {
					count.incrementAndGet();
				}
			}
		};
		ThrottleState state = new ThrottleState();
		state.threadCount = 1;
		state.throttlePercent = 10;
		state.startGate = new Gate( true, false);
		state.endGate = new Gate( true, false);
		state.workers = new Thread[] { worker};
		// A new Thread takes its creator's priority, so raising it only around the constructor
		// gives the throttler MAX_PRIORITY without leaving the test thread there.
		final int oldPriority = Thread.currentThread().getPriority();
		Thread.currentThread().setPriority( Thread.MAX_PRIORITY);
		ThrottleThread throttler = new ThrottleThread( state);
		Thread.currentThread().setPriority( oldPriority);
		worker.start();
		throttler.start();
		Thread.sleep( 400); // runs for 100 ms, then suspended up to 1000 ms
		final long before = count.get();
		Thread.sleep( 300);
		final long after = count.get();
		// The static volatile flag lets the worker's loop see the change and end.
		stop = true;
		throttler.join( 5000);
		assertEquals( before, after);
	}
}
