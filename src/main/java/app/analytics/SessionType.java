/*
 * Three session kinds, each bound to a lowercase string through the field or getValue; getAll
 * returns them in declaration order in a newly built array.
 */
package app.analytics;

public enum SessionType
{
    MUSIC("music"),
    MEDITATION("meditation"),
    MINDFULNESS("mindfulness");

    public final String value;

    SessionType(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public static SessionType[] getAll()
    {
        return new SessionType[] {
                MUSIC,
                MEDITATION,
                MINDFULNESS
        };
    }
}
