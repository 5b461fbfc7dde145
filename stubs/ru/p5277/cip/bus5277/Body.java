// Stand-in for the maker's bus5277 library: a frame's body, its bytes.
package ru.p5277.cip.bus5277;

public abstract class Body
{
    protected byte[] data;

    public byte[] get_data()
    {
        return this.data;
    }
}
