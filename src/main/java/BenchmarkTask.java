/**
 * Per-worker settings; the controller rewrites repeatCount between passes.
 */
public class BenchmarkTask {
	public Benchmark benchmark;
	public Gate	startGate, endGate, readyGate;
	public int workerIndex;
	public boolean repeatEnabled;
	public int passCount;
	public int repeatCount;
}
