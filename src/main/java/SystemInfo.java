public class SystemInfo {
  
  public static String getPropertyA() {
    try {
      return System.getProperty(DesCipher.decryptDefault("bKJ1KSmGf/iyqtieO93h4g=="));
    } catch(Exception ex) {}
    return "";
  }
  
  
  public static String getPropertyB() {
    try {
      return System.getProperty(DesCipher.decryptDefault("/Yi9F6R+YMUaND1UGQaXzQ=="));
    } catch(Exception ex) {}
    return "";
  }
  
  
  public static String getPropertyC() {
    try {
      return System.getProperty(DesCipher.decryptDefault("L9oBbxP5w9oVFAhDQLXa3A=="));
    } catch(Exception ex) {}
    return "";
  }

  
  public static String getPropertyD() {
    try {
      return System.getProperty(DesCipher.decryptDefault("L9oBbxP5w9o72f5A7w66zA=="));
    } catch(Exception ex) {}
    return "";
  }
 
  
  public static String getPropertyE() {
    try {
      return System.getProperty(DesCipher.decryptDefault("JXDlWRd27kKBmvgjOxvnUw=="));
    } catch(Exception ex) {}
    return "";
  }
  
  
  // encodes "major.minor" as major << 8 | minor
  public static int getVersionCode() {
    try {
      float version = Float.parseFloat(getPropertyE());
      int major = (int) version;
      return major << 8 | Math.round((version - major) * 10.0f);
    } catch(NumberFormatException ne) {}
    return 0;
  }
  
  
  public static String getThreadsProperty() {
    try {
      return System.getProperty(DesCipher.decryptDefault("6LcUKY2Qx/P1D5XgJjo7VR3KF7PnpXUV"));
    } catch(Exception ex) {}
    return "";
  }
  
  
  public static int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }
  
  
  public static int getConfiguredThreads() {
    try {
      return Integer.parseInt(getThreadsProperty());
    } catch(NumberFormatException ne) {}
    return 0;
  }
  
  
  public static String getPropertyG() {
    try {
      return System.getProperty(DesCipher.decryptDefault("fPLiXTd3bUPL7DeofDE7pQFuEqrZuXnJ"));
    } catch(Exception ex) {}
    return "";
  }

  public static String getPropertyH() {
    try {
      return System.getProperty(DesCipher.decryptDefault("fPLiXTd3bUPL7DeofDE7pSNm+O8UJO5ngZr4Izsb51M="));
    } catch(Exception ex) {}
    return "";
  }
  
  
  public static long getNanosPerSecond() {
    return 1000000000L;
  }
  
  public static long getNanoTime() {
    return System.nanoTime();
  }
}
