// Stand-in for the Wi-Fi bus5277 gateway device: answers SETTINGS_READ from its settings memory.
package example;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.interfaces.Interface;

import java.util.Arrays;
import java.util.HashMap;

import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EResp;

public class Device extends Interface
{
    private byte[] memory;
    private boolean connected;

    public Device(byte[] l_memory)
    {
        super(EInterfaceType.BUS5277, null, 1000);
        this.memory = l_memory;
    }

    @Override
    public EProcResult connect(HashMap<Integer, String> l_params)
    {
        this.connected = true;
        return EProcResult.OK;
    }

    @Override
    public Packet communicate(Packet l_reqv_packet, int l_expected_size, long l_timeout, boolean l_silent_mode)
    {
        if(!this.connected)
            return new Packet(EProcResult.REJECTED);
        byte[] reqv = l_reqv_packet.get_data();
        int offset = (reqv[4] & 0xFF) * 256 + (reqv[5] & 0xFF);
        int end = offset + (reqv[6] & 0xFF);
        if(end > this.memory.length)
            return new Bus5277Packet(EResp.ERROR, reqv[0], new BodyRaw(new byte[0]));
        return new Bus5277Packet(EResp.OK, reqv[0], new BodyRaw(Arrays.copyOfRange(this.memory, offset, end)));
    }

    @Override
    public EProcResult disconnect()
    {
        this.connected = false;
        return EProcResult.OK;
    }
}
