/*
 * Checks by reflection that each static field of every nested class of AppResources equals the
 * field of the same name in the matching nested class of the compiled R. Int arrays are compared
 * element by element; an int id must also resolve, through the app's Resources, to the type and
 * entry name its field names, except styleable fields, which hold array indices.
 */
package com.mibevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    /** Every id of the AppResources table is the compiled R id of the same name and resolves to that name. */
    @Test
    public void everyAppResourcesIdIsTheCompiledIdOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> group : AppResources.class.getDeclaredClasses()) {
            // A group such as AppResources.string maps to R$string; Class.forName throws if R has
            // no such group, which fails the test.
            Class<?> rGroup = Class.forName(R.class.getName() + "$" + group.getSimpleName());
            for (Field field : group.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String where = group.getSimpleName() + "." + field.getName();
                // getField throws NoSuchFieldException when R lacks the name, so an entry unknown
                // to R fails the test.
                Field rField = rGroup.getField(field.getName());
                if (field.getType() == int[].class) {
                    assertArrayEquals(where, (int[]) field.get(null), (int[]) rField.get(null));
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(where, id, rField.getInt(null));
                if (group == AppResources.styleable.class) {
                    continue; // an index into its styleable array, not a resource id
                }
                assertEquals(where, group.getSimpleName(), resources.getResourceTypeName(id));
                // An entry named with dots appears in R with underscores, so "a.b" is compared as
                // a_b.
                assertEquals(where, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                checked++;
            }
        }
        // Guards against passing vacuously, for example if getDeclaredClasses returned no groups
        // and nothing was asserted.
        assertTrue("ids checked: " + checked, checked > 1700);
    }
}
