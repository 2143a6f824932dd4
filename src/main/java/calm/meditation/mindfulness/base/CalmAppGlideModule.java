package calm.meditation.mindfulness.base;

/**
 * Extends y6.a_2 and adds nothing; all behaviour comes from the superclass.
 */
public final class CalmAppGlideModule extends y6.a_2
{
    /**
     * Default constructor
     */
    public CalmAppGlideModule()
    {
        super();
    }
}
