// Stand-in for the maker's bus5277 library: a frame of address, code, body length (2 bytes, big-endian) and body.
package ru.p5277.cip.bus5277;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EProcResult;

import java.util.Arrays;

import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class Bus5277Packet extends Packet
{
    private EResp resp;
    private Body body;

    public Bus5277Packet(EFunc l_func, int l_address, Body l_body)
    {
        super(EProcResult.OK, frame(l_address, l_func.ordinal(), l_body));
    }

    public Bus5277Packet(EResp l_resp, int l_address, Body l_body)
    {
        super(EProcResult.OK, frame(l_address, l_resp.ordinal(), l_body));
    }

    public Bus5277Packet(Packet l_packet)
    {
        super(l_packet.get_result(), l_packet.get_data());
        byte[] data = l_packet.get_data();
        if(data.length < 4 || data.length != 4 + (data[2] & 0xFF) * 256 + (data[3] & 0xFF))
            throw new IllegalArgumentException("bus5277: bad frame length " + data.length);
        this.resp = EResp.values()[data[1]];
        this.body = new BodyRaw(Arrays.copyOfRange(data, 4, data.length));
    }

    private static byte[] frame(int l_address, int l_code, Body l_body)
    {
        byte[] body = l_body.get_data();
        byte[] result = new byte[4 + body.length];
        result[0] = (byte)l_address;
        result[1] = (byte)l_code;
        result[2] = (byte)(body.length >> 8);
        result[3] = (byte)body.length;
        System.arraycopy(body, 0, result, 4, body.length);
        return result;
    }

    public EResp get_resp()
    {
        return this.resp;
    }

    public Body get_body()
    {
        return this.body;
    }
}
