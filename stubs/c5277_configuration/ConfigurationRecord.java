// Stand-in for the c5277 host API's configuration record: index, name, value.
package c5277_configuration;

public abstract class ConfigurationRecord
{
    private int index;
    private String name;
    private String value;

    public ConfigurationRecord(int l_index, String l_name, String l_value)
    {
        this.index = l_index;
        this.name = l_name;
        this.value = l_value;
    }

    public int get_index()
    {
        return this.index;
    }

    public String get_name()
    {
        return this.name;
    }

    public String get_value()
    {
        return this.value;
    }
}
