// Stand-in for the c5277 host API's block end record.
package c5277_configuration;

public class BlockendCR extends ConfigurationRecord
{
    public BlockendCR(int l_index)
    {
        super(l_index, null, null);
    }
}
