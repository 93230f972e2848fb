/**
 * Linked record that DhrystoneBenchmark mutates; owner is fixed at construction.
 */
public class Record {
	Record ptrComp;
	int discr;
	int enumComp;
	int intComp;
	String stringComp;
	int intComp2;
	String stringComp2;
	char charComp1;
	char charComp2;
	final DhrystoneBenchmark owner;

	public Record( DhrystoneBenchmark inOwner) {
		owner = inOwner;
	}
}
