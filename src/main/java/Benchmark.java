/**
 * A unit of timed work that a worker runs repeatedly; execute reports whether it completed
 * correctly.
 */
public interface Benchmark {
	boolean execute();
}
