// Stand-in for the c5277 host API's text field record.
package c5277_configuration;

public class TextfieldCR extends ConfigurationRecord
{
    public TextfieldCR(int l_index, String l_name, String l_value, String l_regex)
    {
        super(l_index, l_name, l_value);
    }
}
