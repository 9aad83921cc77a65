/*
 * Robolectric tests that fix what b.a returns for color resources, first at the emulated platform
 * level and then with SDK_INT forced to 22. Each test that calls belowApi23 does so before its
 * first b.a call, so that call already sees the lowered level.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;

import com.dalnovel.base.MainActivity;
import com.dalnovel.bluelight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListLoaderTest {
    final Activity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * Both states are listed, so an item that requires enabled and pressed together can match.
     */
    final int[] pressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Rewrites the static Build.VERSION.SDK_INT field through reflection, so code that branches on
     * it takes the lower-level path.
     */
    void belowApi23() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    }

    @Test
    public void fromApi23TheFrameworkLoadsTheList() {
        assertSame(activity.getColorStateList(R.color.abc_hint_foreground_material_light),
                b.a(activity, R.color.abc_hint_foreground_material_light));
    }

    @Test
    public void belowApi23TheListIsInflatedAndCachedPerConfiguration() {
        belowApi23();
        ColorStateList hint = b.a(activity, R.color.abc_hint_foreground_material_light);
        assertEquals(0x8A000000, hint.getColorForState(pressed, 0));
        assertEquals(0x61000000, hint.getDefaultColor());
        // assertSame expects the same instance on a second call with an unchanged configuration.
        assertSame(hint, b.a(activity, R.color.abc_hint_foreground_material_light));

        // Switching to landscape changes the configuration, so a different instance is expected.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotSame(hint, b.a(activity, R.color.abc_hint_foreground_material_light));
    }

    @Test
    public void belowApi23ThemeAttributesResolveThroughTheTheme() {
        belowApi23();
        ColorStateList thumb = b.a(activity, R.color.abc_tint_seek_thumb);
        assertEquals(0xFF009688, thumb.getDefaultColor());
        // The RGB is the same but the alpha is lower, which shows an item's alpha scaling a color
        // resolved from the theme.
        assertEquals(0x42009688, thumb.getColorForState(new int[0], 0));
    }

    @Test
    public void belowApi23PlainColourGoesToContextCompat() {
        belowApi23();
        // A plain color resource with no selector is expected to come back as a list whose default
        // is that color.
        assertEquals(0xFFF8BBD0, b.a(activity, R.color.colorBackground).getDefaultColor());
    }
}
