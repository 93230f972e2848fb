/**
 * Entry points for a caller: seven benchmark names from SystemInfo, JVM memory figures with the
 * processor count, and a run of one benchmark chosen by a settings array, with its score and
 * details packed into longs.
 */
public class BenchmarkSuite {
	public static String[] getBenchmarkNames() {
		String names[] = new String[7];
		names[ 0] = SystemInfo.getPropertyA();
		names[ 1] = SystemInfo.getPropertyB();
		names[ 2] = SystemInfo.getPropertyG();
		names[ 3] = SystemInfo.getPropertyH();
		names[ 4] = SystemInfo.getPropertyC();
		names[ 5] = SystemInfo.getPropertyD();
		names[ 6] = SystemInfo.getThreadsProperty();
		return names;
	}

	public static long[] getMemoryStats( long inMegaBytes) {
		long stats[] = new long[4]; // max, total, free, processors
		stats[ 0] = Runtime.getRuntime().maxMemory();
		stats[ 1] = Runtime.getRuntime().totalMemory();
		stats[ 2] = Runtime.getRuntime().freeMemory();
		stats[ 3] = SystemInfo.getProcessorCount();
		return stats;
	}

	/**
	 * Reads settings 0 (threads), 1 (repetitions), 2 (throttle percent), 3 (benchmark), 4
	 * (display), 5 (extended run) and 7 (priority).
	 */
	public static long[] runBenchmark( int settings[]) {
		BenchmarkConfig config = new BenchmarkConfig();
		long results[] = new long[6];
		// Thread count is clamped to 1..64.
		config.threadCount = settings[ 0];
		if ( config.threadCount < 1) {
			config.threadCount = 1;
		}

		if ( config.threadCount > 64) {
			config.threadCount = 64;
		}
		config.repetitions = settings[ 1];
		config.throttlePercent = settings[ 2];
		config.showDisplay = 0 != settings[ 4] ? true : false;
		config.extendedRun = 0 != settings[ 5] ? true : false;
		config.priority = settings[ 7];
		// An unknown selector runs nothing, so score and timeUnit stay at 0.
		switch ( settings[ 3]) {
			case 0 :
				DhrystoneBenchmark.runBenchmark( config);
				break;
			case 1 :
				WhetstoneBenchmark.runBenchmark( config);
				break;
			case 2 :
				MandelbrotBenchmark.runBenchmark( config);
				break;
			case 3 :
				FloatMandelbrot.renderImage( config);
				break;
			case 4 :
				DoubleMandelbrot.renderImage( config);
				break;
			default :
				break;
		}
		results[ 0] = (long) config.score;
		// Keeps five decimal digits of the fraction: a score of 12.345678 yields 12 and 34567.
		results[ 1] = (long) ( ( config.score - results[ 0]) * 100000.0);
		results[ 2] = config.timeUnit;
		results[ 3] = SystemInfo.getConfiguredThreads();
		results[ 4] = SystemInfo.getVersionCode();
		results[ 5] = config.referenceValue;
		return results;
	}
}
