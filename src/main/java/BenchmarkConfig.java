/**
 * Drives one timed run: runBenchmarks starts a WorkerThread per entry of benchmarks and steps the
 * workers through passes using shared start and end gates and one ready gate per worker. It
 * rescales repeat counts between passes and turns the last pass's time into score. benchmarks must
 * hold threadCount entries before the call.
 */
public class BenchmarkConfig {
	public Benchmark benchmarks[] = null;
	public int threadCount = 0;
	public boolean showDisplay = false;
	public boolean extendedRun = false;
	public int priority = 0;
	public int repetitions = 0;
	public int throttlePercent = 0;
	public long timeUnit = 0;
	public int referenceValue = 0;
	public double score = 0.0;

	public void scaleScore( double val) {
		this.score *= val;
	}

	public boolean runBenchmarks() {
		boolean success = true;
		long elapsed = 0;
		int total_iterations = threadCount;
		// Extended runs take three passes, and the earlier ones only calibrate repeat counts.
		final int runs = extendedRun ? 3 : 1;

		timeUnit = SystemInfo.getNanosPerSecond();
		final Gate start = new Gate( false, false);
		final Gate end = new Gate( false, false);
		final Gate gate[] = new Gate[ threadCount];
		final BenchmarkTask task[] = new BenchmarkTask[ threadCount];
		final WorkerThread thread[] = new WorkerThread[ threadCount];
		final int oldPriority = Thread.currentThread().getPriority();
		if ( 0 != priority) {
			// A positive priority maps to 10 and a negative one to 1.
			Thread.currentThread().setPriority( priority > 0 ? 10 : 1);
		}

		// Only 1 to 99 percent throttles.
		boolean throttled = ( throttlePercent > 0) && ( throttlePercent < 100);
		final ThrottleState state = new ThrottleState();
		final ThrottleThread throttler = new ThrottleThread( state);
		if ( throttled) {
			state.threadCount = threadCount;
			state.throttlePercent = throttlePercent;
			state.startGate = start;
			state.endGate = end;
			state.workers = thread;
			throttler.start();
		}

		for ( int index = 0; index < threadCount; ++index) {
			task[ index] = new BenchmarkTask();
			gate[ index] = new Gate( false, true);
			task[ index].workerIndex = index;
			task[ index].repeatCount = 1;
			task[ index].passCount = runs;
			task[ index].benchmark = benchmarks[ index];
			task[ index].startGate = start;
			task[ index].endGate = end;
			task[ index].readyGate = gate[ index];
			task[ index].repeatEnabled = true;
			thread[ index] = new WorkerThread( task[ index]);
			thread[ index].start();
		}

		for ( int pass = 1; pass <= runs; ++pass) {
			Gate.awaitAll( gate);

			// end closes before start opens so a worker that finishes early blocks instead of
			// running into the next pass.
			end.close();
			final long t1 = SystemInfo.getNanoTime();
			start.openGate();

			Gate.awaitAll( gate);

			final long t2 = SystemInfo.getNanoTime();
			elapsed = t2 - t1;

			start.close();
			end.openGate();

			if ( pass < runs) {
				total_iterations = 0;
				for ( int i = 0; i < threadCount; ++i) {
					if ( 0 != elapsed) {
						// Aims at about 20 seconds per pass: a 2-second pass with repeatCount 1
						// gives a new count of 10.
						double seconds = (double) elapsed / timeUnit;
						seconds /= task[ i].repeatCount;
						task[ i].repeatCount = (int)( 20 / seconds);
					}
					if ( task[ i].repeatCount < 1) {
						task[ i].repeatCount = 1;
					}
					total_iterations += task[ i].repeatCount;
				}
			}
		}

		if ( 0 != priority) {
			Thread.currentThread().setPriority( oldPriority);
		}

		for ( int index = 0; index < threadCount; ++index) {
			try {
				thread[ index].join();
			} catch ( java.lang.InterruptedException ex) {
				success = false;
			}
		}

		if ( 0 != elapsed) {
			// Passes per second times average repeats per thread: 2 seconds, 40 repeats and 4
			// threads give 0.5 * 40 / 4 = 5.
			score = (double) timeUnit / elapsed;
			score = ( score * total_iterations) / threadCount;
		}

		return success;
	}
}
