public class Base64Decoder {

    private static char[] encodeTable = new char[64];
    private static byte[] decodeTable;
    
    static {
        int index = 0;
        for (char c='A'; c<='Z'; c++) encodeTable[index++] = c;
        for (char c='a'; c<='z'; c++) encodeTable[index++] = c;
        for (char c='0'; c<='9'; c++) encodeTable[index++] = c;
        encodeTable[index++] = '+';
        encodeTable[index++] = '/';
        decodeTable = new byte[128];
        for (int i=0; i<decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (int i=0; i<64; i++) {
            decodeTable[encodeTable[i]] = (byte)i;
        }
    }
    
    public static byte[] decode(String encodedData) {
        return decode(encodedData.toCharArray());
    }
    
    public static byte[] decode(char[] encodedData) {
        
        int encodedLength = encodedData.length;
        
        if (encodedLength % 4 != 0) {
            throw new IllegalArgumentException(
                "Length of Base64 encoded input string is not a multiple of 4.");
        }
        
        while (encodedLength>0 && encodedData[encodedLength-1]=='=') {
            encodedLength--;
        }
        
        int decodedLength = (encodedLength*3) / 4;
        byte[] decodedData = new byte[decodedLength];
        int encodedIndex  = 0;
        int decodedIndex  = 0;
        
        while (encodedIndex < encodedLength) {
            
            char c0 = encodedData[encodedIndex++];
            char c1 = encodedData[encodedIndex++];
            char c2 = encodedIndex < encodedLength ? encodedData[encodedIndex++] : 'A';
            char c3 = encodedIndex < encodedLength ? encodedData[encodedIndex++] : 'A';
            
            if (c0>127 || c1>127 || c2>127 || c3>127) {
                throw new IllegalArgumentException(
                    "Illegal character in Base64 encoded data.");
            }
            
            byte b0 = decodeTable[c0];
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            
            if (b0<0 || b1<0 || b2<0 || b3<0) {
                throw new IllegalArgumentException(
                    "Illegal character in Base64 encoded data.");
            }
            
            int i = b0<<2 | b1>>>4;
            int j = (b1&0xF)<<4 | b2>>>2;
            int k = (b2&0x3)<<6 | b3;
            
            decodedData[decodedIndex++] = (byte)i;
            if (decodedIndex<decodedLength) {
                decodedData[decodedIndex++] = (byte)j;
            }
            if (decodedIndex<decodedLength) {
                decodedData[decodedIndex++] = (byte)k;
            }
            
        }
        
        return decodedData;
    
    }
    
    private Base64Decoder() {}

}
