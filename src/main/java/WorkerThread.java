/**
 * Runs its task for passCount passes: signal ready, await start, execute repeatCount times, signal
 * ready again, then await end.
 */
public class WorkerThread extends Thread {
	BenchmarkTask task;

	public WorkerThread( BenchmarkTask inParams) {
		task = inParams;
	}

	public void run() {
		for ( int pass = 1; pass <= task.passCount; ++pass) {
			task.readyGate.openGate();
			task.startGate.awaitOpen();
			if ( task.repeatEnabled) {
				for ( int repeat = 0; repeat < task.repeatCount; ++repeat) {
					task.benchmark.execute();
				}
			}
			task.readyGate.openGate();
			task.endGate.awaitOpen();
		}
	}
}
