// Stand-in for the maker's bus5277 library: a body of raw bytes.
package ru.p5277.cip.bus5277;

public class BodyRaw extends Body
{
    public BodyRaw(byte[] l_data)
    {
        this.data = l_data;
    }
}
