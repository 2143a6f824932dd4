package calm.meditation.mindfulness.base;

/**
 * Extends AppGlideModule and adds nothing; all behaviour comes from the superclass.
 */
public final class CalmAppGlideModule extends com.bumptech.glide.module.AppGlideModule
{
    /**
     * Default constructor
     */
    public CalmAppGlideModule()
    {
        super();
    }
}
