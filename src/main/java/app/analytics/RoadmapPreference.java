/*
 * Two constants, each storing a fixed lowercase string exposed as a public final field and through
 * getValue; getAll allocates a fresh array on every call.
 */
package app.analytics;

public enum RoadmapPreference
{
    WITH_ROADMAP("with_roadmap"),
    WITHOUT_ROADMAP("without_roadmap");

    public final String value;

    RoadmapPreference(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    public static RoadmapPreference[] getAll()
    {
        return new RoadmapPreference[] {
                WITH_ROADMAP,
                WITHOUT_ROADMAP
        };
    }
}
