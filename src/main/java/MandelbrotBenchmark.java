import java.awt.Dimension;

/**
 * Fixed-point Mandelbrot workload: runBenchmark gives each thread an interleaved set of columns
 * over a 1920x1080 grid, or the window's size. execute iterates every point in those columns and
 * can send each iteration count to the display.
 */
public class MandelbrotBenchmark implements RowCalculator {
	RenderParams params;

	MandelbrotBenchmark( RenderParams inParams) {
		params = inParams;
	}

	@Override
	public boolean execute() {
		int cx = (Integer) params.realStart;
		for ( int i = params.outerStart; i > 0; i -= params.outerStep) {
			int cy = (Integer) params.imagStart;
			for ( int j = params.innerCount; j > 0; --j) {
				// Values carry 12 fractional bits, so 4096 is 1.0: x*y shifted by 11 is 2xy, the
				// squares shift by 12, and 16384 is a squared magnitude of 4. n ends at 256 for
				// points that never exceed it.
				int n = 0, x = cx, y = cy;
				do {
					final int tmp = x * y >> 11;
					int t1 = x * x >> 12;
					final int t2 = y * y >> 12;
					if ( t1 + t2 > 16384) {
						break;
					}
					x = t1 - t2 + cx;
					y = tmp + cy;
				} while ( ++n <= 255);
				if ( null != params.listener) {
					params.listener.setPixel( i, j, n);
				}
				cy += ( (Integer) params.imagStep).intValue();
			}
			cx += ( (Integer) params.realStep).intValue();
		}
		return true;
	}

	private static int toFixed( float inValue) {
		return (int)( 4096 * inValue);
	}

	public static boolean runBenchmark( BenchmarkConfig inConfig) {
		inConfig.benchmarks = new MandelbrotBenchmark[ inConfig.threadCount];
		DisplayWindow display = inConfig.showDisplay ? new DisplayWindow() : null;
		Dimension size = null != display ? display.getFrameSize() : new Dimension( 1920, 1080);
		float fxstep = 3.0f / size.width;
		float fystep = 2.5f / size.height;
		for ( int index = 0; index < inConfig.threadCount; ++index) {
			RenderParams params = new RenderParams();
			params.imagStart = toFixed( -1.25f);
			params.realStart = toFixed( -2.25f + index * fxstep);
			params.imagStep = toFixed( fystep);
			// realStep spans threadCount columns, matching outerStep; with 1920 columns fxstep is
			// 0.0015625, which truncates to a fixed-point step of 6.
			params.realStep = toFixed( fxstep * inConfig.threadCount);
			params.outerStart = size.width - index - 1;
			params.innerCount = size.height -1;
			params.outerStep = inConfig.threadCount;
			params.listener = display;
			inConfig.benchmarks[ index] = new MandelbrotBenchmark( params);
		}
		// Packs the width into the low 16 bits and the height above them.
		inConfig.referenceValue = size.width | ( size.height << 16);
		boolean result = inConfig.runBenchmarks();
		if ( null != display) {
			display.closeWindow();
		}
		return result;
	}
}
