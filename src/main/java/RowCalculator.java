public interface RowCalculator extends Benchmark {

}
