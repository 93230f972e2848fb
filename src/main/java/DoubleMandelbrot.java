import java.awt.Dimension;


public class DoubleMandelbrot implements RowCalculator
{
	RenderParams settings;
	
	DoubleMandelbrot(RenderParams _settings)
	{
		settings = _settings;
	}

	@Override
	public boolean execute()
	{
		double realStart = (Double)settings.realStart;
		for(int px = settings.outerStart; px>0; px -= settings.outerStep) {
			double imagPart = (Double)settings.imagStart;
			for(int py = settings.innerCount; py>0; py--) {

				final int bail_out = 255;
				int colour = 0;

				double z1=realStart, z2=imagPart;
				do {
					double z1_old = z1*z2, z1_sq = z1*z1,  z2_sq = z2*z2;
					if((z1_sq + z2_sq) > 4.0) break;
					z1 = z1_sq - z2_sq + realStart;
					z2 = z1_old + z1_old + imagPart;
				} while (++colour <= bail_out);

				if(null != settings.listener)
					settings.listener.setPixel(px,py,colour);
			
				imagPart += (Double)settings.imagStep;
			}
			realStart += (Double)settings.realStep;
		}
		return true;
	}


	private static final double xRegionStart = -2.25, xRegionEnd = 0.75;
	private static final double yRegionEnd   = 1.25, yRegionStart = -1.25;


	public static boolean renderImage(BenchmarkConfig config)
	{
		config.benchmarks = new DoubleMandelbrot[config.threadCount];
		DisplayWindow
			display = (config.showDisplay) ? new DisplayWindow() : null;
		
		Dimension dim = (null != display) ? display.getFrameSize() : new Dimension(1920,1080);
		// strides are computed in float precision
		double
			xStride  = (float)(xRegionEnd-xRegionStart)/dim.width,
			yStride = (float)(yRegionEnd-yRegionStart)/dim.height;
		
		RenderParams spec;
		for (int worker=0; worker<config.threadCount; worker++)
		{
			spec = new RenderParams();
			spec.imagStart  = yRegionStart;
			spec.imagStep  = yStride;
			spec.realStart = xRegionStart + xStride * worker;
			spec.realStep  = xStride * config.threadCount;
			spec.outerStep = config.threadCount;
			spec.outerStart = dim.width - 1 - worker;
			spec.innerCount = dim.height - 1;
			spec.listener = display;
			config.benchmarks[worker] = new DoubleMandelbrot(spec);
		}
		config.referenceValue = (dim.width | (dim.height<<16));
		
		boolean succeeded = config.runBenchmarks();
		
		if(null != display)
			display.closeWindow();
			
		return succeeded;
	}
}
