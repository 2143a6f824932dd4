/*
 * An even/odd choice whose constants each carry a lowercase string; getAll builds a new array of
 * both on every call.
 */
package app.analytics;

public enum ParityChoice
{
    EVEN("even"),
    ODD("odd");

    public final String value;

    ParityChoice(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public static ParityChoice[] getAll()
    {
        return new ParityChoice[] {
                EVEN,
                ODD
        };
    }
}
