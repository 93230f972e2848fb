/**
 * Floating-point workload: execute runs loops of array arithmetic, branching, integer index
 * arithmetic, trigonometry, small procedure calls and exp, log and sqrt, and always returns true.
 * Loop counts are fixed in the constructor as multiples of inScale. runBenchmark gives each thread
 * an instance at scale 640 and multiplies the score by 640 per thread.
 */
public class WhetstoneBenchmark implements Benchmark {
	private double x1;
	private double x2;
	private double x3;
	private double x4;

	private double x;
	private double y;
	private double z;

	private double t;
	private double t1;
	private double t2;
	private double[] e1;

	private int n1;
	private int n2;
	private int n3;
	private int n4;
	private int n5;
	private int n6;
	private int n7;
	private int n8;
	private int n9;
	private int n10;
	private int n11;

	private int idxA;
	private int idxB;
	private int idxC;

	WhetstoneBenchmark( int inScale) {
		e1 = new double[ 4];
		t = 0.499975;
		t1 = 0.50025;
		t2 = 2.0;

		// At scale 640, n1 is 1280 and n8 is 512000.
		n1 = 2 * inScale;
		n2 = 10 * inScale;
		n3 = 14 * inScale;
		n4 = 345 * inScale;
		n5 = 0;
		n6 = 95 * inScale;
		n7 = 32 * inScale;
		n8 = 800 * inScale;
		n9 = 616 * inScale;
		n10 = 0;
		n11 = 93 * inScale;
	}

	@Override
	public boolean execute() {
		x1 = 1.0;
		x2 = x4 = x3 = -1.0;

		for ( int i = 1; i <= n1; ++i) {
			// Each line uses values already updated in this iteration.
			x1 = ( x1 + x2 + x3 - x4) * t;
			x2 = ( x1 + x2 - x3 + x4) * t;
			x3 = ( x1 - x2 + x3 + x4) * t;
			x4 = ( -x1 + x2 + x3 + x4) * t;
		}

		e1[ 0] = 1.0;
		e1[ 1] = e1[ 2] = e1[ 3] = -1.0;

		for ( int i = 1; i <= n2; ++i) {
			e1[ 0] = ( e1[ 0] + e1[ 1] + e1[ 2] - e1[ 3]) * t;
			e1[ 1] = ( e1[ 0] + e1[ 1] - e1[ 2] + e1[ 3]) * t;
			e1[ 2] = ( e1[ 0] - e1[ 1] + e1[ 2] + e1[ 3]) * t;
			e1[ 3] = ( -e1[ 0] + e1[ 1] + e1[ 2] + e1[ 3]) * t;
		}

		for ( int i = 1; i <= n3; ++i) {
			pa( e1);
		}

		idxA = 1;
		// idxA goes 1, 2, 1, 0 in one iteration and 0, 3, 0, 1 in the next, so it alternates
		// between 0 and 1.
		for ( int i = 1; i <= n4; ++i) {
			idxA = ( idxA == 1 ) ? 2 : 3;
			idxA = ((idxA > 2 ) ? 0 : 1);
			idxA = ( idxA < 1 ) ? 1 : 0;
		}

		idxA = 1;
		idxB = 2;
		idxC = 3;

		for ( int i = 1; i <= n6; ++i) {
			// Starting from 1, 2, 3 the indices return to 1, 2, 3 each time, so the writes land on
			// e1[1] and e1[0], both set to 6.
			idxA = idxA * ( idxB - idxA) * ( idxC - idxB);
			idxB = idxC * idxB - ( idxC - idxA) * idxB;
			idxC = ( idxC - idxB) * ( idxB + idxA);
			e1[ idxC - 2] = idxA + idxB + idxC;
			e1[ idxB - 2] = idxA * idxB * idxC;
		}

		x = 0.5;
		y = 0.5;
		z = 1.0;

		for ( int i = 1; i <= n7; ++i) {
			x = t * Math.atan( t2 * Math.sin( x) * Math.cos( x)
				/ ( Math.cos( x + y) + Math.cos( x - y) - z));
			y = t * Math.atan( t2 * Math.sin( y) * Math.cos( y)
				/ ( Math.cos( x + y) + Math.cos( x - y) - z));
		}

		x = y = z = 1.0;

		// x and y never change, so every call returns the same z.
		for ( int i = 1; i <= n8; ++i) {
			z = p3( x, y);
		}

		idxA = 0;
		idxB = 1;
		idxC = 2;
		e1[ idxA] = 1.0;
		e1[ idxB] = 2.0;
		e1[ idxC] = 3.0;

		// With indices 0, 1, 2 and e1 at 1, 2, 3, the first p0 call leaves e1 as 2, 3, 2.
		for ( int i = 1; i <= n9; ++i) {
			p0();
		}

		idxA = 2;
		idxB = 3;
		for ( int i = 1; i <= n10; ++i) {
			idxA += idxB;
			idxB += idxA;
			idxA = idxB - idxA;
			idxB = idxB - idxA - idxA;
		}

		x = 0.75;
		for ( int i = 1; i <= n11; ++i) {
			// Raising to 1 / t1 is close to squaring and sqrt undoes it, so x stays near 0.75
			// while creeping toward 1.
			x = Math.exp( Math.log( x) / t1);
			x = Math.sqrt( x);
		}

		return true;
	}

	public static boolean runBenchmark( BenchmarkConfig inConfig) {
		inConfig.benchmarks = new WhetstoneBenchmark[ inConfig.threadCount];
		for ( int index = 0; index < inConfig.threadCount; ++index) {
			inConfig.benchmarks[ index] = new WhetstoneBenchmark( 640);
		}
		boolean result = inConfig.runBenchmarks();
		inConfig.scaleScore( 640 * inConfig.threadCount);
		inConfig.referenceValue = 640;
		return result;
	}

	private void pa( double[] inArray) {
		int index = 0;
		do {
			inArray[ 0] = ( inArray[ 0] + inArray[ 1] + inArray[ 2] - inArray[ 3]) * t;
			inArray[ 1] = ( inArray[ 0] + inArray[ 1] - inArray[ 2] + inArray[ 3]) * t;
			inArray[ 2] = ( inArray[ 0] - inArray[ 1] + inArray[ 2] + inArray[ 3]) * t;
			// The last element is divided by t2 instead of scaled by t, and the four updates
			// repeat six times per call.
			inArray[ 3] = ( -inArray[ 0] + inArray[ 1] + inArray[ 2] + inArray[ 3]) / t2;
		} while ( ++index < 6 );
	}

	private double p3( double inX, double inY) {
		double _val = t * ( inX + inY);
		return ( _val + ( t * ( _val + inY))) / t2;
	}

	private void p0() {
		e1[ idxA] = e1[ idxB];
		e1[ idxB] = e1[ idxC];
		e1[ idxC] = e1[ idxA];
	}
}
