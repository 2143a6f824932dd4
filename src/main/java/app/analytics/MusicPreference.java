/*
 * Two analytics options, each constant holding a fixed lowercase string read through the public
 * field or getValue; getAll returns a new two-element array.
 */
package app.analytics;

public enum MusicPreference
{
    WITH_MUSIC("with_music"),
    WITHOUT_MUSIC("without_music");

    public final String value;

    MusicPreference(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public static MusicPreference[] getAll()
    {
        return new MusicPreference[] {
                WITH_MUSIC,
                WITHOUT_MUSIC
        };
    }
}
