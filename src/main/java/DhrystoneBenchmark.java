/**
 * Integer, branching and string workload: execute repeats runCount iterations of small procedures
 * that mutate fields, two linked Records and two arrays. After the first iteration it checks that
 * state against fixed values and returns false on any mismatch. runBenchmark gives each thread its
 * own instance of 64000 iterations, so no instance is shared between threads, and multiplies the
 * score by 64000 per thread.
 */
public class DhrystoneBenchmark implements Benchmark {
  private final String stringConst1 = "DHRYSTONE PROGRAM, 1'ST STRING";
  private final String stringConst2 = "DHRYSTONE PROGRAM, 2'ND STRING";
  private final String stringConst3 = "DHRYSTONE PROGRAM, 3'RD STRING";
  private final String stringConst4 = "DHRYSTONE PROGRAM, SOME STRING";

  private final int identConst1 = 3;
  private final int identConst2 = 71;
  private final int identConst3 = 139;
  private final int identConst4 = 211;
  private final int identConst5 = 281;

  private int runCount;

  private int[][] array2D;
  private int[] array1D;

  private Record ptrGlob;
  private Record ptrGlobNext;

  private int intGlob;
  private boolean boolGlob;
  private char charGlob1;
  private char charGlob2;

  DhrystoneBenchmark( int inRuns) {
    runCount = inRuns;
    intGlob = 0;
    boolGlob = false;
    charGlob1 = 0;
    charGlob2 = 0;
  }

  @Override
  public boolean execute() {
    // The arrays and both records are rebuilt on every execute, so the first-iteration check sees
    // fresh state on each call.
    array1D = new int[ 64];
    array2D = new int[ 64][ 64];

    ptrGlob = new Record( this);
    ptrGlobNext = new Record( this);
    ptrGlob.ptrComp = ptrGlobNext;
    ptrGlob.discr = identConst1;
    ptrGlob.enumComp = identConst3;
    ptrGlob.intComp = 40;
    ptrGlob.stringComp = stringConst4;
    String strLoc1 = stringConst1;
    String strLoc2 = stringConst2;

    int intLoc1 = 0;
    int intLoc2 = 0;
    int intLoc3 = 0;
    char chLoc = 0;

    intLoc1 = identConst1;
    // proc7 adds 1 to this cell in the first iteration, hence the check for 10 + inner.
    array2D[ 8][ 7] = 10;

    for ( int inner = 1; inner <= runCount; ++inner) {
      proc5();
      proc4();

      intLoc1 = 2;
      intLoc2 = 3;

      strLoc2 = stringConst2;
      int enumLoc = identConst2;
      // strCompare compares 'R' with 'Y', so the result comes from compareTo; "1'ST" sorts before
      // "2'ND", so it returns false and boolGlob becomes true.
      boolGlob = ! strCompare( strLoc1, strLoc2);
      // Runs once: func3(2, 3) gives intLoc3 = 7 and intLoc1 ends at 3.
      while ( intLoc1 < intLoc2) {
        int dummy = 5 * intLoc1 - intLoc2;
        intLoc3 = func3( intLoc1, intLoc2);
        intLoc1 = intLoc1 + 1;
      }
      proc7( array1D, array2D, intLoc1, intLoc3);
      proc1( ptrGlob);

      // With charGlob2 at 'B', charCompare finds both 'A' and 'B' unequal to 'C' and returns
      // identConst1, never enumLoc's identConst2, so the body does not run.
      for ( chLoc = 'A'; chLoc <= charGlob2; ++chLoc) {
        if ( enumLoc == charCompare( chLoc, 'C')) {
          enumLoc = func1( identConst1, enumLoc);
          strLoc2 = stringConst3;
          intLoc2 = inner;
          intGlob = inner;
        }
      }
      // In the first pass 3 * 3 = 9, then 9 / 7 = 1, then 7 * (9 - 7) - 1 = 13, and proc6(1)
      // returns 5, all matching the checks below.
      intLoc2 = intLoc2 * intLoc1;
      intLoc1 = intLoc2 / intLoc3;
      intLoc2 = 7 * ( intLoc2 - intLoc3) - intLoc1;
      intLoc1 = proc6( intLoc1);

      // verify the results of the first pass
      if ( 1 == inner) {
        int result = intGlob == 5 ? 1 : 0;
        result *= boolGlob ? 1 : 0;
        result *= charGlob1 == 'A' ? 1 : 0;
        result *= charGlob2 == 'B' ? 1 : 0;
        result *= array1D[ 8 ] == 7 ? 1 : 0;
        result *= array2D[ 8 ][ 7 ] == ( 10 + inner) ? 1 : 0;
        result *= ptrGlob.discr == identConst1 ? 1 : 0;
        result *= ptrGlob.enumComp == identConst3 ? 1 : 0;
        result *= ptrGlob.intComp == 17 ? 1 : 0;
        result *= stringConst4.compareTo( ptrGlob.stringComp ) == 0 ? 1 : 0;
        result *= ptrGlob.ptrComp == ptrGlobNext.ptrComp ? 1 : 0;
        result *= ptrGlobNext.discr == identConst1 ? 1 : 0;
        result *= ptrGlobNext.enumComp == identConst2 ? 1 : 0;
        result *= ptrGlobNext.intComp == 18 ? 1 : 0;
        result *= stringConst4.compareTo( ptrGlobNext.stringComp ) == 0 ? 1 : 0;
        result *= intLoc1 == 5 ? 1 : 0;
        result *= intLoc2 == 13 ? 1 : 0;
        result *= intLoc3 == 7 ? 1 : 0;
        result *= enumLoc == identConst2 ? 1 : 0;
        result *= stringConst1.compareTo( strLoc1 ) == 0 ? 1 : 0;
        result *= stringConst2.compareTo( strLoc2 ) == 0 ? 1 : 0;
        if ( 0 == result) {
          return false;
        }
      }
    }
    return true;
  }

  public static boolean runBenchmark( BenchmarkConfig inConfig) {
    inConfig.benchmarks = new DhrystoneBenchmark[ inConfig.threadCount];
    for ( int index = 0; index < inConfig.threadCount; ++index) {
      inConfig.benchmarks[ index] = new DhrystoneBenchmark( 64000);
    }
    boolean result = inConfig.runBenchmarks();
    // Turns average executes per second per thread into total loop iterations per second across
    // all threads.
    inConfig.scaleScore( 64000 * inConfig.threadCount);
    inConfig.referenceValue = 64000;
    return result;
  }

  /**
   * Copies every field except the final owner; ptrComp is copied as a reference, so both records
   * then point at the same next record.
   */
  private void copyRecord( Record inTo, Record inFrom) {
    inTo.ptrComp = inFrom.ptrComp;
    inTo.discr = inFrom.discr;
    inTo.enumComp = inFrom.enumComp;
    inTo.intComp = inFrom.intComp;
    inTo.stringComp = inFrom.stringComp;
    inTo.intComp2 = inFrom.intComp2;
    inTo.stringComp2 = inFrom.stringComp2;
    inTo.charComp1 = inFrom.charComp1;
    inTo.charComp2 = inFrom.charComp2;
  }


  /**
   * In the first iteration proc3 sets ptrGlob.intComp to 17, and because discr is identConst1 the
   * next record gets enumComp identConst2 and intComp func3(6, 10) = 18.
   */
  private void proc1( Record inRecord) {
    Record ptrLoc = inRecord.ptrComp;
    copyRecord( inRecord.ptrComp, ptrGlob);

    inRecord.intComp = 5;
    ptrLoc.intComp = inRecord.intComp;
    ptrLoc.ptrComp = inRecord.ptrComp;
    ptrLoc.ptrComp = proc3( ptrLoc.ptrComp);

    if ( identConst1 == ptrLoc.discr) {
      ptrLoc.intComp = 6;
      ptrLoc.enumComp = func1( inRecord.enumComp, ptrLoc.enumComp);
      ptrLoc.ptrComp = ptrGlob.ptrComp;
      ptrLoc.intComp = func3( ptrLoc.intComp, 10);
    } else {
      copyRecord( inRecord, inRecord.ptrComp);
    }
  }

  /**
   * _next stays 3, so the body runs once: with charGlob1 at 'A' it returns inEnum + 9 - intGlob,
   * e.g. 1 + 9 - 5 = 5.
   */
  private int proc6( int inEnum) {
    int _temp = inEnum + 10;
    int _next = 3;
    do {
      if ( 'A' == charGlob1) {
        _temp -= 1;
        inEnum = _temp - intGlob;
        _next = 3;
      }
    } while( _next != 3);
    return inEnum;
  }

  /**
   * Returns ptrGlob's next record whenever ptrGlob is set, and stores intGlob + 12 in
   * ptrGlob.intComp, which is 17 when intGlob is 5.
   */
  private Record proc3( Record inRecord) {
    if ( null != ptrGlob) {
      inRecord = ptrGlob.ptrComp;
    }
    ptrGlob.intComp = func3( 10, intGlob);
    return inRecord;
  }

  private void proc4() {
    boolean boolLoc = ( 'A' == charGlob1 );
    boolGlob = boolLoc || boolGlob;
    charGlob2 = 'B';
  }

  private void proc5() {
    charGlob1 = 'A';
    boolGlob = false;
  }

  /**
   * Maps identConst3 to identConst2, identConst5 to identConst3, and identConst1 to itself.
   * identConst2 goes to identConst1 if intGlob exceeds 100 and to identConst4 otherwise. Any other
   * value goes to identConst4.
   */
  private int func1( int inCharParam1, int unused) {
    int enumLoc = inCharParam1;
    if ( ! isIdent3( inCharParam1)) {
      enumLoc = identConst4;
    }

    switch ( inCharParam1) {
      case identConst1:
        enumLoc = identConst1;
        break;

      case identConst2:
        if ( intGlob > 100) {
          enumLoc = identConst1;
        } else {
          enumLoc = identConst4;
        }
        break;

      case identConst3:
        enumLoc = identConst2;
        break;

      case identConst5:
        enumLoc = identConst3;
        break;

      default:
        break;
    }

    return enumLoc;
  }

  /**
   * Returns the sum plus 2, e.g. func3(2, 3) = 7.
   */
  private int func3( int inIntParam1, int inEnumParam3) {
    return inEnumParam3 + ( inIntParam1 + 2);
  }

  /**
   * With intLoc 3 it writes indices 8, 9 and 38 of the flat array and rows 8 and 28 of the grid,
   * all inside the 64 bounds, and sets intGlob to 5.
   */
  private void proc7( int[] inArray1D, int[][] inArray2D, int intLoc, int enumLoc) {
    intLoc += 5;
    inArray1D[ intLoc ] = enumLoc;
    inArray1D[ intLoc + 1] = inArray1D[ intLoc];
    inArray1D[ intLoc + 30] = intLoc;
    for ( int index = intLoc; index <= intLoc + 1; ++index) {
      inArray2D[ intLoc ][ index] = intLoc;
    }
    inArray2D[ intLoc ][ intLoc - 1] += 1;
    inArray2D[ intLoc + 20][ intLoc] = inArray1D[ intLoc];
    intGlob = 5;
  }

  /**
   * Returns identConst1 when the characters differ; on a match it stores the character in
   * charGlob1 and returns identConst2.
   */
  private int charCompare( char charInput1, char charInput2) {
    char charLoc1 = charInput1;
    char charLoc2 = charLoc1;
    if ( charLoc2 != charInput2) {
      return identConst1;
    } else {
      charGlob1 = charLoc1;
      return identConst2;
    }
  }

  /**
   * When the first string sorts after the second it returns true and sets intGlob to intLoc + 7,
   * e.g. 10 after one loop step.
   */
  private boolean strCompare( String strInput1, String strInput2) {
    int intLoc = 2;
    int enumLoc = 0;
    while ( intLoc <= 2) {
      if ( identConst1 == charCompare( strInput1.charAt( intLoc),
                                       strInput2.charAt( intLoc + 1))) {
        enumLoc = 65;
        intLoc += 1;
      }
    }

    if ( enumLoc >= 87 && enumLoc < 90) {
      intLoc = 7;
    }

    if ( 82 == enumLoc) {
      return true;
    } else {
      if ( strInput1.compareTo( strInput2) > 0) {
        intLoc += 7;
        intGlob = intLoc;
        return true;
      } else {
        return false;
      }
    }
  }

  private boolean isIdent3( int ident) {
    return ( identConst3 == ident );
  }

}
