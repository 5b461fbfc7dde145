// Stand-in for the c5277 host API's choice box record.
package c5277_configuration;

import java.util.HashMap;

public class ChoiceboxCR extends ConfigurationRecord
{
    public ChoiceboxCR(int l_index, String l_name, String l_value, HashMap<Integer, String> l_items)
    {
        super(l_index, l_name, l_value);
    }
}
