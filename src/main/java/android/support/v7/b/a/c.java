package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

/**
 * A cached ColorStateList with a copy of the configuration it was inflated for.
 */
final class c
{
    /**
     * Both fields are set once here and never reassigned.
     */
    final ColorStateList a;
    final Configuration b;
    
    c(ColorStateList colorStateList, Configuration configuration)
    {
        a = colorStateList;
        // A copy, since Resources updates its own Configuration in place on a change
        b = new Configuration(configuration);
    }
}
