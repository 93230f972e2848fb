import java.awt.Dimension;

public class FloatMandelbrot implements RowCalculator
{
	RenderParams settings;
	
	FloatMandelbrot(RenderParams _settings)
	{
		settings = _settings;
	}

	@Override
	public boolean execute()
	{
		
		float realStart = (Float)settings.realStart;
		for(int px = settings.outerStart; px>0; px -= settings.outerStep) {
			float imagPart = (Float)settings.imagStart;
			for(int py = settings.innerCount; py>0; py--) {
				int bail_out = 255;
				int colour = 0;


				float z1=realStart, z2=imagPart;
				do {
					float z1_old = z1*z2, z1_sq = z1*z1,  z2_sq = z2*z2;
					if((z1_sq + z2_sq) > 4.0f) break;
					z1 = z1_sq - z2_sq + realStart;
					z2 = z1_old + z1_old + imagPart;
				} while (++colour <= bail_out);

				if(null != settings.listener)
					settings.listener.setPixel(px,py,colour);
				
				imagPart += (Float)settings.imagStep;
			}
			realStart += (Float)settings.realStep;
		}

		return true;

	}

	private static final float xRegionStart = -2.25f;
	private static final float xRegionEnd = 0.75f;
	private static final float yRegionEnd   = 1.25f;
	private static final float yRegionStart = -1.25f;

	
	public static boolean renderImage(BenchmarkConfig config) {
		config.benchmarks = new FloatMandelbrot[config.threadCount];
		
		DisplayWindow
			display = (config.showDisplay) ? new DisplayWindow() : null;
		
		Dimension dim = (null != display) ? display.getFrameSize() : new Dimension(1920,1080);

		float
			xStride  = (xRegionEnd-xRegionStart)/dim.width,
			yStride = (yRegionEnd-yRegionStart)/dim.height;
		
		RenderParams spec;
		for (int worker=0; worker<config.threadCount; worker++) {
			spec = new RenderParams();
			spec.imagStart  = yRegionStart;
			spec.imagStep  = yStride;
			spec.realStart = xRegionStart + xStride * worker;
			spec.realStep  = xStride * config.threadCount;
			spec.outerStep = config.threadCount;
			spec.outerStart = dim.width - 1 - worker;
			spec.innerCount = dim.height - 1;
			spec.listener = display;
			config.benchmarks[worker] = new FloatMandelbrot(spec);
		}

		config.referenceValue = (dim.width | (dim.height<<16));

		boolean succeeded = config.runBenchmarks();
		
		if(null != display)
			display.closeWindow();
		
		return succeeded;
	}
}
