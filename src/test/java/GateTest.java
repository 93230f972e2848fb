/*
 * Checks that Gate.awaitAll returns true only once another thread opens the closed gate, after
 * which the auto-reset gate is closed again while the other stays open.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GateTest {
	@Test
	public void awaitAllWaitsForEveryGateAndAutoResetCloses() {
		final Gate late = new Gate( false, true);
		final Gate held = new Gate( true, false);
		new Thread() {
			public void run() {
				late.openGate();
			}
		}.start();
		assertTrue( Gate.awaitAll( new Gate[] { held, late}));
		assertFalse( late.open);
		assertTrue( held.open);
	}
}
