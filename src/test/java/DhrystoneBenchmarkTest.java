/*
 * Expects one DhrystoneBenchmark pass, built with 2, to self-check.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DhrystoneBenchmarkTest {
	@Test
	public void firstPassPassesItsSelfCheck() {
		assertTrue( new DhrystoneBenchmark( 2).execute());
	}
}
