/*
 * Reads the selector's direct item children in document order and turns each into a state spec and
 * a color stored at the same index, then builds the ColorStateList from those two parallel lists.
 * For each item, color and alpha are read first through the two-entry attribute table, and every
 * remaining attribute is then read as a state. The item's alpha scales the color's own alpha
 * rather than replacing it.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inflates a color-state-list XML: a selector whose items each give android:color, an optional
 * android:alpha and their state attributes.
 */
final class a
{
    /**
     * Index 0 is color and index 1 is alpha, which getColor(0) and getFloat(1) rely on; the same
     * two ids are excluded from the state scan.
     */
    private static final int[] a_1 = {android.R.attr.color, android.R.attr.alpha};
    
    /**
     * Theme attributes are resolved through the theme when one is given; a root other than
     * selector throws.
     */
    static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException
    {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips leading events until the first start tag; an empty document stops at END_DOCUMENT
        // and then throws.
        while (((type = parser.next()) != XmlPullParser.START_TAG) && (type != XmlPullParser.END_DOCUMENT)) {}
        if ((type != XmlPullParser.START_TAG) || !parser.getName().equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag");
        }
        // Only tags exactly one level below the selector count as items, so tags nested more
        // deeply are skipped.
        int itemDepth = parser.getDepth() + 1;
        ArrayList<int[]> stateSpecs = new ArrayList();
        ArrayList<Integer> colors = new ArrayList();
        while (((type = parser.next()) != XmlPullParser.END_DOCUMENT)
                && ((type != XmlPullParser.END_TAG) || (parser.getDepth() >= itemDepth))) {
            if ((type != XmlPullParser.START_TAG) || (parser.getDepth() != itemDepth) || !parser.getName().equals("item")) {
                continue;
            }
            TypedArray values = (theme == null) ? resources.obtainAttributes(attrs, a_1)
                    : theme.obtainStyledAttributes(attrs, a_1, 0, 0);
            // An item without a color becomes magenta, and the default alpha of 1 keeps the
            // color's alpha unchanged.
            int color = values.getColor(0, Color.MAGENTA);
            float alpha = values.getFloat(1, 1.0f);
            values.recycle();
            // Every other attribute is a state: true adds its id, false adds the negated id
            int[] stateSpec = new int[attrs.getAttributeCount()];
            int size = 0;
            for (int i = 0; i < stateSpec.length; i++) {
                int attr = attrs.getAttributeNameResource(i);
                if ((attr != a_1[0]) && (attr != a_1[1])) {
                    // For example, state_pressed="false" stores the negative id, which means the
                    // state must be absent.
                    stateSpec[size++] = attrs.getAttributeBooleanValue(i, false) ? attr : -attr;
                }
            }
            stateSpecs.add(Arrays.copyOf(stateSpec, size));
            // For example, 0x80FF0000 with alpha 0.5 gives round(128 × 0.5) = 64, so the result is
            // 0x40FF0000.
            colors.add((color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {colorArray[i] = colors.get(i);}
        return new ColorStateList(stateSpecs.toArray(new int[0][]), colorArray);
    }
}
