// Stand-in for the maker's bus5277 library: a data range, offset (2 bytes, big-endian) and size (1 byte).
package ru.p5277.cip.bus5277;

public class BodyData extends Body
{
    public BodyData(int l_offset, int l_size)
    {
        this.data = new byte[] {(byte)(l_offset >> 8), (byte)l_offset, (byte)l_size};
    }
}
