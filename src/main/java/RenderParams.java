public class RenderParams {
	Object imagStart;
	Object realStart;
	Object imagStep;
	Object realStep;
	int innerCount;
	int outerStart;
	int outerStep;
	DisplayWindow listener;
}
