import java.util.Arrays;

// Plays the host program's part: passes the eight settings to the suite and prints its answers.
public class HostExample {
	public static void main( String args[]) {
		int settings[] = new int[ 8];
		for ( int index = 0; index < args.length && index < settings.length; ++index) {
			settings[ index] = Integer.parseInt( args[ index]);
		}
		System.out.println( "names:   " + Arrays.toString( BenchmarkSuite.getBenchmarkNames()));
		System.out.println( "memory:  " + Arrays.toString( BenchmarkSuite.getMemoryStats( 1024 * 1024)));
		long results[] = BenchmarkSuite.runBenchmark( settings);
		System.out.println( "results: " + Arrays.toString( results));
		System.out.println( "score:   " + ( results[ 0] + results[ 1] / 100000.0));
	}
}
