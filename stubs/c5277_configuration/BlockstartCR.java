// Stand-in for the c5277 host API's block start record.
package c5277_configuration;

public class BlockstartCR extends ConfigurationRecord
{
    public BlockstartCR(int l_index, String l_name)
    {
        super(l_index, l_name, null);
    }
}
