// Stand-in for the c5277 host API's packet: a processing result and the frame bytes.
package c5277_interfaces;

import c5277_interfaces.enums.EProcResult;

public class Packet
{
    private EProcResult result;
    private byte[] data;

    public Packet(EProcResult l_result)
    {
        this(l_result, null);
    }

    public Packet(EProcResult l_result, byte[] l_data)
    {
        this.result = l_result;
        this.data = l_data;
    }

    public EProcResult get_result()
    {
        return this.result;
    }

    public byte[] get_data()
    {
        return this.data;
    }
}
