/**
 * Throttle settings, the workers to pause, and the gates that bracket the run.
 */
public class ThrottleState {
	public long threadCount;
	public int throttlePercent;
	public Gate	startGate;
	public Thread[] workers;
	public Gate	endGate;
}
