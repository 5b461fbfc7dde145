// Stand-in for the c5277 host API's helpers.
package c5277_interfaces;

public class Utils
{
    public static String Bytes2Hex(byte[] l_data)
    {
        StringBuilder result = new StringBuilder();
        for(byte b : l_data)
            result.append(String.format("%02X", b));
        return result.toString();
    }
}
