// Stand-in for the c5277 host API's channel to a device.
package c5277_interfaces.interfaces;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EProcResult;

import java.util.HashMap;

public abstract class Interface
{
    private long timeout;

    public Interface(EInterfaceType l_type, HashMap<Integer, String> l_params, long l_timeout)
    {
        this.timeout = l_timeout;
    }

    public long get_timeout()
    {
        return this.timeout;
    }

    public abstract EProcResult connect(HashMap<Integer, String> l_params);

    public abstract Packet communicate(Packet l_reqv_packet, int l_expected_size, long l_timeout, boolean l_silent_mode);

    public abstract EProcResult disconnect();

    public Packet communicate(Packet l_reqv_packet, int l_expected_size, boolean l_silent_mode)
    {
        return this.communicate(l_reqv_packet, l_expected_size, this.get_timeout(), l_silent_mode);
    }
}
