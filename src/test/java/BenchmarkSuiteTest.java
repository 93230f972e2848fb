/*
 * Drives BenchmarkSuite.runBenchmark through an eight-int settings array, with thread count,
 * benchmark index, display flag and extended flag at slots 0, 3, 4 and 5. It checks the six-long
 * result: a score in slot 0 or 1, a fixed 1000000000 in slot 2 and a per-benchmark reference in
 * slot 5. It also covers the name and memory queries.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import org.junit.Assume;
import org.junit.Test;

public class BenchmarkSuiteTest {
	/**
	 * Packs width in the low 16 bits and height above: 1080 << 16 = 70778880, OR 1920 gives
	 * 70780800.
	 */
	private static final long FULL_HD = 1920 | 1080 << 16;

	private static long[] run( int threads, int benchmark, int display, int extended) {
		return BenchmarkSuite.runBenchmark( new int[] { threads, 1, 0, benchmark, display, extended, 0, 0});
	}

	private static void assertScored( long results[], long reference) {
		assertTrue( results[ 0] > 0 || results[ 1] > 0);
		// Slot 2 is expected to be exactly 1000000000 for every benchmark that runs.
		assertEquals( 1000000000L, results[ 2]);
		assertEquals( reference, results[ 5]);
	}

	@Test
	public void dhrystone() {
		assertScored( run( 2, 0, 0, 0), 64000);
	}

	@Test
	public void whetstone() {
		assertScored( run( 2, 1, 0, 0), 640);
	}

	@Test
	public void integerMandelbrot() {
		assertScored( run( 2, 2, 0, 0), FULL_HD);
	}

	@Test
	public void floatMandelbrot() {
		assertScored( run( 2, 3, 0, 0), FULL_HD);
	}

	@Test
	public void doubleMandelbrot() {
		assertScored( run( 2, 4, 0, 0), FULL_HD);
	}

	@Test
	public void renderWindowSetsTheSizeAndCloses() {
		Assume.assumeFalse( GraphicsEnvironment.isHeadless());
		long results[] = run( 2, 4, 1, 0);
		// The most recently created frame is taken as the one the run opened.
		Frame frame = Frame.getFrames()[ Frame.getFrames().length - 1];
		// The reference becomes the window's actual size, packed like FULL_HD.
		assertScored( results, frame.getWidth() | frame.getHeight() << 16);
		assertNotEquals( FULL_HD, results[ 5]);
		// The run must have disposed its window before returning.
		assertFalse( frame.isDisplayable());
	}

	@Test
	public void extendedRunCalibratesLaterPasses() {
		long start = System.nanoTime();
		assertScored( run( 1, 1, 0, 1), 640);
		// An extended single-thread run must take over 15 seconds of wall time.
		assertTrue( System.nanoTime() - start > 15000000000L);
	}

	@Test
	public void zeroThreadsRunOnOne() {
		assertScored( run( 0, 1, 0, 0), 640);
	}

	@Test
	public void unknownBenchmarkRunsNothing() {
		// Index 9 leaves all six result slots at zero.
		assertArrayEquals( new long[ 6], run( 1, 9, 0, 0));
	}

	@Test
	public void namesFallBackToEmpty() {
		assertArrayEquals( new String[] { "", "", "", "", "", "", ""}, BenchmarkSuite.getBenchmarkNames());
	}

	@Test
	public void memoryStats() {
		// Slot 0 is the maximum heap, slot 2 may not exceed slot 1, slot 3 is the processor count.
		long stats[] = BenchmarkSuite.getMemoryStats( 1024 * 1024);
		assertEquals( Runtime.getRuntime().maxMemory(), stats[ 0]);
		assertTrue( stats[ 1] > 0 && stats[ 2] <= stats[ 1]);
		assertEquals( Runtime.getRuntime().availableProcessors(), stats[ 3]);
	}
}
