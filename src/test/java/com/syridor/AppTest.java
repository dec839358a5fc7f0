/*
 * Checks under Robolectric that the packaged resources agree with the manifest and styles. It
 * confirms that the app label and icon, the drawables, and theme translucency are as expected, and
 * that every constant in R resolves back to its own resource. All tests share one application
 * context taken from the Robolectric runtime.
 */
package com.syridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void labelIsAppName() {
		String name = context.getString(R.string.app_name);
		assertEquals("App", name);
		assertEquals(name, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
	}

	@Test
	public void iconsLoad() {
		assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
		for (int id : new int[] {R.drawable.icon, R.drawable.push, R.drawable.push_small}) {
			assertNotNull(context.getDrawable(id));
		}
	}

	@Test
	public void themesSetTranslucency() {
		// The fallback passed in is the opposite of the expected result, so a theme that never
		// sets windowIsTranslucent fails instead of passing by default.
		assertEquals(false, translucent(R.style.DCloudActivityTheme, true));
		assertEquals(true, translucent(R.style.DCloudTranslucentTheme, false));
	}

	private boolean translucent(int style, boolean unset) {
		Resources.Theme theme = context.getResources().newTheme();
		theme.applyStyle(style, true);
		TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
		return values.getBoolean(0, unset);
	}

	@Test
	public void everyIdOfRNamesItsResource() throws Exception {
		Resources resources = context.getResources();
		// Each nested class of R is named after a resource type such as drawable or style, so its
		// simple name must equal the type name resolved from each id.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				// R fields are static, so no instance is needed.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(field.getName(), resources.getResourceEntryName(id));
				if (field.getName().startsWith("agc_")) {
					assertEquals("", resources.getString(id));
				}
			}
		}
	}
}
