/*
 * Static helpers that read numbers and strings out of a received byte buffer at a given offset,
 * least significant byte first. The integer readers start at the highest byte of the field and
 * shift each lower byte in, masking with 0xff so a negative Java byte adds 0..255 rather than a
 * sign-extended value. byte2String decodes a copied slice with the shared encoding name, while
 * wcharUnicodeBytesToString reads two-byte code units until a zero pair or the end of the
 * requested range. The encoding field is the only state.
 */
package com.prirazo.others;

import java.io.UnsupportedEncodingException;

public class ByteTodata
{
    /**
     * Read only by byte2String; if the name were unsupported, byte2String would print the trace
     * and return null.
     */
    static String encoding="gb2312";//在String类型和byte类型内存之间维护之间的转换编码
    
    /**
     * 2个byte转int
     * @param Buf
     * @param Index
     * @return
     */
    public static int  TwoByteToInt(byte []Buf, int Index)
    {
        int long_1 =0;
        // Example: Buf[Index]=0x34, Buf[Index+1]=0x12 gives 0x1234 = 4660, and a byte of -1
        // contributes 255 after masking, so the result stays in 0..65535.
        long_1 = Buf[Index+(2-1)]&0xff;
        long_1 = (long_1<<(8))+(Buf[Index+(1-1)]&0xff);
        return long_1;
    }
    
    /**
     * 4个byte转long
     * @param Buf
     * @param Index
     * @return
     */
    public static long  FourByteToLong(byte[] Buf , int Index)
    {
        long long_1 =0;
        // Held in a long so four 0xFF bytes give 4294967295 instead of a negative int.
        long_1 = Buf[Index+(4-1)]&0xff;
        long_1 = (long_1<<(8))+(Buf[Index+(3-1)]&0xff);
        long_1 = (long_1<<(8))+(Buf[Index+(2-1)]&0xff);
        long_1 = (long_1<<(8))+(Buf[Index+(1-1)]&0xff);
        return long_1;
    }
    
    /**
     * 4个byte按无符号值转成long：
     * java没有无符号类型，负的byte先加256再拼接。
     * @param buf
     * @param index
     * @return
     */
    public static long FourByteToLong__(byte[] buf , int index)
    {
        long b1;
        // Adding 256 to a negative byte gives the same 0..255 value as masking with 0xff, e.g. -1
        // becomes 255.
        if(buf[index]<0)
        {
            b1 = buf[index]+256;
        }else{
            b1 = buf[index];
        }
        long b2;
        if(buf[index+1]<0)
        {
            b2 = buf[index+1]+256;
        }else{
            b2 = buf[index+1];
        }
        long b3;
        if(buf[index+2]<0)
        {
            b3 = buf[index+2]+256;
        }else{
            b3 = buf[index+2];
        }
        long b4 ;
        if(buf[index+3]<0)
        {
            b4 = buf[index+3]+256;
        }else{
            b4 = buf[index+3];
        }
        // b1 is the least significant byte and b4 the most significant, the same order
        // FourByteToLong reads.
        long result = (b1 & 0x000000FF)
                |((b2 <<8) & 0x0000FF00)
                |((b3 <<16) & 0x00FF0000)
                |((b4 <<24) & 0xFF000000);
        return result;
    }
    
    /**
     * 8个byte转long
     * @param buf
     * @param index
     * @return
     */
    public static long EightByteToLong(byte [] buf,int index)
    {
        long long_1 =0;
        // All 64 bits are used, so a top byte at buf[index+7] with its high bit set yields a
        // negative long.
        long_1 = buf[index+(8-1)]&0xff;
        long_1 = (long_1<<(8))+(buf[index+(7-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(6-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(5-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(4-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(3-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(2-1)]&0xff);
        long_1 = (long_1<<(8))+(buf[index+(1-1)]&0xff);
        return long_1;
    }
    
    public static String byte2String(byte[] buf,int start,int length)
    {
    	// Throws if start+length runs past buf; zero padding inside the slice is decoded into
    	// characters rather than cut off.
    	byte[] byte_1 = new byte[length];  
    	System.arraycopy(buf, start, byte_1, 0, length);  
    	String myString=null;
    	try {
			 myString=new String(byte_1,encoding);//在String类型和byte类型内存之间维护之间的转换编码
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
    	return myString;
    }
    
    public static String wcharUnicodeBytesToString(byte[] chbytes , int startIndex , int len)  
    {  
        StringBuilder sb = new StringBuilder();
        
        // A length of zero means read from startIndex to the end of the array.
        if(len==0){
        	len=chbytes .length-startIndex;
        }
        // An odd length drops the last byte so chbytes[i + 1] stays inside the range, e.g. 7
        // becomes 6 and gives at most three characters.
        if(len%2!=0){
        	len=len-1;
        }
        
        for (int i = startIndex; i <startIndex+len; i+=2)  
        {  
            // A 00 00 pair is the terminator; anything after it is ignored.
            if (chbytes[i] == 0x00 && chbytes[i + 1] == 0x00)  
            {  
                break;  
            }  
            int[] chunicode = { chbytes[i] & 0x00ff, chbytes[i + 1] & 0x00ff };  
            sb.append(wcharUnicodeBytesToChar(chunicode));  
        }  
        return sb.toString();  
    }  
  
    private static char wcharUnicodeBytesToChar(int[] ch)  
    {  
        // Low byte first: {0x41, 0x00} gives 0x0041, the character 'A'.
        int wc = (ch[1] << 8) + ch[0];  
        return (char) wc;  
    }  

}
